/*
 * Presses the menu's exit button at 240,665, checks the pressed flag, then releases it and expects
 * the assets to be disposed and the libGDX main loop thread to end within ten seconds.
 */
package sdc.media.motorbike.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static sdc.media.motorbike.DesktopGame.field;
import static sdc.media.motorbike.DesktopGame.press;
import static sdc.media.motorbike.DesktopGame.run;
import static sdc.media.motorbike.DesktopGame.screen;

import com.badlogic.gdx.Gdx;

import org.junit.Test;

import sdc.media.motorbike.Controller.Assets;
import sdc.media.motorbike.DesktopGame;

public class ExitTest {

	@Test
	public void exitDisposesTheAssetsAndEndsTheApp() throws Exception {
		DesktopGame.start("exit");
		Object menu = screen();
		press(240, 665);
		assertEquals(true, field(menu, "isExitClick"));
		run(new Runnable() {
			@Override
			public void run() {
				// Released by hand instead of with release(), which waits for frames that an ended
				// loop no longer renders.
				Gdx.input.getInputProcessor().touchUp(240, 665, 0, 0);
			}
		});
		assertNull(Assets.explosionAnimation);
		Thread loop = (Thread) field(DesktopGame.app, "mainLoopThread");
		loop.join(10000);
		assertFalse(loop.isAlive());
	}
}
