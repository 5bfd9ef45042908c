/*
 * Opens Instruction and checks its layout order: BubblePanel at 0, a ScrollView holding the text
 * at 1, OK at 2 and leaderboards at 3. The leaderboards button is pressed first because it opens
 * MainLeaderActivity and leaves the instructions running. OK then starts AudioGuess and finishes
 * the activity.
 */
package com.fenletix.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstructionTest {
	@Test
	public void okStartsTheGameAndLeaderboardsKeepsTheInstructionsUnderneath() {
		Instruction instruction = Robolectric.buildActivity(Instruction.class).setup().get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) instruction.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(layout.getChildAt(0) instanceof BubblePanel);
		TextView text = (TextView) ((ScrollView) layout.getChildAt(1)).getChildAt(0);
		assertTrue(text.getText().toString().startsWith("HOW TO PLAY"));

		layout.getChildAt(3).performClick();
		assertEquals(MainLeaderActivity.class.getName(), shadowOf(instruction).getNextStartedActivity().getComponent().getClassName());
		// Staying open is what lets Back from the leaderboard return here.
		assertFalse(instruction.isFinishing());

		layout.getChildAt(2).performClick();
		assertEquals(AudioGuess.class.getName(), shadowOf(instruction).getNextStartedActivity().getComponent().getClassName());
		assertTrue(instruction.isFinishing());
	}
}
