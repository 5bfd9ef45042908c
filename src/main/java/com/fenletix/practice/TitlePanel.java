/*
 * Draws an animated title screen on a SurfaceView. A Thdtitle loop thread calls update and onDraw
 * about every 33 ms; update advances a frame counter, and onDraw grows three title words in one
 * after another over a yellow fill with ten bubbles, then shows a tap prompt. The needpause flag
 * is shared by update and the pause methods: once it is set, the counter freezes and later pause
 * calls do nothing. The thread starts in surfaceCreated and is stopped and joined in
 * surfaceDestroyed.
 */
package com.fenletix.practice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

public class TitlePanel extends SurfaceView implements SurfaceHolder.Callback {
	 
	    
	    /**
	     * Frame counter advanced once per update; it selects the animation stage in onDraw.
	     */
	    int time = 0;
	    float counter = 1.0f;
	    /**
	     * Exactly ten bubbles are added in the constructor, and onDraw indexes 0–9 directly, so
	     * the two counts must stay equal.
	     */
	    ArrayList<Bubble> bubbles = new ArrayList<Bubble>();
	    float width; float height;
	    
	    
	    Typeface typeface;
	    Paint paint;
	    Random random;
	   
	    Thdtitle loopThread;
	    float prex;
	    float prey;
	    int color;		
	    BlurMaskFilter Bmfilter;
				
	    SurfaceHolder holder;
	    public TitlePanel(Context context, int w, int h) {
	        super(context);
             setFocusable(true);
	        getHolder().addCallback(this);
	        this.holder = getHolder();
	        
	        // Created here but only started in surfaceCreated, once the surface exists.
	        loopThread = new Thdtitle(this, holder);
	        random = new Random();
	        
	        typeface = Typeface.createFromAsset(getContext().getAssets(), "bole.ttf");   
	        
	        height = h;
		    width = w;
		    Bmfilter = new BlurMaskFilter(height/50, BlurMaskFilter.Blur.SOLID);
	        paint = new Paint();
	        paint.setColor(0xffee7600);
	        paint.setAntiAlias(true);
	        paint.setTypeface(typeface);
	        paint.setTextAlign(Paint.Align.CENTER);
	        for(int r=0; r<10; r++){
	        	Bubble bubble = new Bubble(w,h);
	        	// Lives are staggered as 5, 10, … 50 for r = 0…9.
	        	bubble.setLife((r+1)*5);
	      		bubbles.add(bubble);
	        }
	        color = 0xffffff00;
	    }
	    
	    public void update() {
	    	// Once needpause is set the counter stops, freezing the title on its current frame.
	    	if(!needpause){
	     		time = time + 1;
	    		  }
	    }
	    
	    private void gameOver() {
	        if (!needpause) {
	            needpause = true;
	        }
	        Intent i = new Intent(getContext(),
	                AudioGuessFinish.class);
	        getContext().startActivity(i);
	        ((Activity) getContext()).finish();
	    }
	    
	    
	    public void setColor(int hue){
	    	color = hue;
	    }
	    
	    
	    @Override
	    public boolean onTouchEvent(MotionEvent event) {
	                    	// Every touch event, whether down, move or up, goes to pause2; its
	                    	// needpause guard limits the activity switch to the first one.
	                    	pause2();
	                    	return true;
	    }
	    
	    @Override
	    protected void onDraw(Canvas canvas) {
	        super.onDraw(canvas);
	        
	   
	        // lockCanvas can return null when the surface is not available, so drawing is skipped
	        // for that frame.
	        if(canvas !=null){
	        canvas.drawColor(0xffffff00);
	        
	        	for(int m=0; m<10; m++){
	        		bubbles.get(m).drawit(canvas);
	        	}
	        	// the three title words grow in one after another, then the prompt appears
	        	if(time>0 && time<=30){
	        	
	        	
	        	// Size grows linearly to width/4 at time 30: for width 480, time 15 gives
	        	// 480*15/120 = 60. The baseline is height*(1/5 + 1/3 - 1/6), which is 11/30 of the
	        	// height; MOVIE later sits at 1/2 and FUN at 19/30.
	        	paint.setTextSize(width*time/120);
	        	canvas.drawText("TOLLYWOOD", width/2, height/5 + height/3 - height/6, paint);
	        	}
	        	
	        	else if(time>30 && time<=60){
	        		paint.setTextSize(width/4);
		        	canvas.drawText("TOLLYWOOD", width/2, height/5 + height/3 - height/6, paint);
		        	paint.setTextSize(width*(time-30)/120);
		        	canvas.drawText("MOVIE", width/2, height*2/3 - height/6, paint);

	        	}
        	
	        	else if(time>60 && time<=90){
	        		paint.setTextSize(width/4);
		        	canvas.drawText("TOLLYWOOD", width/2, height/5 + height/3 - height/6, paint);
		        	paint.setTextSize(width/4);
		        	canvas.drawText("MOVIE", width/2, height*2/3 - height/6, paint);
		        	paint.setTextSize(width*(time-60)/120);
		        	canvas.drawText("FUN", width/2, height - height/6 - height/5, paint);

	        	}
        	
	        	else{
	        		paint.setTextSize(width/4);
		        	canvas.drawText("TOLLYWOOD", width/2, height/5 + height/3 - height/6, paint);
		        	canvas.drawText("MOVIE", width/2, height*2/3 - height/6, paint);
		        	canvas.drawText("FUN", width/2, height - height/6 - height/5, paint);
	        		paint.setTextSize(width/10);
		        	// The prompt sits width/4 below the FUN baseline, one full title-word size
		        	// lower.
		        	canvas.drawText("Tap screen to play", width/2, height - height/6 - height/5 + width/4, paint);
	        	}
	        }
	    }
	    
	    
	    
	    @Override
	    public void surfaceChanged(SurfaceHolder holder, int format, int width,
	        int height) {
	    }

	    @Override
	    public void surfaceCreated(SurfaceHolder holder) {
	        // A Thread cannot be restarted, so after surfaceDestroyed nulls loopThread a fresh
	        // Thdtitle is built on the new holder.
	        if (loopThread == null) {
	            loopThread = new Thdtitle(this, holder);
	            loopThread.setRunning(true);
	            if (!loopThread.isAlive()) {
	                loopThread.start();
	            }
	        }
	        else {
	            loopThread.setRunning(true);
	            if (!loopThread.isAlive()) {
	                loopThread.start();
	            }
	        }
	    }
	    	
	    @Override
	    public void surfaceDestroyed(SurfaceHolder holder) {
	      boolean retry = true;
	      // Clearing running lets the loop end after its current frame; join then waits so no
	      // drawing reaches the destroyed surface.
	      loopThread.setRunning(false);
	      while (retry) {
	          try {
	        	  loopThread.join();
	              retry = false;
	              loopThread = null;
	          } catch (InterruptedException e) {
	        	  break;
	          }
	      }
	    }
	    
	    boolean needpause = false;
	    public void pause(){
	    	if(!needpause){
	    		needpause = true;
	    	
	    	((Activity) getContext()).finish();
	    	
	    	
	    	}
	    }
	    
	    
	    public void pauss(){
	    	if(!needpause){
	    		needpause = true;
	    	}
	    }
	    
	    
	    /**
	     * Finishes this activity, then starts Instruction from the same context; the needpause
	     * guard means repeated touches start it only once.
	     */
	    public void pause2(){
	    	if(!needpause){
	    	needpause = true;
		    ((Activity) getContext()).finish();
		    Intent i = new Intent(getContext(), Instruction.class);
	        getContext().startActivity(i);
	    	
	    	}
	    	
	    	
	    }
	    
	    public void pause3(){
	    	if(!needpause){
	    	needpause = true;
	    	((Activity) getContext()).finish();
		    Intent i = new Intent(getContext(), Instruction.class);
	        getContext().startActivity(i);
	    	}
	    	
	    }
	}
