/*
 * Shows the end-of-round screen: it reads the last saved score from shared preferences, shows it
 * in a banner with a badge picked by score band, and offers four buttons over an animated bubble
 * background. All views are placed at absolute pixel positions worked out from the screen size
 * read in onCreate, so the layout scales with the display. One listener handles all four buttons
 * and compares the clicked view with each button field to choose the next screen. The back key
 * goes to the title screen and closes this one.
 */
package com.fenletix.practice;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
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

public class AudioGuessFinish extends Activity implements OnClickListener{
    Typeface typeface;
    TextView scoreText;
    AbsoluteLayout layout;
    int screenWidth;
    int screenHeight;
    BubblePanel backgroundPanel;
    Button submitButton;
    Button playAgainButton;
    Button rateButton;
    Button moreGamesButton;
    int currentScore;
    SharedPreferences cprefs;
    /**
     * Preferences file read in onCreate; a score only appears here if it was saved under key
     * "currentscore" in this same file.
     */
    String prefsName="tmf_xprefs";
    SharedPreferences prefs;
    ImageView badgeView;
    public void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);

           //make it fullscreen
           getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , 
                   WindowManager.LayoutParams.FLAG_FULLSCREEN);
           // Window features must be requested before setContentView, which is why this comes well
           // ahead of the setContentView call at the end of onCreate.
           requestWindowFeature(Window.FEATURE_NO_TITLE);

           //get screen width and height
           DisplayMetrics dm = new DisplayMetrics();
           getWindowManager().getDefaultDisplay().getMetrics(dm);
           screenHeight = dm.heightPixels;
           screenWidth = dm.widthPixels;


           typeface=Typeface.createFromAsset(getAssets(),"tim.ttf");
           
           prefs=getSharedPreferences(prefsName,0);
           // Falls back to 0 when no score has been saved yet, which gives the lowest badge.
           currentScore=prefs.getInt("currentscore", 0);
           //create layout
           layout=new AbsoluteLayout(this);
           backgroundPanel=new BubblePanel(this,screenWidth,screenHeight);
           scoreText=new TextView(this);
           scoreText.setText("Score: "+currentScore);
           scoreText.setGravity(Gravity.CENTER);
           // Text size is in scaled pixels and follows screen height; an 800-pixel-tall screen
           // gives 800*3/80 = 30.
           scoreText.setTextSize(screenHeight*3/80);
           scoreText.setTextColor(Color.WHITE);
           scoreText.setBackgroundColor(0xffdaa520);
           scoreText.setTypeface(typeface);
           
           AbsoluteLayout.LayoutParams tp_params=new AbsoluteLayout.LayoutParams(screenWidth,screenHeight, 0, 0);
           // The banner spans the full width and is h/15+h/10 tall; for h=800 that is 53+80 = 133
           // pixels, and the badge starts just below at h/14+h/10 = 57+80 = 137.
           AbsoluteLayout.LayoutParams tv_params=new AbsoluteLayout.LayoutParams(screenWidth,screenHeight/15+screenHeight/10, 0, 0);
           // Each button is two thirds of the width, centred by the w/6 left margin, and the four
           // are spaced h/7 apart from a top of h/3+h/10; for h=800, integer division gives tops
           // of 346, 460, 574 and 688, each 100 pixels tall.
           AbsoluteLayout.LayoutParams b1_params=new AbsoluteLayout.LayoutParams(screenWidth*2/3,screenHeight/8, screenWidth/6, screenHeight/3+screenHeight/10);
           AbsoluteLayout.LayoutParams b2_params=new AbsoluteLayout.LayoutParams(screenWidth*2/3,screenHeight/8, screenWidth/6, screenHeight/3+screenHeight/7+screenHeight/10);
           AbsoluteLayout.LayoutParams b3_params=new AbsoluteLayout.LayoutParams(screenWidth*2/3,screenHeight/8, screenWidth/6, screenHeight/3+screenHeight*2/7+screenHeight/10);
           AbsoluteLayout.LayoutParams b4_params=new AbsoluteLayout.LayoutParams(screenWidth*2/3,screenHeight/8, screenWidth/6, screenHeight/3+screenHeight*3/7+screenHeight/10);
           AbsoluteLayout.LayoutParams iv_params=new AbsoluteLayout.LayoutParams(screenWidth/2,screenHeight/4, screenWidth/4,screenHeight/14+screenHeight/10);
           
           badgeView=new ImageView(this);
           // Bands are tested from the highest down, so each score takes the first band it meets;
           // 35 fails 50 and 40 and gets golden_256, and anything under 10, negatives included,
           // gets the default icon.
           if(currentScore>=50)
           {
        	   badgeView.setBackgroundResource(R.drawable.king_256);
           }
           else if(currentScore>=40)
           {
        	   badgeView.setBackgroundResource(R.drawable.diamond_256);
           }
           else if(currentScore>=30)
           {
        	   badgeView.setBackgroundResource(R.drawable.golden_256);
           }
           else if(currentScore>=20)
           {
        	   badgeView.setBackgroundResource(R.drawable.silver_256);
           }
           else if(currentScore>=10)
           {
        	   badgeView.setBackgroundResource(R.drawable.rubber_256);
           }
           else
           {
        	   badgeView.setBackgroundResource(R.drawable.new_icon_114);
           }
           
           submitButton= new Button(this);
           submitButton.setTypeface(typeface);
           submitButton.setOnClickListener(this);
           submitButton.setText("Submit Score");
           submitButton.setBackgroundResource(R.drawable.btpink);
           submitButton.setTextColor(Color.BLACK);
           playAgainButton= new Button(this);
           playAgainButton.setTypeface(typeface);
           playAgainButton.setOnClickListener(this);
           playAgainButton.setText("Play Again");
           playAgainButton.setBackgroundResource(R.drawable.btpink);
           playAgainButton.setTextColor(Color.BLACK);
           rateButton= new Button(this);
           rateButton.setTypeface(typeface);
           rateButton.setOnClickListener(this);
           rateButton.setText("Rate This Game");
           rateButton.setBackgroundResource(R.drawable.btpink);
           rateButton.setTextColor(Color.BLACK);
           moreGamesButton= new Button(this);
           moreGamesButton.setTypeface(typeface);
           moreGamesButton.setOnClickListener(this);
           moreGamesButton.setText("More Games");
           moreGamesButton.setBackgroundResource(R.drawable.btpink);
           moreGamesButton.setTextColor(Color.BLACK);
           // Views are added in drawing order, so the full-screen bubble panel goes first and sits
           // behind the banner, badge and buttons.
           layout.addView(backgroundPanel, tp_params);
           layout.addView(scoreText, tv_params);
           layout.addView(badgeView, iv_params);
           layout.addView(submitButton, b1_params);
           layout.addView(playAgainButton, b2_params);
           layout.addView(rateButton, b3_params);
           layout.addView(moreGamesButton, b4_params);
           setContentView(layout);
    }
	@Override
	public void onClick(View v) {
		if(v==submitButton)
		{
			// This screen is not finished here, so leaving the leaderboard comes back to it.
			Intent intent=new Intent(this,MainLeaderActivity.class);
			startActivity(intent);
		}
		if(v==playAgainButton)
		{
			Intent intent=new Intent(this,Instruction.class);
			startActivity(intent);
			// Finishing after starting Instruction removes this screen from the back stack, so
			// backing out of the next round does not return here.
			finish();
		}
		if(v==rateButton)
		{
			// Opens the store page through a market URI; this relies on an installed app that
			// handles that scheme.
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("market://details?id=com.fenletix.practice"));
			startActivity(i);
		}
		if(v==moreGamesButton)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://search?q=pub:ExamplePublisher"));
			startActivity(intent);
		}
	}
	@Override
	public void onBackPressed()
	{
		// Instead of returning to whatever screen launched this one, back starts the title screen
		// and finishes this one.
		Intent intent=new Intent(this,titlepageNew.class);
		startActivity(intent);
		finish();
	}
}
