/*
 * Draws the timed quiz screen on a SurfaceView: a background colour, ten pulsing bubbles, four
 * highlighted option frames, a countdown bar with minutes and seconds, and a title banner that can
 * slide down to reveal the score and, from a score of 10, a badge bitmap. update runs the
 * countdown and the slide, and the start, stop and score methods called from outside change the
 * fields it draws. The thread in drawThread starts when the surface is created and is stopped and
 * joined when it is destroyed. The needpause flag freezes update and guards gameOver and the pause
 * methods so each acts once.
 */
package com.fenletix.practice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

public class BackPanel extends SurfaceView implements SurfaceHolder.Callback{
	SurfaceHolder holder;
	Thd drawThread;
	float prex,prey;
	int time=0;
	int minutesLeft=0;
	int secondsLeft=0;
	int score=0;
	int offset=0;
	float counter=1;
	boolean countingTime=false;
	boolean selected=false;
	/**
	 * Nothing in this class clears it, so a panel that has paused or ended stays frozen.
	 */
	boolean needpause=false;
	boolean scrolling=false;
	boolean displayingad=false;
	Random random;
	Typeface typeface;
	float height;
	float width;
	BlurMaskFilter Bmfilter;
	Paint paint;
	Paint optionPaint;
	Paint bauPaint;
	Paint scorePaint;
	Paint playButtonPaint;
	ArrayList<Bubble> bubbles=new ArrayList<Bubble>();
	int backgroundColor;
	Bitmap bitmap;
	public BackPanel(Context context, int wid, int hei) {
		super(context);
		setFocusable(true);
		getHolder().addCallback(this);
		holder=getHolder();
		drawThread=new Thd(this,holder);
		random=new Random();
		playButtonPaint=new Paint();
		playButtonPaint.setAntiAlias(true);
		typeface=Typeface.createFromAsset(getContext().getAssets(),"tim.ttf");
		height=hei;
		width=wid;
		// Blur radius follows screen height, 16 pixels on an 800-pixel screen; SOLID keeps the
		// shape filled and adds a glow around it.
		Bmfilter= new BlurMaskFilter(height/50,BlurMaskFilter.Blur.SOLID);
		optionPaint=new Paint();
		optionPaint.setAntiAlias(true);
		optionPaint.setARGB(255, 238, 138, 0);
		optionPaint.setMaskFilter(Bmfilter);
		paint=new Paint();
		paint.setARGB(255, 255, 215, 0);
		paint.setAntiAlias(true);
		bauPaint=new Paint();
		bauPaint.setAntiAlias(true);
		bauPaint.setColor(Color.GRAY);
	    bauPaint.setTextSize(height*3/80);
	    bauPaint.setTextAlign(Align.CENTER);
	    bauPaint.setTypeface(typeface);
	    playButtonPaint.setMaskFilter(Bmfilter);
	    scorePaint=new Paint();
	    scorePaint.setAntiAlias(true);
	    scorePaint.setARGB(255, 218, 165, 32);
	    for(int i=0;i<10;i++)
	    {
	    	Bubble bubble=new Bubble(wid,hei);
	    	// Lives of 5, 10, ..., 50 start the ten bubbles at different points of their 50-step
	    	// cycle so they do not pulse together.
	    	bubble.setLife((i+1)*5);
	    	bubbles.add(bubble);
	    }
	    this.backgroundColor=0xffffff00;
	    // time starts at 3600, so the bar drawn in onDraw as width*time/3600 begins at full width.
	    time=60*60;
	    minutesLeft=59;
	    secondsLeft=59;
	    bitmap =BitmapFactory.decodeResource(getResources(), R.drawable.rubber_256);
	    // Scaled to two thirds of the width by h/2-h/15, the same distance the banner slides down.
	    bitmap=Bitmap.createScaledBitmap(bitmap, (int)(width*2/3), (int)(height/2-height/15),true);
	}
	public void setBp(Bitmap newBitmap) {
		bitmap=newBitmap;
	}
	public boolean isScrolling()
	{
		return scrolling;
	}
	public void update()
	{
		if(!needpause)
		{
			if(countingTime)
			{
				// Each update takes 2 from both counters; starting from 59 seconds, the 30th
				// update leaves -1 and rolls over to the next minute at 59, while reaching zero or
				// below with no minutes left ends the round.
				time-=2;
				secondsLeft-=2;
				if(secondsLeft<=0)
				{
					if(minutesLeft!=0)
					{
						minutesLeft--;
						secondsLeft=59;
					}
					else
					{
						// gameOver sets needpause, so later updates do nothing and the next screen
						// is started only once.
						gameOver();
					}		
				}
			}
			if(scrolling)
			{
				// offset is an int, so += truncates each step; for h=800 the limit is 346.67 and
				// the step 13, so the banner stops after 27 steps at 351.
				if(offset<(height/2-height/15))
				{
					offset+=(height/60);
				}
			}
		}
	}
	private void gameOver(){
		if(!needpause)
		{
		needpause = true;
		}
		Intent i=new Intent(getContext(),OtherGames.class);
		getContext().startActivity(i);
		((Activity) getContext()).finish();
	}
	public void startCountingTime()
	{
		countingTime=true;
	}
	public void stopCountingTime()
	{
		countingTime=false;
	}
	public void increaseScore()
	{
		score++;
	}
	public void decreaseScore(){
		score--;
	}
	public void startScroll()
	{
		scrolling=true;
	}
	public void stopScrolling()
	{
		scrolling=false;
		// Resetting offset returns the banner to rest, with only its bottom h/15 strip on screen.
		offset=0;
	}
	public void setColor(int color)
	{
		backgroundColor=color;
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}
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
			if(!scrolling)
			{
		    	// Four frames, h/7 apart, drawn only while the banner is not sliding.
		    	canvas.drawRect(width/7, height/3-height/60, width*6/7, height/3+height/8+height/120, optionPaint);
		    	canvas.drawRect(width/7, height/3-height/60+height/7, width*6/7, height/3+height/8+height/120+height/7, optionPaint);
		    	canvas.drawRect(width/7, height/3-height/60+height*2/7, width*6/7, height/3+height/8+height/120+height*2/7, optionPaint);
		    	canvas.drawRect(width/7, height/3-height/60+height*3/7, width*6/7, height/3+height/8+height/120+height*3/7, optionPaint);
			}
		    bauPaint.setARGB(255, 238, 138, 0);
		    canvas.drawRect(0, height*37/40, width, height, bauPaint);
	  	  	bauPaint.setColor(Color.BLUE);
	  	  	// At time 1800 the blue part covers half the width.
	  	  	canvas.drawRect(0, height*37/40, width*time/3600, height, bauPaint);
	  	  	bauPaint.setColor(Color.WHITE);
	  	  	canvas.drawText(minutesLeft+" : "+secondsLeft, width/2, height*78/80, bauPaint);
	  	  	bauPaint.setColor(Color.BLACK);
	  	  	// Black bands over the top and bottom of the bar area leave the visible bar between
	  	  	// 0.9375h and 0.9875h.
	  	  	canvas.drawRect(0, height*37/40, width, height-height*5/80, bauPaint);
	  	  	canvas.drawRect(0, height-height/80, width, height, bauPaint);
		    canvas.drawRect(width/6, -height/2+height/15+offset, width*5/6, height/15+offset, scorePaint);
		    bauPaint.setColor(Color.WHITE);
	  	  	canvas.drawText("Tollywood Movie Fun", width/2, height/22+offset, bauPaint);
	  	  	if(scrolling)
	  	  	{
	  	  		bauPaint.setTextSize(height/5);
	  	  		// The baseline stays above the screen until offset passes h/15; the size is raised
	  	  		// for this line only and restored right after.
	  	  		canvas.drawText(""+score, width/2, -height/15+offset, bauPaint);
	  	  		bauPaint.setTextSize(height*3/80);
	  	  		if(score>=10)
	  	  		{
	  	  			canvas.drawBitmap(bitmap, width/6, height/2, bauPaint);
	  	  		}
	  	  	}
	  	  	
		}
	}
    @Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// After surfaceDestroyed nulls the field a new thread is built, since a Java thread that
		// has ended cannot be started again.
		if(drawThread==null)
		{
			drawThread=new Thd(this,holder);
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
	public void displayingAd(){
		displayingad=true;
	}
	public void notDisplayingAd()
	{
		displayingad=false;
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry=true;
		// Clearing the running flag first lets the thread's loop end so join can return; an
		// interrupt abandons the wait.
		drawThread.setRunning(false);
		while(retry)
		{
			try {
				drawThread.join();
				retry=false;
				drawThread=null;
				// Losing the surface while the clock runs, and not for an ad, ends the activity.
				if((!displayingad)&&(countingTime))
				{
					Log.d("", "ENTERED");
					((Activity)getContext()).finish();
				}
			} catch (InterruptedException e) {
				break;
			}
		}
		
	}
	public boolean isDisplayingAd() {
		return displayingad;
	}
	public boolean isCountingTime() {
		
		return countingTime;
	}
	

	public void pause() {
		if(!needpause)
		{
			needpause = true;
			((Activity)getContext()).finish();
		}
		
	}
	/**
	 * Unlike the other pause methods, this only freezes updates and leaves the activity open.
	 */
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
		}
		
	}
	public void pause3() {
		if(!needpause)
		{
			needpause=true;
			((Activity)getContext()).finish();
		}
		
	}
}
