/*
 * Follows the path from the results screen to the leaderboard. It saves 987 as the current score,
 * takes the intent the submit button starts, and opens MainLeaderActivity with that intent. The
 * text must contain the row "\n1. 987". BubblePanel must be the first child of the text's parent,
 * which places it under the text.
 */
package com.fenletix.practice;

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
public class LeaderboardTest {
	@Test
	public void submitScoreShowsTheScoreRankedOverTheBubbles() {
		// commit writes at once, so the score is in place before either activity reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("tmf_xprefs", Context.MODE_PRIVATE)
				.edit().putInt("currentscore", 987).commit();
		AudioGuessFinish finish = Robolectric.buildActivity(AudioGuessFinish.class).setup().get();
		finish.submitButton.performClick();
		Intent submitted = shadowOf(finish).getNextStartedActivity();

		MainLeaderActivity leader = Robolectric.buildActivity(MainLeaderActivity.class, submitted).setup().get();
		ViewGroup layout = (ViewGroup) leader.leaderboardText.getParent();
		assertTrue(layout.getChildAt(0) instanceof BubblePanel);
		assertTrue(leader.leaderboardText.getText().toString().contains("\n1. 987"));
	}
}
