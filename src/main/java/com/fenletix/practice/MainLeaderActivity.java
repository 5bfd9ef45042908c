/*
 * Reads the score saved under "currentscore" in the "tmf_xprefs" preferences and submits it to the
 * leaderboard named by leaderboardId. It then loads that same leaderboard's top scores and turns
 * them into a numbered text block. All the work happens once in onCreate, in this order: window
 * flags, then screen size, then the score and list, then the views. The screen size sets both the
 * text size and the two views' bounds. Because submit runs before load, the list already holds the
 * score just submitted.
 */
package com.fenletix.practice;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.google.android.gms.games.LeaderboardsClient;

import java.util.List;

/**
 * Leaderboard screen: submits the score saved under "currentscore" to the game's leaderboard and
 * shows that leaderboard over the bubble background. Back returns to the screen that opened it.
 */
public class MainLeaderActivity extends Activity {
    Typeface typeface;
    TextView leaderboardText;
    AbsoluteLayout layout;
    int screenWidth;
    int screenHeight;
    BubblePanel backgroundPanel;
    LeaderboardsClient leaderboardsClient;
    /**
     * Must name the same preferences file the game writes its score to; otherwise the read below
     * falls back to 0.
     */
    String prefsName="tmf_xprefs";
    String leaderboardId="leaderboard_scores";
    SharedPreferences prefs;
    public void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
           //make it fullscreen
           getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , 
                   WindowManager.LayoutParams.FLAG_FULLSCREEN);
           requestWindowFeature(Window.FEATURE_NO_TITLE);

           //get screen width and height
           DisplayMetrics dm = new DisplayMetrics();
           getWindowManager().getDefaultDisplay().getMetrics(dm);
           screenHeight = dm.heightPixels;
           screenWidth = dm.widthPixels;

           typeface=Typeface.createFromAsset(getAssets(),"tim.ttf");

           // Mode 0 is Context.MODE_PRIVATE.
           prefs=getSharedPreferences(prefsName,0);
           leaderboardsClient=new LeaderboardsClient();
           // With no saved score, the default 0 is submitted.
           leaderboardsClient.submitScore(leaderboardId, prefs.getInt("currentscore", 0));

           // The header comes first, then one line per score with its 1-based rank. For example,
           // scores [987, 40] give "LEADERBOARD\n1. 987\n2. 40". An empty list leaves the header
           // alone.
           StringBuilder entries=new StringBuilder("LEADERBOARD");
           List<Long> scores=leaderboardsClient.loadTopScores(leaderboardId);
           for(int i=0;i<scores.size();i++)
           {
        	   entries.append("\n").append(i+1).append(". ").append(scores.get(i));
           }

           //create layout
           layout=new AbsoluteLayout(this);
           backgroundPanel=new BubblePanel(this,screenWidth,screenHeight);
           leaderboardText=new TextView(this);
           leaderboardText.setTypeface(typeface);
           leaderboardText.setText(entries);
           // setTextSize takes scaled pixels, and the integer division means a 1280-pixel-high
           // screen gives 32.
           leaderboardText.setTextSize(screenHeight/40);
           leaderboardText.setGravity(Gravity.CENTER);
           leaderboardText.setTextColor(0xffee7600);
           AbsoluteLayout.LayoutParams bkg_params=new AbsoluteLayout.LayoutParams(screenWidth,screenHeight, 0, 0);
           // The text box is full width and two thirds of the height, starting one sixth down, so
           // equal margins sit above and below it. On a 1280-pixel screen the box is 853 high at y
           // 213.
           AbsoluteLayout.LayoutParams tv_params=new AbsoluteLayout.LayoutParams(screenWidth,screenHeight*2/3, 0, screenHeight/6);
           // Added first so the bubbles stay behind the text.
           layout.addView(backgroundPanel, bkg_params);
           layout.addView(leaderboardText, tv_params);
           setContentView(layout);
    }
}
