package com.fenletix.practice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class OtherGames extends Activity implements OnClickListener{
	int screenHeight;
	int screenWidth;	
	AbsoluteLayout layout;
	Button poppinsButton;
	Button jaffaButton;
	AnimationDrawable frameAnimation;
	AnimationDrawable frameAnimation2;
	Button continueButton;
	ImageView imageView;
	Typeface typeface;
	TextView titleView;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags and the no-title request come before setContentView, which
        // requestWindowFeature needs in order to take effect.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				   WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics dm = new DisplayMetrics();
    	getWindowManager().getDefaultDisplay().getMetrics(dm);
    	screenHeight = dm.heightPixels;
    	screenWidth = dm.widthPixels;
        
    	// Loads a font from the app's assets folder; the same Typeface is shared by the title and
    	// all three buttons.
    	typeface = Typeface.createFromAsset(this.getAssets(), "tim.ttf");   
        layout = new AbsoluteLayout(this);
        
        titleView = new TextView(this);
        titleView.setText("Other Games");
        titleView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        // Text size scales with screen height: with 800 pixels, 3*800/100 = 24, applied in the
        // default scaled-pixel unit.
        titleView.setTextSize(3*screenHeight/100);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0xffdaa520);
        titleView.setTypeface(typeface);
        
        // Integer bands down the screen. For a height of 800, 800/15 = 53, so the title spans
        // 0–53, the first button 53–400, the second 400–747 and the continue button 747–800, with
        // no gaps.
        AbsoluteLayout.LayoutParams tv_params = new AbsoluteLayout.LayoutParams(screenWidth,screenHeight/15,0,0);
        AbsoluteLayout.LayoutParams b1_params = new AbsoluteLayout.LayoutParams(screenWidth,screenHeight/2-screenHeight/15,0,screenHeight/15);
        AbsoluteLayout.LayoutParams b2_params = new AbsoluteLayout.LayoutParams(screenWidth,screenHeight/2-screenHeight/15,0,screenHeight/2);
        AbsoluteLayout.LayoutParams b3_params = new AbsoluteLayout.LayoutParams(screenWidth,screenHeight/15,0,screenHeight-screenHeight/15);
        
        poppinsButton = new Button(this);
        poppinsButton.setTypeface(typeface);
        poppinsButton.setOnClickListener(this);
        poppinsButton.setText("Click to download POPPINS for FREE!");
    	poppinsButton.setBackgroundResource(R.drawable.anb1);
    	poppinsButton.setTextColor(Color.BLACK);
    	
    	jaffaButton = new Button(this);
    	jaffaButton.setTypeface(typeface);
    	jaffaButton.setOnClickListener(this);
    	jaffaButton.setText("Click to download JAFFA RUN for FREE!");
    	jaffaButton.setBackgroundResource(R.drawable.anb2);
    	jaffaButton.setTextColor(Color.BLACK);
        
        // The cast assumes the anb1 and anb2 backgrounds are frame animations; any other drawable
        // type would throw ClassCastException here.
        frameAnimation = (AnimationDrawable) poppinsButton.getBackground();
        frameAnimation.start();
    	
        frameAnimation2 = (AnimationDrawable) jaffaButton.getBackground();
        frameAnimation2.start();
        
        continueButton = new Button(this);
    	continueButton.setTypeface(typeface);
        continueButton.setOnClickListener(this);
        continueButton.setText("No, thanks. CONTINUE...");
    	continueButton.setBackgroundResource(R.drawable.btpink);
    	continueButton.setTextColor(Color.BLACK);
        
    	layout.addView(titleView,tv_params);
        layout.addView(poppinsButton,b1_params);
    	layout.addView(jaffaButton,b2_params);
    	layout.addView(continueButton, b3_params);
    	setContentView(layout);
    }

	@Override
	public void onClick(View v) {
    	
    	// Branches compare view identity, so each tap matches at most one of the three buttons.
    	if(v == poppinsButton){
    		Intent intent = new Intent(Intent.ACTION_VIEW);
    		intent.setData(Uri.parse("market://details?id=com.example.poppins"));
    		startActivity(intent);
    	}
    	if(v == jaffaButton){
    		Intent intent = new Intent(Intent.ACTION_VIEW);
    		intent.setData(Uri.parse("market://details?id=com.example.jump"));
    		startActivity(intent);
    	}
    	if(v == continueButton){
    		// Calling finish() after starting the next activity removes this menu from the back
    		// stack.
    		Intent intent = new Intent(this, AudioGuessFinish.class);
    		startActivity(intent);
    		finish();
    	}
    	
    	
    }
	
	@Override
	public void onBackPressed(){
		// Returning without calling super means the back key does nothing on this screen.
		return;
	}

}
