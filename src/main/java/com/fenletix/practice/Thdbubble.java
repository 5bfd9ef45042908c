package com.fenletix.practice;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Render loop for BubblePanel, repeating frames until setRunning(false) and targeting 33 ms per
 * frame (about 30 fps).
 */
public class Thdbubble extends Thread {
	  private static final int FRAME_PERIOD = 33;  
	    
	  private static final int MAX_FPS = 30;
	  private static final int MAX_FRAME_SKIPS = 5;

  private SurfaceHolder holder;
  private volatile boolean running = false;
  private BubblePanel panel;

  public Thdbubble(BubblePanel panel, SurfaceHolder holder) {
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
            // A null canvas is passed straight to panel.onDraw, and only a non-null one is
            // unlocked below.
            c = holder.lockCanvas();
            synchronized (holder) {
            	
            	long beginTime = System.currentTimeMillis();
            	int framesSkipped = 0;
              // update game state 
              // render state to the screen
                panel.update();
                panel.onDraw(c);
                long timeDiff = System.currentTimeMillis() - beginTime;
            	// Remaining frame time, e.g. 33 - 25 = 8 ms of sleep. It is zero or negative when
            	// the frame ran long, and then no sleep happens.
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
