/*
 * Draws a bubble background on a SurfaceView: a fill colour and ten Bubble animations, without
 * BackPanel's quiz parts. The thread in drawThread starts on surfaceCreated and is stopped and
 * joined on surfaceDestroyed, which leaves the field null so the next surfaceCreated builds a new
 * one. The needpause flag lets each pause method act only once.
 */
package com.fenletix.practice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

public class BubblePanel extends SurfaceView implements SurfaceHolder.Callback{
	SurfaceHolder holder;
	Thdbubble drawThread;
	float prex,prey;
	float counter=1;
	boolean needpause=false;
	Random random;
	Typeface typeface;
	float height;
	float width;
	BlurMaskFilter Bmfilter;
	Paint paint;
	ArrayList<Bubble> bubbles=new ArrayList<Bubble>();
	int backgroundColor;
	public BubblePanel(Context context, int wid, int hei) {
		super(context);
		setFocusable(true);
		getHolder().addCallback(this);
		holder=getHolder();
		drawThread=new Thdbubble(this,holder);
		random=new Random();
		typeface=Typeface.createFromAsset(getContext().getAssets(),"bole.ttf");
		height=hei;
		width=wid;
		Bmfilter= new BlurMaskFilter(height/50,BlurMaskFilter.Blur.SOLID);
		paint=new Paint();
	    paint.setColor(0xffee7600);
	    paint.setAntiAlias(true);
	    paint.setTypeface(typeface);
	    paint.setTextAlign(Align.CENTER);
	    for(int i=0;i<10;i++)
	    {
	    	Bubble bubble=new Bubble(wid,hei);
	    	// Lives of 5 to 50 stagger the ten bubbles across their 50-step cycle.
	    	bubble.setLife((i+1)*5);
	    	bubbles.add(bubble);
	    }
		// Opaque yellow until setColor changes it.
		this.backgroundColor=0xffffff00;
	}
	/**
	 * Nothing to advance here; each Bubble moves itself in its own drawit call.
	 */
	public void update(){}
	
	private void gameOver(){
		if(!needpause)
		{
			needpause=true;
		}
		Intent i=new Intent(getContext(),AudioGuessFinish.class);
		getContext().startActivity(i);
		((Activity)getContext()).finish();
	}
	public void setColor(int color)
	{
		backgroundColor=color;
	}
	@Override
	protected void onDraw(Canvas canvas) 
	{
		super.onDraw(canvas);
		if(canvas!=null)
		{
			canvas.drawColor(backgroundColor);
			for(int i=0;i<10;i++)
			{
				bubbles.get(i).drawit(canvas);
			}
		}
	}
    @Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if(drawThread==null)
		{
			// A Java thread that has ended cannot be restarted, so a new one is built for the
			// recreated surface.
			drawThread = new Thdbubble(this, holder);
			drawThread.setRunning(true);
			if(!drawThread.isAlive())
			drawThread.start();
		}
		else
		{
			drawThread.setRunning(true);
			if(!drawThread.isAlive())
			drawThread.start();
			
		}
		
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry=true;
		// Stopping the thread's loop first lets join return; an interrupt gives up the wait.
		drawThread.setRunning(false);
		while(retry)
		{
			try {
				drawThread.join();
				retry=false;
				drawThread=null;
			} catch (InterruptedException e) {
				break;
			}
		}
	
	}
	
	public void pause() {
			if(!needpause)
			{
				needpause = true;
				((Activity)getContext()).finish();
			}
		
	}
	public void pauss(){
			if(!needpause)
			{
				needpause=true;
			}
	}
	public void pause2() {
		if(!needpause)
		{
			needpause =true;
			((Activity)getContext()).finish();
			// Starts the instructions screen after finishing this activity; pause3 does the same,
			// while pause only finishes and pauss only sets the flag.
			Intent i=new Intent(getContext(),Instruction.class);
			getContext().startActivity(i);
		}
	
	}
	public void pause3() {
		if(!needpause)
		{
			needpause=true;
			((Activity)getContext()).finish();
			Intent i=new Intent(getContext(),Instruction.class);
			getContext().startActivity(i);
		}
	}
}
