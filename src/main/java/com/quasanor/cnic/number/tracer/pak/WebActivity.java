/*
 * Shows a full-screen web view for a fixed page, with a progress dialog that stays up until the
 * page finishes loading. Connectivity is checked first. With a network, the page loads with
 * JavaScript on; without one, the dialog is dismissed and an alert offers only to close the
 * screen. A banner ad and an interstitial ad are requested either way. Back closes this screen
 * rather than stepping through the web view's history.
 */
package com.quasanor.cnic.number.tracer.pak;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class WebActivity extends Activity {
	private WebView wbvBkDetails;
	/**
	 * The field is static, so each onCreate replaces it, and the page-finished callback dismisses
	 * whichever dialog it holds at that moment.
	 */
	private static ProgressDialog loadingDialog;
	String url;
	String check;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_web);
		// Shown before any loading starts, so it covers the screen until onPageFinished or the
		// offline branch dismisses it.
		loadingDialog = ProgressDialog.show(this, "Loading", "Page is Loading.");
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// check stays null when the intent carries no extras.
			check = extras.getString("check");
			
		}
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		url = "http://www.taleempk.com/cnic/"; 
		wbvBkDetails = findViewById(R.id.wbv_about_bk);
		wbvBkDetails.setBackgroundColor(Color.TRANSPARENT);
		if (isNetworkAvailable()) {
			wbvBkDetails.loadUrl(url);
			wbvBkDetails.setWebViewClient(new WebViewClient());
			wbvBkDetails.getSettings().setLayoutAlgorithm(
					LayoutAlgorithm.NORMAL);
			wbvBkDetails.getSettings().setJavaScriptEnabled(
					true);
			// This client replaces the plain one set above. It still keeps link navigation inside
			// the web view, and it also dismisses the loading dialog whenever a page finishes.
			wbvBkDetails.setWebViewClient(new WebViewClient()

					// onPageFinished is called when url get loaded
					{
						public void onPageFinished(WebView view, String url) {
							loadingDialog.dismiss();
						}

					});
		} else {
			loadingDialog.dismiss();
			showNetworkUnavailableDialog();
		}
		WebSettings settings = wbvBkDetails.getSettings();
		settings.setJavaScriptEnabled(true);
		// Ads are requested in both branches, including when no network was found.
		load_ad_mob_banner();
		admob_interstial();
		
	}
	
	// Shows a "network not available" dialog that closes the activity
	public void showNetworkUnavailableDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Network is not available");
		builder.setCancelable(true);
		// Because the alert is cancelable, Back dismisses it without finishing the activity, which
		// leaves the empty web view on screen.
		builder.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						finish();
					}
				});
		builder.create().show();
	}
	
	// Checks if network is available or not
	private boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, so the null check must come
		// first; a network that exists but is not connected also counts as unavailable.
		return activeNetwork != null
				&& activeNetwork.isConnected();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = false;
		switch (keyCode) {
		// Key code constant for Back button
		case KeyEvent.KEYCODE_BACK:
			// Back finishes the activity and reports the key as consumed, so earlier pages in the
			// web view are never revisited; all other keys get the default handling.
			finish();
			consumed = true;
			break;
		default:
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}
	
	/**
	 * The banner is added to the lay_admob_banner slot, which only exists after setContentView, as
	 * onCreate ensures.
	 */
	public void load_ad_mob_banner() {
		AdView adViewAdMobBanner = new AdView(this);
		adViewAdMobBanner.setAdSize(AdSize.BANNER);
		adViewAdMobBanner.setAdUnitId(getString(R.string.admob_banner_ad_id));
		RelativeLayout AdMobLayout = findViewById(R.id.lay_admob_banner);
		AdMobLayout.addView(adViewAdMobBanner);
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		adViewAdMobBanner.loadAd(adRequestBanner);
	}
	
	 public void admob_interstial() {
	    	final InterstitialAd mInterstitialAd = new InterstitialAd(this);
	    	mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_intertitial_ad_id));
	    	final AdRequest adRequestInter = new AdRequest.Builder().build();
	    	mInterstitialAd.setAdListener(new AdListener(){
			// The interstitial is shown the moment it loads, so it can appear over the page while
			// the loading dialog is still up.
			public void onAdLoaded() {
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
			}
		});
		
		mInterstitialAd.loadAd(adRequestInter);
	 }

}
