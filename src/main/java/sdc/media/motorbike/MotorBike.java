package sdc.media.motorbike;

import com.badlogic.gdx.Game;

import sdc.media.motorbike.Controller.Assets;
import sdc.media.motorbike.Controller.Setting;
import sdc.media.motorbike.View.ManagerScreen;

/**
 * The game: loads the assets and the saved settings, then opens the menu. Screens switch through
 * the one ManagerScreen.
 */
public class MotorBike extends Game {
	private static ManagerScreen managerScreen;

	@Override
	public void create() {
		Assets.load();
		Setting.load();
		managerScreen = new ManagerScreen(this);
		managerScreen.createScreen(ManagerScreen.SCREEN_MENU);
	}

	public static ManagerScreen getManagerScreen() {
		return managerScreen;
	}
}
