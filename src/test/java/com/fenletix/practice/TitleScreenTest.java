/*
 * Checks that the manifest's launcher is titlepageNew and that its TitlePanel holds 10 bubbles. It
 * also checks that the title grows in word by word and that the first touch opens Instruction
 * once. Growth is measured by counting pixels of exactly 0xffee7600 after stepping the panel
 * through frames and drawing it by hand.
 */
package com.fenletix.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TitleScreenTest {
	/**
	 * Calls update the given number of times, then draws one frame to an offscreen bitmap the
	 * panel's size. It counts only pixels exactly equal to 0xffee7600, so edge pixels in other
	 * shades are not counted.
	 */
	private static int titlePixels(TitlePanel panel, int frames) {
		for (int i = 0; i < frames; i++) {
			panel.update();
		}
		Bitmap screen = Bitmap.createBitmap((int) panel.width, (int) panel.height, Bitmap.Config.ARGB_8888);
		panel.onDraw(new Canvas(screen));
		int count = 0;
		for (int x = 0; x < screen.getWidth(); x++) {
			for (int y = 0; y < screen.getHeight(); y++) {
				count += screen.getPixel(x, y) == 0xffee7600 ? 1 : 0;
			}
		}
		return count;
	}

	@Test
	public void theLauncherGrowsTheTitleInAndTheFirstTouchOpensTheInstructions() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(titlepageNew.class.getName(), launch.getComponent().getClassName());
		Activity title = Robolectric.buildActivity(titlepageNew.class, launch).setup().get();
		TitlePanel panel = (TitlePanel) ((ViewGroup) title.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(10, panel.bubbles.size());

		// One word after another grows in (frames 1-30, 31-60, 61-90), then the prompt shows.
		int first = titlePixels(panel, 15);
		int second = titlePixels(panel, 30);
		int third = titlePixels(panel, 30);
		int whole = titlePixels(panel, 30);
		assertTrue(0 < first && first < second && second < third && third < whole);

		long now = SystemClock.uptimeMillis();
		// A down then an up at (10, 10) makes a tap, as Android would deliver it.
		panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
		assertTrue(title.isFinishing());
		assertEquals(Instruction.class.getName(), shadowOf(title).getNextStartedActivity().getComponent().getClassName());
		// The second read is empty, so the tap started exactly one activity.
		assertNull(shadowOf(title).getNextStartedActivity());
	}
}
