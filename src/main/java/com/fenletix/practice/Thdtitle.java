package com.fenletix.practice;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Render loop for TitlePanel. Each pass calls update then onDraw, paced to 33 ms per frame.
 */
public class Thdtitle extends Thread {
	  private static final int FRAME_PERIOD = 33;  
	    
	  private static final int MAX_FPS = 30;
	  private static final int MAX_FRAME_SKIPS = 5;

private SurfaceHolder holder;
private volatile boolean running = false;
private TitlePanel panel;

public Thdtitle(TitlePanel panel, SurfaceHolder holder) {
this.holder = holder;
this.panel = panel;

}

@Override
public void run() {
Canvas c;

while (running) {  
c = null;
// try locking the canvas for exclusive pixel editing on the surface
try {
// May return null when the surface is gone. TitlePanel.onDraw checks for that.
c = holder.lockCanvas();
synchronized (holder) {
    
    long beginTime = System.currentTimeMillis();
    int framesSkipped = 0;
  // update game state 
  // render state to the screen
panel.update();
panel.onDraw(c);
long timeDiff = System.currentTimeMillis() - beginTime;
// For example 33 - 10 = 23 ms of sleep, taken before the canvas is posted.
int sleepTime = (int)(FRAME_PERIOD - timeDiff);
	if (sleepTime > 0) {
		try {
			Thread.sleep(sleepTime);
		} catch (InterruptedException e) {
		}
	}	
	while(sleepTime < 0 && framesSkipped < MAX_FRAME_SKIPS){
		panel.update();
		framesSkipped++;
		sleepTime += FRAME_PERIOD;
	}	
}
} finally {
// in case of an exception the surface is not left in 
// an inconsistent state
if (c != null) {
holder.unlockCanvasAndPost(c);
}
}
}
}



public void setRunning(boolean run) {
running = run;
}
public boolean isRunning(){
  return running;
}
}
