/*
 * Android entry activity that hosts the game in a libGDX view beside an ad banner. onCreate sets a
 * full-screen, keep-screen-on window, builds a configuration with GL 2.0 and the accelerometer,
 * inflates R.layout.main, adds the game view into main_frame and loads an ad into adview.
 */
package sdc.media.motorbike;

import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class MainActivity extends AndroidApplication {
	MotorBike game;
	FrameLayout frameLayout;
	Handler noticeHandler;
	AdView adView;
	private PowerManager.WakeLock wl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The no-title feature must be requested before setContentView below, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = true;
		cfg.useAccelerometer = true;
		noticeHandler = new Handler();
		
		setContentView(R.layout.main);
		
		frameLayout = (FrameLayout) findViewById(R.id.main_frame);
		game = new MotorBike();
		frameLayout.addView(initializeForView(game, cfg));
		
		adView = (AdView) findViewById(R.id.adview);
	    adView.setVisibility(View.VISIBLE);
	    adView.loadAd(new AdRequest());
	}
}
