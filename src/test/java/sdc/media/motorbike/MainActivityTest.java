/*
 * Runs the Android activity under Robolectric, with the GL 2.0 check and the native loader
 * shadowed, and checks its layout and its saved data. The first test expects main_frame to hold
 * only the game's GLSurfaceView and the ad view to be visible. The second checks SaveData's
 * defaults, that values written by one SaveData are read by a fresh one from the speed_racing
 * preferences, and that Setting.load picks them up.
 */
package sdc.media.motorbike;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import sdc.media.motorbike.Controller.SaveData;
import sdc.media.motorbike.Controller.Setting;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGdxNativesLoader.class })
public class MainActivityTest {

	@Test
	public void startsWithTheGameViewInMainFrameAndTheAdShowing() {
		// setup() takes the activity through create, start and resume, so its views exist.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		FrameLayout frame = activity.findViewById(R.id.main_frame);
		assertEquals(1, frame.getChildCount());
		assertTrue(frame.getChildAt(0) instanceof GLSurfaceView);
		View ad = activity.findViewById(R.id.adview);
		assertTrue(ad instanceof AdView);
		assertEquals(View.VISIBLE, ad.getVisibility());
	}

	@Test
	public void saveDataKeepsSwitchesVolumeAndTableInTheSpeedRacingFile() {
		Robolectric.buildActivity(MainActivity.class).setup();
		SaveData data = new SaveData();
		assertTrue(data.isSoundEnable());
		assertTrue(data.isMusicEnable());
		assertEquals(0.5f, data.getVolume(), 0);
		// The stored table must start out equal to the table Setting holds.
		assertArrayEquals(Setting.names, data.getPlayerName());
		assertArrayEquals(Setting.scores, data.getPlayerScore());

		data.setSoundEnable(false);
		data.setMusicEnable(false);
		data.setVolume(0.8f);
		data.setPlayerName(new String[] { "A", "B", "C", "D", "E" });
		data.setPlayerScore(new int[] { 9, 7, 5, 3, 1 });

		SaveData again = new SaveData();
		assertFalse(again.isSoundEnable());
		assertFalse(again.isMusicEnable());
		assertEquals(0.8f, again.getVolume(), 0);
		assertArrayEquals(new String[] { "A", "B", "C", "D", "E" }, again.getPlayerName());
		assertArrayEquals(new int[] { 9, 7, 5, 3, 1 }, again.getPlayerScore());
		// The third name is stored under player_name3, so the keys count rows from 1.
		assertEquals("C", RuntimeEnvironment.getApplication()
				.getSharedPreferences("speed_racing", Context.MODE_PRIVATE).getString("player_name3", null));

		// load copies the sound switch and the table from savedata into Setting.
		Setting.load();
		assertFalse(Setting.soundEnabled);
		assertArrayEquals(new int[] { 9, 7, 5, 3, 1 }, Setting.scores);
	}
}
