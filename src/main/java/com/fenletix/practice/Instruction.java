/*
 * Shows how to play over the bubble background: a scrollable block of instruction text in the
 * middle third of the screen, with two buttons below it. OK starts the quiz activity and closes
 * this screen, while Leaderboards opens the leaderboard on top of it, so back returns here. Every
 * size and position is a fraction of the screen width and height read in onCreate, placed with
 * absolute coordinates.
 */
package com.fenletix.practice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class Instruction extends Activity implements OnClickListener{
    Typeface typeface;
    TextView instructionText;
    ScrollView scrollView;
    AbsoluteLayout layout;
    int screenWidth;
    int screenHeight;
    BubblePanel backgroundPanel;
    Button okButton;
    Button leaderboardButton;
    public void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
           //make it fullscreen
           getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , 
                   WindowManager.LayoutParams.FLAG_FULLSCREEN);
           // Called before setContentView, as window features must be.
           requestWindowFeature(Window.FEATURE_NO_TITLE);

           //get screen width and height
           DisplayMetrics dm = new DisplayMetrics();
           getWindowManager().getDefaultDisplay().getMetrics(dm);
           screenHeight = dm.heightPixels;
           screenWidth = dm.widthPixels;
           scrollView=new ScrollView(this);
           
           
           //create typeface
           typeface=Typeface.createFromAsset(getAssets(),"tim.ttf");

           //create layout
           layout=new AbsoluteLayout(this);
           backgroundPanel=new BubblePanel(this,screenWidth,screenHeight);
           //create instructions
           instructionText=new TextView(this);
           instructionText.setTypeface(typeface);
           instructionText.setText("HOW TO PLAY\nClick the play button, listen to the audio clip and select the movie from which the audio clip is.\nScore as much as you can in 60 seconds!\nNote: You can pause the game by pressing HOME button at any moment when the time is not running. The game will end if closed when the time is running.");
           // Text size in scaled pixels follows screen height; 800 pixels gives 20.
           instructionText.setTextSize(screenHeight/40); 
           instructionText.setGravity(Gravity.CENTER);
           instructionText.setTextColor(0xffee7600);
           okButton=new Button(this);
           okButton.setTypeface(typeface);
           okButton.setBackgroundResource(R.drawable.btpink);
           okButton.setText("OK");
           okButton.setTextSize(screenHeight/40);
           okButton.setTextColor(Color.BLACK);
           okButton.setOnClickListener(this);
           
           leaderboardButton=new Button(this);
           leaderboardButton.setTypeface(typeface);
           leaderboardButton.setBackgroundResource(R.drawable.btpink);
           leaderboardButton.setText("Leaderboards");
           leaderboardButton.setTextSize(screenHeight/40);
           leaderboardButton.setTextColor(Color.BLACK);
           leaderboardButton.setOnClickListener(this);           
           
           LinearLayout.LayoutParams l_params=new LinearLayout.LayoutParams(screenWidth/3,screenHeight*5/6);
           LinearLayout.LayoutParams b1_params=new LinearLayout.LayoutParams(screenWidth/3,screenHeight/6);
           // The ScrollView lets longer text scroll inside its h/3-tall box instead of spilling
           // over the buttons.
           scrollView.addView(instructionText);
           AbsoluteLayout.LayoutParams bkg_params=new AbsoluteLayout.LayoutParams(screenWidth,screenHeight, 0, 0);
           // Full width from h/3 to 2h/3; for h=800 that is rows 266 to 532.
           AbsoluteLayout.LayoutParams sv_params=new AbsoluteLayout.LayoutParams(screenWidth,screenHeight/3, 0, screenHeight/3);
           AbsoluteLayout.LayoutParams bt_params=new AbsoluteLayout.LayoutParams(screenWidth/2,screenHeight/10, screenWidth/4,screenHeight*2/3);
           // The second button starts h/8 below the first while each is h/10 tall; for h=800 they
           // sit at 533 and 633, 80 pixels tall, leaving a 20-pixel gap.
           AbsoluteLayout.LayoutParams bt_params2=new AbsoluteLayout.LayoutParams(screenWidth/2,screenHeight/10, screenWidth/4,screenHeight*2/3+screenHeight/8);
           // Added first so the bubble panel draws behind the text and buttons.
           layout.addView(backgroundPanel, bkg_params);
           layout.addView(scrollView, sv_params);
           layout.addView(okButton, bt_params);
           layout.addView(leaderboardButton, bt_params2);
           setContentView(layout);
    }
	@Override
	public void onClick(View v) {
		if(v==okButton)
		{
			Intent i=new Intent(this,AudioGuess.class);
			startActivity(i);
			// Finishing removes the instructions from the back stack, so backing out of the quiz
			// does not return here.
			finish();
		}
		if(v==leaderboardButton)
		{
			Intent i=new Intent(this,MainLeaderActivity.class);
			// Not finished, so backing out of the leaderboard returns to this screen.
			startActivity(i);
		}
	}

}
