/*
 * Shows the full-screen home screen, fills two layout slots with banner ads and loads an
 * interstitial ad that appears as soon as it has loaded. A button click handler opens the web
 * screen. Back ends the whole process instead of returning to an earlier screen. Each ad view
 * lives only in a local variable and is kept alive by the layout it is added to.
 */
package com.quasanor.cnic.number.tracer.pak;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	AdView adViewAdMobBanner;
	InterstitialAd adMobInterstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, otherwise Android throws when the
		// window feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The banners look up their layout slots with findViewById, so they can only be loaded
		// after setContentView.
		load_ad_mob_banner();
		load_ad_mob_banner2();
		admob_interstial();

	}

	/**
	 * Public with a single View parameter, which is the signature an XML onClick attribute
	 * requires.
	 */
	public void button1_onClick(View v) {
		Intent webScreen = new Intent(MainActivity.this, WebActivity.class);
		startActivity(webScreen);
	}
	
	public void onBackPressed() {
		System.exit(0);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		System.out.println("Data come from: " + data);
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 100 together with RESULT_OK closes the app; any other result leaves
		// this screen open.
		if (requestCode == 100) {

			if (resultCode == RESULT_OK) {
				finish();
				System.exit(0);
			}

		}
		
	}
	
	public void load_ad_mob_banner() {
		AdView adViewAdMobBanner = new AdView(this);
		adViewAdMobBanner.setAdSize(AdSize.BANNER);
		adViewAdMobBanner.setAdUnitId(getString(R.string.admob_banner_ad_id));
		RelativeLayout AdMobLayout = findViewById(R.id.adlayout);
		AdMobLayout.addView(adViewAdMobBanner);
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		adViewAdMobBanner.loadAd(adRequestBanner);
	}
	
	/**
	 * Same as load_ad_mob_banner with the same ad unit, but placed into the adlayout2 slot.
	 */
	public void load_ad_mob_banner2() {
		AdView adViewAdMobBanner = new AdView(this);
		adViewAdMobBanner.setAdSize(AdSize.BANNER);
		adViewAdMobBanner.setAdUnitId(getString(R.string.admob_banner_ad_id));
		RelativeLayout AdMobLayout = findViewById(R.id.adlayout2);
		AdMobLayout.addView(adViewAdMobBanner);
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		adViewAdMobBanner.loadAd(adRequestBanner);
	}
	
	 public void admob_interstial() {
	    	final InterstitialAd mInterstitialAd = new InterstitialAd(this);
	    	mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_intertitial_ad_id));
	    	final AdRequest adRequestInter = new AdRequest.Builder().build();
	    	mInterstitialAd.setAdListener(new AdListener(){
			// The ad is shown as soon as it finishes loading, without any user action; a failed
			// load shows nothing, since only onAdLoaded is handled.
			public void onAdLoaded() {
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
			}
		});
		
		mInterstitialAd.loadAd(adRequestInter);
	 }

}
