/*
 * Tests the AudioGuessFinish results screen through its public fields: the shown score, where each
 * button leads, what Back does, and which badge each score earns. Only play again and Back finish
 * the screen; submit, rate and more games leave it open.
 */
package com.fenletix.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
	/**
	 * A null score writes nothing, so the screen reads whatever is already saved. In the second
	 * test that is nothing, giving 0; later in the first test it is the 7 saved earlier.
	 */
	private static AudioGuessFinish results(Integer score) {
		if (score != null) {
			RuntimeEnvironment.getApplication().getSharedPreferences("tmf_xprefs", Context.MODE_PRIVATE)
					.edit().putInt("currentscore", score).commit();
		}
		return Robolectric.buildActivity(AudioGuessFinish.class).setup().get();
	}

	@Test
	public void showsTheSavedScoreAndEachButtonLeadsOn() {
		AudioGuessFinish finish = results(7);
		assertEquals("Score: 7", finish.scoreText.getText().toString());
		ViewGroup layout = (ViewGroup) finish.scoreText.getParent();
		assertTrue(layout.getChildAt(0) instanceof BubblePanel);

		finish.submitButton.performClick();
		assertEquals(MainLeaderActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
		finish.rateButton.performClick();
		assertEquals("market://details?id=com.fenletix.practice", shadowOf(finish).getNextStartedActivity().getDataString());
		finish.moreGamesButton.performClick();
		Intent more = shadowOf(finish).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("market://search?q=pub:ExamplePublisher", more.getDataString());
		assertFalse(finish.isFinishing());

		finish.playAgainButton.performClick();
		assertEquals(Instruction.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
		assertTrue(finish.isFinishing());

		// Reads the 7 still saved; only the Back behaviour is checked here.
		AudioGuessFinish again = results(null);
		again.onBackPressed();
		assertEquals(titlepageNew.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		assertTrue(again.isFinishing());
	}

	@Test
	public void theBadgeFollowsTheScoreBand() {
		assertEquals("Score: 0", results(null).scoreText.getText().toString());
		// Each band is tested at both ends. Scores 0 to 9 earn new_icon_114, then every ten points
		// brings a new badge, up to king_256 at 50.
		int[][] bands = {{0, R.drawable.new_icon_114}, {9, R.drawable.new_icon_114}, {10, R.drawable.rubber_256},
				{19, R.drawable.rubber_256}, {20, R.drawable.silver_256}, {29, R.drawable.silver_256},
				{30, R.drawable.golden_256}, {39, R.drawable.golden_256}, {40, R.drawable.diamond_256},
				{49, R.drawable.diamond_256}, {50, R.drawable.king_256}};
		for (int[] band : bands) {
			// The failure message names the score that failed.
			assertEquals("score " + band[0], band[1],
					shadowOf(results(band[0]).badgeView.getBackground()).getCreatedFromResId());
		}
	}
}
