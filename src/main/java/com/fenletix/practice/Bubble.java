/*
 * Animates one bubble: it grows as a soft radial-gradient disc, then past life 25 becomes four
 * fading dots moving outward, and after life 50 restarts at a new random place and colour. Each
 * drawit call adds one to life, so the speed depends on how often the panel draws.
 */
package com.fenletix.practice;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.Random;

public class Bubble {
	float posX;
	float posY;
	float life=1;
	Paint paint;
	BlurMaskFilter Bmfilter;
	Random random=new Random();
	int red;
	int green;
	int blue;
	int height;
	int width;	
	public Bubble(int wid,int hei) {
		width=wid;
		height=hei;
		posX=random.nextInt(width);
		posY=random.nextInt(height);
		paint=new Paint();
		// nextInt(255) gives 0 to 254 for each channel.
		red=random.nextInt(255);
		green=random.nextInt(255);
		blue=random.nextInt(255);
		paint.setARGB(255,red,green,blue);
		paint.setAntiAlias(true);
		Bmfilter= new BlurMaskFilter(height/50,BlurMaskFilter.Blur.OUTER);
	}
	public void setLife(int lyf)
	{
		life=lyf;
	}
	public void drawit(Canvas canvas)
	{
		paint.setARGB(255,red,green,blue);
		if(life<25)
		{
			// The max keeps the gradient radius at least 1, as RadialGradient rejects zero or
			// less; for height 800 and life 10 the disc radius is 200*10/50 = 40.
			paint.setShader(new RadialGradient(posX,posY,Math.max((height/4)*(life/50),1),Color.WHITE,paint.getColor(),Shader.TileMode.CLAMP));
			paint.setAlpha(170);
			canvas.drawCircle(posX, posY,(height/4)*life/50, paint);
			paint.setShader(null);
		}
		else
		{
			// Alpha is 255 at life 25 and 26 and falls to 10 at life 50.
			paint.setARGB(Math.min(255,(int)(255*(25-(life-26))/25)),red,green,blue);
			canvas.drawCircle(posX-(height/4)*life/50,posY,height/100,paint);
			canvas.drawCircle(posX+(height/4)*life/50,posY,height/100,paint);
			canvas.drawCircle(posX,posY-(height/4)*life/50,height/100,paint);
			canvas.drawCircle(posX,posY+(height/4)*life/50,height/100,paint);
		}
		life+=1;
	  	if(life>50)
	  	{
	  		life=1;
	  		posX=random.nextInt(width);
	  		posY=random.nextInt(height);
	  		red=random.nextInt(255);
			green=random.nextInt(255);
			blue=random.nextInt(255);
	  	}
	}

}
