/*
 * Shows a full-screen background image with one start button whose bounds come from the display
 * size; tapping the button opens AudioGuess and closes this screen.
 */
package com.fenletix.practice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;

public class titlepage extends Activity implements OnClickListener {
	int screenHeight;
	int screenWidth;
	int lastInput;
	
	AbsoluteLayout titlepagelayout;
	Button startButton;
	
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
    	titlepagelayout = new AbsoluteLayout(this);
    	
    	titlepagelayout.setBackgroundResource(R.drawable.open);
    	// The layout itself also reports clicks to onClick, but only the start button is acted on,
    	// so background taps do nothing.
    	titlepagelayout.setClickable(true);
    	titlepagelayout.setOnClickListener(this);
    	
    	startButton = new Button(this);
    	startButton.setBackgroundResource(R.drawable.pic11);
    	startButton.setOnClickListener(this);
    	// The button is one third of the width, centred horizontally at x = w/3, and runs from 2/5
    	// of the height to the bottom: 2h/5 + 3h/5 = h.
    	AbsoluteLayout.LayoutParams aparam = new AbsoluteLayout.LayoutParams(screenWidth/3,screenHeight*3/5,screenWidth/3,screenHeight*2/5);
    	titlepagelayout.addView(startButton, aparam);
    	setContentView(titlepagelayout);
	}
	

	
	@Override
    public void onClick(View view) {
    	
    	if(view == startButton){	
    		
    		
	    		Intent in = new Intent(this, AudioGuess.class);
				startActivity(in);
	    		// Calling finish() keeps this title page off the back stack.
	    		finish();
    		
    	}
    }

}
