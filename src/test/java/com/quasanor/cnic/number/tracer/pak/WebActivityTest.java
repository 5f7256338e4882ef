/*
 * Robolectric tests of WebActivity. When online, it loads a fixed page in a WebView with
 * JavaScript on and shows a loading dialog until its WebViewClient reports the page finished. When
 * offline, it loads nothing, dismisses the loading dialog and shows a "Network is not available"
 * alert whose positive button finishes the activity. Both cases show the banner ad. Back finishes
 * the activity, and other keys fall through to the default handling.
 */
package com.quasanor.cnic.number.tracer.pak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

	@Test
	public void onlineLoadsPageAndDismissesLoadingWhenFinished() {
		WebActivity web = Robolectric.setupActivity(WebActivity.class);
		WebView view = web.findViewById(R.id.wbv_about_bk);
		ShadowWebView shadow = shadowOf(view);
		assertEquals("http://www.taleempk.com/cnic/", shadow.getLastLoadedUrl());
		assertTrue(view.getSettings().getJavaScriptEnabled());
		// The latest dialog is taken to be the loading dialog, so any other dialog shown later
		// during launch would be picked up here instead.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());

		// ShadowWebView fetches nothing, so the test calls the activity's own WebViewClient to
		// simulate the page finishing.
		shadow.getWebViewClient().onPageFinished(view, shadow.getLastLoadedUrl());
		assertFalse(loading.isShowing());
		MainActivityTest.assertAdsShown(web, R.id.lay_admob_banner);
	}

	@Test
	public void offlineShowsNetworkErrorAndOkCloses() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The network is cleared before setupActivity because the connectivity check runs during
		// launch, as shown by no URL being loaded.
		shadowOf(cm).setActiveNetworkInfo(null);
		WebActivity web = Robolectric.setupActivity(WebActivity.class);
		assertNull(shadowOf((WebView) web.findViewById(R.id.wbv_about_bk)).getLastLoadedUrl());
		// The first dialog shown is the loading one; offline, it is shown and then dismissed
		// before the alert appears.
		assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Network is not available", shadowOf(alert).getMessage().toString());
		MainActivityTest.assertAdsShown(web, R.id.lay_admob_banner);

		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs whatever the click posted, so the dismissal and finish are
		// visible to the asserts below.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(alert.isShowing());
		assertTrue(web.isFinishing());
	}

	@Test
	public void backClosesOtherKeysGoToDefault() {
		WebActivity web = Robolectric.setupActivity(WebActivity.class);
		// KEYCODE_A is not consumed: onKeyDown returns false and the activity stays open.
		assertFalse(web.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertFalse(web.isFinishing());
		assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(web.isFinishing());
	}
}
