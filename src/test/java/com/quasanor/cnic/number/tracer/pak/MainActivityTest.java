/*
 * Robolectric tests of MainActivity that check three things: a banner AdView in both ad layouts
 * plus a logged interstitial show, button1 opening WebActivity, and the process exiting with
 * status 0 only for Back or for request 100 returning RESULT_OK. WebActivityTest reuses
 * assertAdsShown, and exits catches System.exit through a temporary security manager.
 */
package com.quasanor.cnic.number.tracer.pak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Each id must name a ViewGroup whose first child is an AdView. The interstitial check reads
	 * the "Ads" log written by the stub InterstitialAd.show, so it passes only if show ran with
	 * the unit id from R.string.admob_intertitial_ad_id.
	 */
	static void assertAdsShown(Activity activity, int... bannerLayouts) {
		for (int id : bannerLayouts) {
			ViewGroup layout = activity.findViewById(id);
			assertTrue(layout.getChildAt(0) instanceof AdView);
		}
		String shown = "Interstitial shown: " + activity.getString(R.string.admob_intertitial_ad_id);
		assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals(shown)));
	}

	@Test
	public void showsBannersAndInterstitial() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertAdsShown(main, R.id.adlayout, R.id.adlayout2);
	}

	@Test
	public void buttonOpensWebPage() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.button1).performClick();
		assertEquals(WebActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backAndResultOkFor100EndTheProcess() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// A wrong result code or a wrong request code must return without exiting or finishing.
		assertFalse(exits(() -> main.onActivityResult(100, Activity.RESULT_CANCELED, null)));
		assertFalse(exits(() -> main.onActivityResult(1, Activity.RESULT_OK, null)));
		assertFalse(main.isFinishing());
		// Only the pair 100 and RESULT_OK exits, and it also finishes the activity.
		assertTrue(exits(() -> main.onActivityResult(100, Activity.RESULT_OK, null)));
		assertTrue(main.isFinishing());
		assertTrue(exits(main::onBackPressed));
	}

	/** Runs the action with System.exit turned into an exception, and tells whether it called it. */
	@SuppressWarnings("removal")
	private static boolean exits(Runnable action) {
		SecurityManager old = System.getSecurityManager();
		// The replacement allows every permission, so installing it and restoring the old one are
		// not blocked, and it turns only System.exit into a SecurityException that carries the
		// status.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
			return false;
		} catch (SecurityException e) {
			// Only status 0 counts: exit(1) throws "exit 1", which does not equal "exit 0", so it
			// gives false, as does any other SecurityException.
			return e.getMessage().equals("exit 0");
		} finally {
			// Restoring in finally means later exits, including the runner's own, are not blocked
			// by this manager.
			System.setSecurityManager(old);
		}
	}
}
