package com.fenletix.practice;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Render loop for BackPanel. It runs until setRunning(false), aiming at one frame every 33 ms
 * (about 30 fps).
 */
public class Thd extends Thread {
	  private static final int FRAME_PERIOD = 33;  
	    
	  private static final int MAX_FPS = 30;
	  private static final int MAX_FRAME_SKIPS = 5;

  private SurfaceHolder holder;
  private volatile boolean running = false;
  private BackPanel panel;

  public Thd(BackPanel panel, SurfaceHolder holder) {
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
            // lockCanvas may return null, so the finally block only posts a canvas that was
            // actually locked.
            c = holder.lockCanvas();
            synchronized (holder) {
            	
            	long beginTime = System.currentTimeMillis();
            	int framesSkipped = 0;
              // update game state 
              // render state to the screen
                panel.update();
                panel.onDraw(c);
                long timeDiff = System.currentTimeMillis() - beginTime;
            	// Sleeps out the rest of the frame, e.g. 20 ms spent updating and drawing leaves
            	// 13 ms. The sleep happens while the canvas is still locked.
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
