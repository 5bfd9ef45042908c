/*
 * Checks OtherGames: both store buttons run their frame animation, and each opens a store page
 * with ACTION_VIEW. Back neither starts anything nor finishes the screen. The third button goes on
 * to AudioGuessFinish and finishes.
 */
package com.fenletix.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherGamesTest {
	@Test
	public void storeLinksContinueToResultsAndBackDoesNothing() {
		OtherGames other = Robolectric.buildActivity(OtherGames.class).setup().get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) other.findViewById(android.R.id.content)).getChildAt(0);
		// Buttons 1 and 2 are the store links. Each click's intent is read before the next click,
		// because getNextStartedActivity removes what it returns.
		for (int button = 1; button <= 2; button++) {
			assertTrue(((AnimationDrawable) layout.getChildAt(button).getBackground()).isRunning());
			layout.getChildAt(button).performClick();
			Intent store = shadowOf(other).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals(button == 1 ? "market://details?id=com.example.poppins" : "market://details?id=com.example.jump",
					store.getDataString());
		}

		other.onBackPressed();
		assertNull(shadowOf(other).getNextStartedActivity());
		assertFalse(other.isFinishing());

		// Child 3 is the only way on from this screen.
		layout.getChildAt(3).performClick();
		assertEquals(AudioGuessFinish.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
		assertTrue(other.isFinishing());
	}
}
