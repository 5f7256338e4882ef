/*
 * Robolectric test that finds the launcher activity through the package manager instead of naming
 * a class, and checks that it is a splash screen. The splash must show bg_splash with an animation
 * and start nothing at once. Leaving before its delay must cancel the pending start, and coming
 * back must schedule it again, so that MainActivity starts and the splash finishes.
 */
package com.quasanor.cnic.number.tracer.pak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void launcherStartsSplashThenMainScreen() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Class.forName throws if the launch intent names a class that is not on the classpath,
		// and asSubclass throws ClassCastException if that class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// Building the controller by hand, rather than with setupActivity, lets the test drive
		// pause, stop and restart itself.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch);
		Activity splash = controller.create().start().resume().get();

		View image = splash.findViewById(R.id.splash_imge);
		assertEquals(R.drawable.bg_splash, shadowOf(image.getBackground()).getCreatedFromResId());
		assertNotNull(image.getAnimation());
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		// Leaving during the delay (Home or Back) cancels it; coming back starts it again.
		controller.pause().stop();
		// Advancing the main looper by 2000 ms runs every message due by then; with the activity
		// stopped, none of them may start an activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertNull(shadowOf(splash).getNextStartedActivity());
		controller.restart().start().resume();
		// The splash delay must be 2000 ms or less, counted from this resume, or no intent is
		// found here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
