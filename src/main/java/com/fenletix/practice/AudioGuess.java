/*
 * An Android activity that runs a listen-and-pick quiz: tapping the play button plays a clip, and
 * four image buttons offer the matching picture plus three other distinct ones. onCreate builds
 * the screen and the catalogue, and setView sets up each round. A play tap starts the clip and the
 * BackPanel timer, and an option tap stops both and goes to doCorrect or doWrong. Those play a
 * feedback clip, and its onCompletion callback calls setView for the next round, except when an
 * interstitial is shown instead. The rounds share mPlayer, the startedTime and optionsEnabled
 * gates, score, and the numberlist of unused answers, and the score is saved under "currentscore"
 * in SharedPreferences.
 */
package com.fenletix.practice;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

/**
 * Listens both for taps on its own buttons and for the end of feedback clips, which is what moves
 * play from one round to the next.
 */
public class AudioGuess extends Activity implements OnClickListener, OnCompletionListener{

	/**
	 * option1 to option4 hold the movielist indices shown on each option button, correctOption (1
	 * to 4) is the button holding the answer, and selectedMovie is the answer's index.
	 */
	int option1,option2,option3,option4,correctOption,nextOption,selectedMovie;
	/**
	 * Raw resource of the answer clip for the current round, set by setView and played by
	 * playSound.
	 */
	int playingAudioId=0;
	int score=0,done=0;
	int adCount=-1;
	/**
	 * Score at which an interstitial was last shown; doCorrect sets it alongside showing one.
	 */
	int scorelast=0;
	/**
	 * True from the first play tap of a round until an option is tapped, an interstitial is shown,
	 * or a feedback clip ends; option taps are ignored while it is false.
	 */
	private boolean startedTime=false;
	private boolean soundEnabled=true;
	private boolean dispad=false;
	/**
	 * Gates the play button; false while a feedback clip plays and the buttons are blank, and set
	 * back to true by setView.
	 */
	private boolean optionsEnabled=true;
	private ArrayList<Movie> movielist=new ArrayList<Movie>();
	/**
	 * Indices into movielist not yet used as an answer; setView draws from it and refills it when
	 * empty.
	 */
	private ArrayList<Integer> numberlist=new ArrayList<Integer>();
	/**
	 * Screen height and width in pixels; all button positions and the badge size are fractions of
	 * these.
	 */
	int h,w;
	AbsoluteLayout.LayoutParams bkg_params;
	private Button playButton,optionButton1,optionButton2,optionButton3,optionButton4;
	private Random random;
	private AbsoluteLayout layout;
	private BackPanel background;
	private MediaPlayer mPlayer;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	 String prefsName="tmf_xprefs";
	 Bitmap bitmap;
	 AdView adView;
	 private InterstitialAd interstitial;
	 private AdRequest adRequest;
	 int chosenfromlist;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
			
		super.onCreate(savedInstanceState);
		// Requesting no title must come before setContentView, which is why both window calls sit
		// ahead of the layout being set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		DisplayMetrics dm=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		h=dm.heightPixels;w=dm.widthPixels;
		prefs=getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		prefsEditor=prefs.edit();
		// The stored score is reset to 0 whenever a new instance of this activity is created, so
		// it only covers the current session.
		prefsEditor.putInt("currentscore", 0);
		prefsEditor.commit();
		
		background=new BackPanel(this,w,h);
		random=new Random();
		layout=new AbsoluteLayout(this);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView=new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		adRequest=new AdRequest.Builder().build();
		// One AdRequest serves both the banner and the interstitial, and doCorrect reuses it to
		// reload the interstitial.
		adView.loadAd(adRequest);
		interstitial.loadAd(adRequest);
		mPlayer=new MediaPlayer();
		
		bkg_params=new AbsoluteLayout.LayoutParams(w,h,0,0);
		// With a 1080 by 1920 screen the play button is 540 by 480 at (270, 160), and the option
		// buttons are 720 by 240 at x 180 and y 640, 914, 1188 and 1462, so the h/7 step leaves a
		// 34-pixel gap and the last one ends at 1702.
		AbsoluteLayout.LayoutParams play_params=new AbsoluteLayout.LayoutParams(w/2,h/4,w/4,h/12);
		AbsoluteLayout.LayoutParams op1_params=new AbsoluteLayout.LayoutParams(2*w/3,h/8,w/6,h/3);
		AbsoluteLayout.LayoutParams op2_params=new AbsoluteLayout.LayoutParams(2*w/3,h/8,w/6,h/3+h/7);
		AbsoluteLayout.LayoutParams op3_params=new AbsoluteLayout.LayoutParams(2*w/3,h/8,w/6,h/3+2*h/7);
		AbsoluteLayout.LayoutParams op4_params=new AbsoluteLayout.LayoutParams(2*w/3,h/8,w/6,h/3+3*h/7);
		AbsoluteLayout.LayoutParams adparams=new AbsoluteLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,0,0);
		playButton=new Button(this);
		optionButton1=new Button(this);
		optionButton2=new Button(this);
		optionButton3=new Button(this);
		optionButton4=new Button(this);
		
		playButton.setOnClickListener(this);
		optionButton1.setOnClickListener(this);
		optionButton2.setOnClickListener(this);
		optionButton3.setOnClickListener(this);
		optionButton4.setOnClickListener(this);
		// Children are drawn in the order they are added, so the background goes first to sit
		// under the buttons, and the banner goes last, at (0, 0), on top of everything.
		layout.addView(background,bkg_params);
		layout.addView(playButton,play_params);
		layout.addView(optionButton1,op1_params);
		layout.addView(optionButton2,op2_params);
		layout.addView(optionButton3,op3_params);
		layout.addView(optionButton4,op4_params);
		
		layout.addView(adView,adparams);
		
		
		// Each entry pairs a picture shown on an option button with a raw clip played for it;
		// setView reads entries by position, so the order here fixes which index means which pair.
		movielist.add(new Movie(0,R.drawable.pic0,R.raw.aud0));
		movielist.add(new Movie(1,R.drawable.pm53,R.raw.m53));
		movielist.add(new Movie(2,R.drawable.pic2,R.raw.aud2));
		movielist.add(new Movie(3,R.drawable.pic3,R.raw.aud3));
		movielist.add(new Movie(4,R.drawable.pic4,R.raw.aud4));
		movielist.add(new Movie(5,R.drawable.pm52,R.raw.m52));
		movielist.add(new Movie(6,R.drawable.pic6,R.raw.aud6));
		movielist.add(new Movie(7,R.drawable.pic7,R.raw.aud7));
		movielist.add(new Movie(8,R.drawable.pic8,R.raw.aud8));
		movielist.add(new Movie(9,R.drawable.pic9,R.raw.aud9));
		movielist.add(new Movie(10,R.drawable.pic10,R.raw.aud10));
		movielist.add(new Movie(11,R.drawable.pic11,R.raw.aud11));
		movielist.add(new Movie(12,R.drawable.pic12,R.raw.aud12));
		movielist.add(new Movie(13,R.drawable.pic13,R.raw.aud13));
		movielist.add(new Movie(14,R.drawable.pm51,R.raw.m51));
		movielist.add(new Movie(15,R.drawable.pic15,R.raw.aud15));
		movielist.add(new Movie(16,R.drawable.pic16,R.raw.aud16));
		movielist.add(new Movie(17,R.drawable.pm50,R.raw.m50));
		movielist.add(new Movie(18,R.drawable.pic18,R.raw.aud18));
		movielist.add(new Movie(19,R.drawable.pic19,R.raw.aud19));
		movielist.add(new Movie(20,R.drawable.pic20,R.raw.aud20));
		movielist.add(new Movie(21,R.drawable.pic21,R.raw.aud21));
		movielist.add(new Movie(22,R.drawable.pic22,R.raw.aud22));
		movielist.add(new Movie(23,R.drawable.pic23,R.raw.aud23));
		movielist.add(new Movie(24,R.drawable.pic24,R.raw.aud24));
		movielist.add(new Movie(25,R.drawable.pic25,R.raw.aud25));
		movielist.add(new Movie(26,R.drawable.pic26,R.raw.aud26));
		movielist.add(new Movie(27,R.drawable.pic27,R.raw.aud27));
		movielist.add(new Movie(28,R.drawable.pic28,R.raw.aud28));
		movielist.add(new Movie(29,R.drawable.pic29,R.raw.aud29));
		movielist.add(new Movie(30,R.drawable.pm49,R.raw.m49));
		movielist.add(new Movie(31,R.drawable.pic31,R.raw.aud31));
		movielist.add(new Movie(32,R.drawable.pic32,R.raw.aud32));
		movielist.add(new Movie(33,R.drawable.pic33,R.raw.aud33));
		movielist.add(new Movie(34,R.drawable.pic34,R.raw.aud34));
		movielist.add(new Movie(35,R.drawable.pm48,R.raw.m48));
		movielist.add(new Movie(36,R.drawable.pic36,R.raw.aud36));
		movielist.add(new Movie(37,R.drawable.pic37,R.raw.aud37));
		movielist.add(new Movie(38,R.drawable.pm47,R.raw.m47));
		movielist.add(new Movie(39,R.drawable.pic39,R.raw.aud39));
		movielist.add(new Movie(40,R.drawable.pic40,R.raw.aud40));
		movielist.add(new Movie(41,R.drawable.pic41,R.raw.aud41));
		movielist.add(new Movie(42,R.drawable.pic42,R.raw.aud42));
		movielist.add(new Movie(43,R.drawable.pic43,R.raw.aud43));
		movielist.add(new Movie(44,R.drawable.pic44,R.raw.aud44));
		movielist.add(new Movie(45,R.drawable.pic45,R.raw.aud45));
		movielist.add(new Movie(46,R.drawable.pic46,R.raw.aud46));
		movielist.add(new Movie(47,R.drawable.pic47,R.raw.aud47));
		movielist.add(new Movie(48,R.drawable.pic48,R.raw.aud48));
		movielist.add(new Movie(49,R.drawable.pic49,R.raw.aud49));
		movielist.add(new Movie(50,R.drawable.pic50,R.raw.aud50));
		movielist.add(new Movie(51,R.drawable.pm1,R.raw.m1));
		movielist.add(new Movie(52,R.drawable.pm2,R.raw.m2));
		movielist.add(new Movie(53,R.drawable.pm3,R.raw.m3));
		movielist.add(new Movie(54,R.drawable.pm4,R.raw.m4));
		movielist.add(new Movie(55,R.drawable.pm5,R.raw.m5));
		movielist.add(new Movie(56,R.drawable.pm6,R.raw.m6));
		movielist.add(new Movie(57,R.drawable.pm7,R.raw.m7));
		movielist.add(new Movie(58,R.drawable.pm8,R.raw.m8));
		movielist.add(new Movie(59,R.drawable.pm9,R.raw.m9));
		movielist.add(new Movie(60,R.drawable.pm10,R.raw.m10));
		movielist.add(new Movie(61,R.drawable.pm11,R.raw.m11));
		movielist.add(new Movie(62,R.drawable.pm12,R.raw.m12));
		movielist.add(new Movie(63,R.drawable.pm13,R.raw.m13));
		movielist.add(new Movie(64,R.drawable.pm14,R.raw.m14));
		movielist.add(new Movie(65,R.drawable.pm15,R.raw.m15));
		movielist.add(new Movie(66,R.drawable.pm16,R.raw.m16));
		movielist.add(new Movie(67,R.drawable.pm17,R.raw.m17));
		movielist.add(new Movie(68,R.drawable.pm18,R.raw.m18));
		movielist.add(new Movie(69,R.drawable.pm19,R.raw.m19));
		movielist.add(new Movie(70,R.drawable.pm20,R.raw.m20));
		movielist.add(new Movie(71,R.drawable.pm21,R.raw.m21));
		movielist.add(new Movie(73,R.drawable.pm23,R.raw.m23));
		movielist.add(new Movie(74,R.drawable.pm24,R.raw.m24));
		movielist.add(new Movie(75,R.drawable.pm25,R.raw.m25));
		movielist.add(new Movie(76,R.drawable.pm26,R.raw.m26));
		movielist.add(new Movie(77,R.drawable.pm27,R.raw.m27));
		movielist.add(new Movie(78,R.drawable.pm28,R.raw.m28));
		movielist.add(new Movie(79,R.drawable.pm29,R.raw.m29));
		movielist.add(new Movie(80,R.drawable.pm30,R.raw.m30));
		movielist.add(new Movie(81,R.drawable.pm31,R.raw.m31));
		movielist.add(new Movie(82,R.drawable.pm32,R.raw.m32));
		movielist.add(new Movie(83,R.drawable.pm33,R.raw.m33));
		movielist.add(new Movie(84,R.drawable.pm34,R.raw.m34));
		movielist.add(new Movie(85,R.drawable.pm35,R.raw.m35));
		movielist.add(new Movie(86,R.drawable.pm36,R.raw.m36));
		movielist.add(new Movie(87,R.drawable.pm37,R.raw.m37));
		movielist.add(new Movie(88,R.drawable.pm38,R.raw.m38));
		movielist.add(new Movie(89,R.drawable.pm39,R.raw.m39));
		movielist.add(new Movie(90,R.drawable.pm40,R.raw.m40));
		movielist.add(new Movie(91,R.drawable.pm41,R.raw.m41));
		movielist.add(new Movie(92,R.drawable.pm42,R.raw.m42));
		movielist.add(new Movie(93,R.drawable.pm43,R.raw.m43));
		movielist.add(new Movie(94,R.drawable.pm44,R.raw.m44));
		movielist.add(new Movie(95,R.drawable.pm45,R.raw.m45));
		movielist.add(new Movie(96,R.drawable.pm46,R.raw.m46));
		
		// The first round is set before the layout is shown, so the buttons already carry their
		// pictures when the screen appears.
		setView();
		setContentView(layout);
		
	}
	
	/**
	 * Does nothing if the interstitial has not loaded yet; doCorrect checks isLoaded itself before
	 * calling.
	 */
	public void displayInterstitial() {
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	      
	    }
	  }
	/**
	 * Builds a fresh player for playingAudioId on every call, so another play tap restarts the
	 * clip from the start. After an answer or a pause mPlayer is null and the second branch runs.
	 * No completion listener is set here, so the end of the question clip never advances the
	 * round.
	 */
	private void playSound(){
		if(mPlayer!=null){
			mPlayer.stop();
			mPlayer.release();
			mPlayer=MediaPlayer.create(this, playingAudioId);
			mPlayer.setLooping(false);
			mPlayer.start();
		}
		else{
			mPlayer=new MediaPlayer();
			mPlayer.stop();
			mPlayer.release();
			mPlayer=MediaPlayer.create(this, playingAudioId);
			mPlayer.setLooping(false);
			mPlayer.start();
		}
	}
	
	/**
	 * Unlike playSound, this sets this activity as the completion listener, so when the feedback
	 * clip ends onCompletion sets up the next round.
	 */
	private void playCorrectSound(){
		if(mPlayer!=null){
			mPlayer.stop();
			mPlayer.release();
			mPlayer=null;
			mPlayer=MediaPlayer.create(this, getAPositive());
			mPlayer.setLooping(false);
			mPlayer.start();
			mPlayer.setOnCompletionListener(this);
		}
		else{
			mPlayer=new MediaPlayer();
			mPlayer.stop();
			mPlayer.release();
			mPlayer=MediaPlayer.create(this, getAPositive());
			mPlayer.setLooping(false);
			mPlayer.start();
			mPlayer.setOnCompletionListener(this);
		}
	}

	
	private int getAPositive() {
		int clipId,choice;
		// nextInt(4) returns 0 to 3, so each of the four clips is picked with chance 1/4;
		// getANegative works the same way for the wrong-answer clips.
		choice=random.nextInt(4);
		if(choice==0){clipId=R.raw.correct1;}
		else if(choice==1){clipId=R.raw.correct2;}
		else if(choice==2){clipId=R.raw.correct3;}
		else{clipId=R.raw.correct4;}
		return clipId;
	}
	
	private int getANegative() {
		int clipId,choice;
		choice=random.nextInt(4);
		if(choice==0){clipId=R.raw.wrong1;}
		else if(choice==1){clipId=R.raw.wrong2;}
		else if(choice==2){clipId=R.raw.wrong3;}
		else{clipId=R.raw.wrong4;}
		return clipId;

		
	}

	/**
	 * Same flow as playCorrectSound, so the end of the wrong-answer clip also leads to
	 * onCompletion and a new round.
	 */
	private void playWrongSound(){		
		if(mPlayer!=null){
			mPlayer.stop();
			mPlayer.release();
			mPlayer=MediaPlayer.create(this, getANegative());
			mPlayer.setLooping(false);
			mPlayer.start();
			mPlayer.setOnCompletionListener(this);
		}
		else{
			mPlayer=new MediaPlayer();
			mPlayer.stop();
			mPlayer.release();
			mPlayer=MediaPlayer.create(this, getANegative());
			mPlayer.setLooping(false);
			mPlayer.start();
			mPlayer.setOnCompletionListener(this);
		}
	}
	
	private void setView(){
		
		// Each call takes one index out of numberlist, so a movie is the answer at most once until
		// all 96 have been; the list is filled on the first round and again then, since
		// Random.nextInt(0) would throw. These numbers are used as indices into movielist rather
		// than as Movie ids. The ids skip 72, so from index 72 on the index is one less than the
		// id (index 72 holds id 73).
		if(numberlist.isEmpty()){
			for(int i=0;i<movielist.size();i++){
				numberlist.add(i);
			}
		}
		chosenfromlist=random.nextInt(numberlist.size());
		selectedMovie=numberlist.get(chosenfromlist);
		numberlist.remove(chosenfromlist);
		playingAudioId=movielist.get(selectedMovie).getAudioId();
		// Picks which of the four buttons (1 to 4) holds the answer; the branches below differ
		// only in which button gets it.
		correctOption=random.nextInt(4)+1;
		// In each branch the answer goes on its button first, and the other three are drawn from
		// the whole catalogue, redrawing until each differs from those already placed. For
		// example, with correctOption 3, option1 must differ from option3, option2 from both, and
		// option4 from all three. Other movies can appear here even after they have been used as
		// answers.
		if(correctOption==1){
			option1=selectedMovie;
			optionButton1.setBackgroundResource(movielist.get(selectedMovie).getimageId());
			nextOption=random.nextInt(movielist.size());
			while(nextOption==option1){nextOption=random.nextInt(movielist.size());}
			option2=nextOption;
			optionButton2.setBackgroundResource(movielist.get(nextOption).getimageId());
			nextOption=random.nextInt(movielist.size());
			while(nextOption==option1||nextOption==option2){nextOption=random.nextInt(movielist.size());}
			option3=nextOption;
			optionButton3.setBackgroundResource(movielist.get(nextOption).getimageId());
			nextOption=random.nextInt(movielist.size());
			while(nextOption==option1||nextOption==option2||nextOption==option3){nextOption=random.nextInt(movielist.size());}
			option4=nextOption;
			optionButton4.setBackgroundResource(movielist.get(nextOption).getimageId());
		}
		else if(correctOption==2){
			option2=selectedMovie;
			optionButton2.setBackgroundResource(movielist.get(selectedMovie).getimageId());
			nextOption=random.nextInt(movielist.size());
			while(nextOption==option2){nextOption=random.nextInt(movielist.size());}
			option1=nextOption;
			optionButton1.setBackgroundResource(movielist.get(nextOption).getimageId());
			nextOption=random.nextInt(movielist.size());
			while(nextOption==option1||nextOption==option2){nextOption=random.nextInt(movielist.size());}
			option3=nextOption;
			optionButton3.setBackgroundResource(movielist.get(nextOption).getimageId());
			nextOption=random.nextInt(movielist.size());
			while(nextOption==option1||nextOption==option2||nextOption==option3){nextOption=random.nextInt(movielist.size());}
			option4=nextOption;
			optionButton4.setBackgroundResource(movielist.get(nextOption).getimageId());
		}
		else if(correctOption==3){
			option3=selectedMovie;
			optionButton3.setBackgroundResource(movielist.get(selectedMovie).getimageId());
			nextOption=random.nextInt(movielist.size());
			while(nextOption==option3){nextOption=random.nextInt(movielist.size());}
			option1=nextOption;
			optionButton1.setBackgroundResource(movielist.get(nextOption).getimageId());
			nextOption=random.nextInt(movielist.size());
			while(nextOption==option1||nextOption==option3){nextOption=random.nextInt(movielist.size());}
			option2=nextOption;
			optionButton2.setBackgroundResource(movielist.get(nextOption).getimageId());
			nextOption=random.nextInt(movielist.size());
			while(nextOption==option1||nextOption==option2||nextOption==option3){nextOption=random.nextInt(movielist.size());}
			option4=nextOption;
			optionButton4.setBackgroundResource(movielist.get(nextOption).getimageId());
		}
		else if(correctOption==4){
			option4=selectedMovie;
			optionButton4.setBackgroundResource(movielist.get(selectedMovie).getimageId());
			nextOption=random.nextInt(movielist.size());
			while(nextOption==option4){nextOption=random.nextInt(movielist.size());}
			option1=nextOption;
			optionButton1.setBackgroundResource(movielist.get(nextOption).getimageId());
			nextOption=random.nextInt(movielist.size());
			while(nextOption==option1||nextOption==option4){nextOption=random.nextInt(movielist.size());}
			option2=nextOption;
			optionButton2.setBackgroundResource(movielist.get(nextOption).getimageId());
			nextOption=random.nextInt(movielist.size());
			while(nextOption==option1||nextOption==option2||nextOption==option4){nextOption=random.nextInt(movielist.size());}
			option3=nextOption;
			optionButton3.setBackgroundResource(movielist.get(nextOption).getimageId());
		}
		// doCorrect and doWrong blank every button, so the play picture is restored here and the
		// play button is enabled again.
		playButton.setBackgroundResource(R.drawable.pbutton);
		optionsEnabled=true;
	}

	@Override
	public void onClick(View v) {
		
		// Each option branch only acts after play was tapped in this round. It stops the timer and
		// releases the player before judging the answer, so the question clip cannot overlap the
		// feedback clip.
		if(v==optionButton1&&startedTime){
			background.stopCountingTime();
			if(mPlayer!=null){
				mPlayer.stop();
				mPlayer.release();
				mPlayer=null;
			}
			
			if(correctOption==1){
				doCorrect();
			}else{
				doWrong();
			}
			// Cleared after judging so a second tap in the same round is ignored until the next
			// play tap.
			startedTime=false;
		}else if(v==optionButton2&&startedTime){
			background.stopCountingTime();
			if(mPlayer!=null){
				mPlayer.stop();
				mPlayer.release();
				mPlayer=null;
			}
			
			if(correctOption==2){
				doCorrect();
			}else{
				doWrong();
			}
			startedTime=false;
		}else if(v==optionButton3&&startedTime){
			background.stopCountingTime();
			if(mPlayer!=null){
				mPlayer.stop();
				mPlayer.release();
				mPlayer=null;
			}
			
			if(correctOption==3){
				doCorrect();
			}else{
				doWrong();
			}
			startedTime=false;
		}else if(v==optionButton4&&startedTime){
			background.stopCountingTime();
			if(mPlayer!=null){
				mPlayer.stop();
				mPlayer.release();
				mPlayer=null;
			}
			
			if(correctOption==4){
				doCorrect();
			}else{
				doWrong();
			}
			startedTime=false;
		}
		else if(v==playButton&&optionsEnabled){
			playSound();
			if(startedTime==false){
				background.startCountingTime();
				startedTime=true;
				background.notDisplayingAd();
			}
		}
}

	private void doCorrect() {
		
		// The score is counted first, so the banner's badge matches the new score's band (10, 20,
		// 30, 40 and 50), as on the results screen.
		score+=1;
		// The badge is checked from the highest band down, so only the largest band reached is
		// decoded. On a 1080 by 1920 screen it is scaled to 720 by 832 (960 minus 128).
		if(score>=50){
			bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.king_256);
			bitmap=Bitmap.createScaledBitmap(bitmap,(2*w/3),((h/2)-(h/15)), true);
			
			background.setBp(bitmap);
		}
		else if(score>=40){
			bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.diamond_256);
			bitmap=Bitmap.createScaledBitmap(bitmap,(2*w/3),((h/2)-(h/15)), true);
			background.setBp(bitmap);
		}
		else if(score>=30){
			bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.golden_256);
			bitmap=Bitmap.createScaledBitmap(bitmap,(2*w/3),((h/2)-(h/15)), true);
			background.setBp(bitmap);
		}
		else if(score>=20){
			bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.silver_256);
			bitmap=Bitmap.createScaledBitmap(bitmap,(2*w/3),((h/2)-(h/15)), true);
			background.setBp(bitmap);
		}
		else if(score>=10){
			bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.rubber_256);
			bitmap=Bitmap.createScaledBitmap(bitmap,(2*w/3),((h/2)-(h/15)), true);
			background.setBp(bitmap);
		}		
		// Turns the background green and advances its own score count alongside the score field
		// kept here.
		background.setColor(Color.GREEN);
		background.increaseScore();
		
		// The score is saved after every correct answer; doWrong leaves the stored value
		// unchanged.
		prefsEditor=prefs.edit();
		prefsEditor.putInt("currentscore", score);
		prefsEditor.commit();
		// Local flag recording whether the interstitial path was taken; it decides below how the
		// next round starts.
		boolean done=false;
		// At scores 3, 6, 9 and so on, if an interstitial has loaded, it is shown, the round gate
		// is closed and scorelast records the score. If none has loaded, that multiple passes
		// without an ad.
		if(score%3==0 && score!=scorelast &&interstitial.isLoaded()){
				background.displayingAd();
				dispad=true;			
				displayInterstitial();
				done=true;
				startedTime=false;
				scorelast=score;
				
			}
		// At scores 1, 4, 7 and so on, a new interstitial is requested so one may be ready two
		// answers later, at the next multiple of 3.
		if(score%3==1){
			interstitial.loadAd(adRequest);
		}
				// Normal path: the buttons are blanked and disabled while the correct clip plays
				// and the background scrolls, and onCompletion sets up the next round when the
				// clip ends. On the ad path no feedback clip plays, so the next round is set up at
				// once. For example, when score goes from 5 to 6 with an ad loaded, the ad shows
				// and setView runs right away.
				if(!done){					
					optionsEnabled=false;
					playButton.setBackgroundResource(0);
					optionButton1.setBackgroundResource(0);
					optionButton2.setBackgroundResource(0);
					optionButton3.setBackgroundResource(0);
					optionButton4.setBackgroundResource(0);
					playCorrectSound();
					background.startScroll();
					
					}
				else{
					setView();
				}
	}

	/**
	 * A wrong answer leaves score and the stored value untouched. It blanks and disables the
	 * buttons and plays a wrong-answer clip, whose end, through onCompletion, brings the next
	 * round.
	 */
	private void doWrong() {
		
		optionsEnabled=false;
		background.setColor(Color.RED);
		
		playButton.setBackgroundResource(0);
		optionButton1.setBackgroundResource(0);
		optionButton2.setBackgroundResource(0);
		optionButton3.setBackgroundResource(0);
		optionButton4.setBackgroundResource(0);
		playWrongSound();
		background.startScroll();
		playButton.setBackgroundResource(0);
		
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		
		
		// Reached only at the end of a correct or wrong feedback clip, since the question clip has
		// no listener. It starts the next round, restores yellow, stops the scroll and clears the
		// gate so an option needs a new play tap first.
		setView();
		background.setColor(Color.YELLOW);
		background.stopScrolling();
		startedTime=false;
		background.displayingAd();
	}
	
	@Override
	protected void onDestroy() {
		// The banner is destroyed and the interstitial dropped before the activity goes away; the
		// player is released after the superclass call.
		if (adView != null) {
		      adView.destroy();
		      interstitial=null;
		    }
		super.onDestroy();
		if(mPlayer!=null){
			mPlayer.stop();
			mPlayer.release();
			mPlayer=null;
		}
	}	
	@Override
	protected void onPause() {	
		super.onPause();		
		// A round in the middle of a feedback scroll, or the case where the background reports an
		// ad and a running timer with startedTime false, is moved on to a fresh round here. The
		// release below means onCompletion would never fire for it.
		if((startedTime==false&&background.isDisplayingAd()&&background.isCountingTime())||background.isScrolling()){
			background.stopScrolling();
			background.setColor(Color.YELLOW);
			setView();
		}
		// The player is released whenever the activity is paused, which also cuts off any feedback
		// clip. The next play tap builds a new player through playSound's null branch.
		if(mPlayer!=null){
			mPlayer.stop();
			mPlayer.release();
			mPlayer=null;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		
	}
	@Override
	  protected void onStop() {
	    super.onStop();
	    
	  }
	
}
