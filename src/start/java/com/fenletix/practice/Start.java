/*
 * Runs as a plain program: main hands the class to JUnitCore, which runs launch under Robolectric.
 * The qualifiers fix the screen at 360 by 640 dp at xhdpi, which is 720 by 1280 pixels. launch
 * resolves the launcher activity from the package manager instead of naming a class, so whichever
 * activity the manifest marks as launcher is the one started. The capture order matters: the panel
 * draws first, then the views above it.
 */
package com.fenletix.practice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The start: launches the game as Android does, with Robolectric as the host. It opens the
 * manifest's launcher activity, hands its SurfaceView the surfaceCreated call that Android would
 * make, lets the title animate, and saves what the screen shows as target/title-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	/**
	 * Prints each failure's stack trace and exits with 0 only when every test passed, so a calling
	 * script can check the status.
	 */
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume, as Android does on launch.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		SurfaceView panel = findSurface(content);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(panel).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			// Robolectric never creates a real surface, so these callbacks would not run
			// otherwise.
			callback.surfaceCreated(holder);
		}
		// This is a real wall-clock wait; the main looper is not advanced.
		Thread.sleep(4000);

		// The panel's own drawing, then the views above it (drawn with the panel hidden).
		Bitmap screen = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		panel.draw(canvas);
		panel.setVisibility(View.INVISIBLE);
		content.draw(canvas);
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			// Called after the capture, so each callback can end what surfaceCreated began before
			// the program exits.
			callback.surfaceDestroyed(holder);
		}
		// The path is relative to the working directory; FileOutputStream throws
		// FileNotFoundException if the target folder does not exist.
		try (FileOutputStream out = new FileOutputStream("target/title-screen.png")) {
			// PNG is lossless, so the quality value 100 is ignored.
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + launcher.getSimpleName() + "; the screen is in target/title-screen.png");
	}

	/**
	 * Searches depth-first in child order, checking the view itself first. Returns the first
	 * SurfaceView found, or null when there is none.
	 */
	private static SurfaceView findSurface(View view) {
		if (view instanceof SurfaceView) {
			return (SurfaceView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				SurfaceView found = findSurface(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
