/*
 * Starts the app the way the launcher does and checks that the splash screen starts NavActivity
 * and finishes within three seconds.
 */
package com.zaldaren.englishlesson_wy05_1_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The app's start: the launcher's intent opens the splash, whose animation opens NavActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	@Test
	public void launcherStartsSplashWhichOpensNav() throws Exception {
		android.content.Context context = RuntimeEnvironment.getApplication();
		// Reads the launcher activity from the manifest rather than naming it, so a changed
		// launcher entry fails the instanceof check.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		assertTrue(splash instanceof SplashActivity);

		// Advances the main looper's clock by three seconds, so any delayed or animation-driven
		// callbacks due by then have run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(NavActivity.class.getName(), next.getComponent().getClassName());
		// The splash must finish as well as start NavActivity.
		assertTrue(splash.isFinishing());
	}
}
