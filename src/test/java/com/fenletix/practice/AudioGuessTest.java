/*
 * Robolectric tests for the AudioGuess round cycle. Play starts the round's clip and the clock; an
 * answer scores or not, colours the panel and plays a feedback clip; the clip's end moves to the
 * next round. setUp makes every media clip one second long and records each player in creation
 * order, so the newest clip's resource is always known. The helpers reach views by child index in
 * the root layout: BackPanel at 0, play at 1, options 1 to 4 at 2 to 5, and the ad banner last.
 * clipEnds advances the main looper by two seconds, past the one-second clip.
 */
package com.fenletix.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AudioGuessTest {
	/**
	 * JUnit makes a new test instance for each test, so this list starts empty each time.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
	private ActivityController<AudioGuess> controller;
	private AudioGuess game;
	private ViewGroup layout;

	@Before
	public void setUp() {
		// The host's media framework: every clip lasts one second.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		controller = Robolectric.buildActivity(AudioGuess.class).setup();
		game = controller.get();
		layout = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	private View play() {
		return layout.getChildAt(1);
	}

	private View option(int n) {
		return layout.getChildAt(1 + n);
	}

	private BackPanel panel() {
		return (BackPanel) layout.getChildAt(0);
	}

	private String lastClip() {
		return game.getResources().getResourceEntryName(players.get(players.size() - 1).getSourceResId());
	}

	private void answer(boolean right) {
		play().performClick();
		// correctOption % 4 + 1 always names a different option in 1 to 4: 4 gives 1, and 2 gives
		// 3.
		option(right ? game.correctOption : game.correctOption % 4 + 1).performClick();
	}

	private void clipEnds() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	@Test
	public void playPlaysTheRoundsClipAndStartsTheClock() {
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
		play().performClick();
		assertEquals(game.playingAudioId, players.get(players.size() - 1).getSourceResId());
		assertTrue(panel().isCountingTime());
	}

	@Test
	public void everyRoundHasANewAnswerAndFourDifferentPicturesOneOfThemRight() {
		Set<Integer> answers = new HashSet<Integer>();
		// Runs 97 rounds: each of the first 96 must show a new answer, and the 97th may repeat
		// because the list has started over.
		for (int round = 0; round < 97; round++) {
			Set<Integer> pictures = new HashSet<Integer>();
			for (int n = 1; n <= 4; n++) {
				pictures.add(shadowOf(option(n).getBackground()).getCreatedFromResId());
			}
			// A set of four resource ids has size 4 only when no picture repeats.
			assertEquals(4, pictures.size());
			// pic12 goes with aud12, pm12 with m12.
			String picture = game.getResources().getResourceEntryName(
					shadowOf(option(game.correctOption).getBackground()).getCreatedFromResId());
			String clip = game.getResources().getResourceEntryName(game.playingAudioId);
			assertEquals(picture.replace("pic", "aud").replace("pm", "m"), clip);
			// After all 96 the list starts again.
			assertTrue(answers.add(game.selectedMovie) || round == 96);
			if (round < 96) {
				// Wrong answers score no points, so no ad is shown and every round advances
				// through the clip-end path.
				answer(false);
				clipEnds();
			}
		}
	}

	@Test
	public void anAnswerBeforePlayDoesNothing() {
		Object pictureBefore = option(game.correctOption).getBackground();
		// Without play first, even the right option must leave score, colour and pictures as they
		// were.
		option(game.correctOption).performClick();
		assertEquals(0, game.score);
		assertEquals(Color.YELLOW, panel().backgroundColor);
		assertEquals(pictureBefore, option(game.correctOption).getBackground());
	}

	@Test
	public void rightAnswerScoresGoesGreenScrollsAndMovesOnWhenTheClipEnds() {
		int movie = game.selectedMovie;
		answer(true);
		// The -1 default proves the score was written, not just read back as unset.
		assertEquals(1, game.getSharedPreferences("tmf_xprefs", Context.MODE_PRIVATE).getInt("currentscore", -1));
		assertEquals(1, panel().score);
		assertEquals(Color.GREEN, panel().backgroundColor);
		assertTrue(panel().isScrolling());
		assertTrue(lastClip().startsWith("correct"));
		assertFalse(panel().isCountingTime());
		clipEnds();
		assertNotEquals(movie, game.selectedMovie);
		assertFalse(panel().isScrolling());
		assertEquals(Color.YELLOW, panel().backgroundColor);
	}

	@Test
	public void wrongAnswerKeepsTheScoreGoesRedAndMovesOnWhenTheClipEnds() {
		int movie = game.selectedMovie;
		answer(false);
		assertEquals(0, game.getSharedPreferences("tmf_xprefs", Context.MODE_PRIVATE).getInt("currentscore", -1));
		assertEquals(0, panel().score);
		assertEquals(Color.RED, panel().backgroundColor);
		assertTrue(lastClip().startsWith("wrong"));
		// Play does nothing while the clip plays.
		play().performClick();
		// A press during the feedback clip must not start the clock.
		assertFalse(panel().isCountingTime());
		clipEnds();
		assertNotEquals(movie, game.selectedMovie);
		assertFalse(panel().isScrolling());
	}

	@Test
	public void theAdIsShownOnEveryThirdPointAndReloadedOnePointLater() {
		for (int point = 1; point <= 6; point++) {
			int movie = game.selectedMovie;
			answer(true);
			// Points 3 and 6 show the ad; points 1, 2, 4 and 5 do not.
			boolean adShown = point % 3 == 0;
			// With the ad, the next round is set at once, with no clip and no banner.
			assertEquals(!adShown, panel().isScrolling());
			assertEquals(adShown, movie != game.selectedMovie);
			clipEnds();
		}
	}

	@Test
	public void theBannerShowsTheBadgeOfTheNewScoresBand() {
		// Each score is set just before a right answer, so the new scores are 10, 20, 30, 39, 40
		// and 50. The pair 38 and 39 checks both sides of the golden-to-diamond boundary at 40.
		int[][] bands = {{9, R.drawable.rubber_256}, {19, R.drawable.silver_256}, {29, R.drawable.golden_256},
				{38, R.drawable.golden_256}, {39, R.drawable.diamond_256}, {49, R.drawable.king_256}};
		for (int[] band : bands) {
			game.score = band[0];
			answer(true);
			Bitmap badge = BitmapFactory.decodeResource(game.getResources(), band[1]);
			// Compares the centre pixel of the expected badge with the centre of the panel's
			// bitmap; the failure message names the new score.
			assertEquals(game.score + "", badge.getPixel(badge.getWidth() / 2, badge.getHeight() / 2),
					panel().bitmap.getPixel(panel().bitmap.getWidth() / 2, panel().bitmap.getHeight() / 2));
			clipEnds();
		}
	}

	@Test
	public void theClockRunsOnlyAfterPlayAndItsEndOpensOtherGamesOnce() {
		panel().update();
		// Before play, update leaves the clock at 3600.
		assertEquals(3600, panel().time);
		play().performClick();
		// 1799 updates after play leave 0 minutes 1 second and start nothing. The next two updates
		// reach time 0 and open OtherGames.
		for (int tick = 1; tick < 1800; tick++) {
			panel().update();
		}
		assertEquals("0 : 1", panel().minutesLeft + " : " + panel().secondsLeft);
		assertNull(shadowOf(game).getNextStartedActivity());
		panel().update();
		panel().update();
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(OtherGames.class.getName(), next.getComponent().getClassName());
		// A second read finds nothing, so OtherGames is started only once.
		assertNull(shadowOf(game).getNextStartedActivity());
		assertTrue(game.isFinishing());
		assertEquals(0, panel().time);
	}

	/**
	 * Robolectric never runs surface callbacks on its own, so the tests fire them as Android would
	 * around pause and stop.
	 */
	private void surface(boolean created) {
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(panel()).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			if (created) {
				callback.surfaceCreated(holder);
			} else {
				callback.surfaceDestroyed(holder);
			}
		}
	}

	@Test
	public void leavingWhileTheClockRunsEndsTheGameButNotBefore() {
		surface(true);
		// Leaving before play must not finish the activity.
		controller.pause().stop();
		surface(false);
		assertFalse(game.isFinishing());

		controller.start().resume();
		surface(true);
		play().performClick();
		// Leaving while the clock runs must finish the activity.
		controller.pause().stop();
		surface(false);
		assertTrue(game.isFinishing());
	}
}
