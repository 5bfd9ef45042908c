/*
 * Opens titlepage and checks that its layout uses the open background, with the pic11 picture as
 * its first child. A click on the layout itself starts nothing and keeps the screen. Only the
 * picture button starts AudioGuess, and doing so finishes the title page.
 */
package com.fenletix.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
	@Test
	public void theStartButtonOpensTheGameAndTheBackgroundDoesNothing() {
		titlepage start = Robolectric.buildActivity(titlepage.class).setup().get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) start.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.open, shadowOf(layout.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.pic11, shadowOf(layout.getChildAt(0).getBackground()).getCreatedFromResId());

		layout.performClick();
		assertNull(shadowOf(start).getNextStartedActivity());
		assertFalse(start.isFinishing());

		layout.getChildAt(0).performClick();
		assertEquals(AudioGuess.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		assertTrue(start.isFinishing());
	}
}
