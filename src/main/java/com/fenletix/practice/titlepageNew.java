/*
 * Creates a full-screen activity whose whole content is a TitlePanel sized to the display's pixel
 * width and height; the panel then runs its own drawing loop and handles touches.
 */
package com.fenletix.practice;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

public class titlepageNew extends Activity {
	
	int screenHeight;
	int screenWidth;
	
    private TitlePanel background;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				   WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    	DisplayMetrics dm = new DisplayMetrics();
    	getWindowManager().getDefaultDisplay().getMetrics(dm);
    	screenHeight = dm.heightPixels;
    	screenWidth = dm.widthPixels;
    	
    	
    	// Passes width before height, matching TitlePanel's (context, w, h) constructor.
    	background = new TitlePanel(this, screenWidth, screenHeight);
        setContentView(background);
       
    }
    
}
