/*
 * Shows a full-screen, portrait splash image with a zoom-in animation. After a 2000 ms delay
 * posted on a Handler, it opens the main screen and finishes itself. onRestart posts the delay
 * again, so coming back to the splash restarts the full wait.
 */
package com.quasanor.cnic.number.tracer.pak;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class SplashActivity extends Activity {

	Animation animater;
	Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.splash_screen);
		   ImageView splashImage = findViewById(R.id.splash_imge);
		   splashImage.setBackgroundResource(R.drawable.bg_splash);
		
		
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		animater = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.zoom_in);

		splashImage.startAnimation(animater);
		moveToPlayScreen();
	}
	
	
	public void moveToPlayScreen() {
		
		// Each call makes a new Handler, and onStop clears whatever this one holds; onCreate
		// always sets it before onStop can run.
		handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {

				Intent mainScreen = new Intent(SplashActivity.this,
						MainActivity.class);
				startActivity(mainScreen);
				// Finishing removes the splash from the back stack, so the main screen does not
				// lead back here.
				finish();
			}
		}, 2000);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Leaving the splash (Back or Home) cancels the pending move to the main screen.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		moveToPlayScreen();
	}
}
