package sdc.media.motorbike.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

/**
 * Switches the game's screens. The screen that is left is disposed on the next frame, since the
 * frame that asked for the switch may still be running it.
 */
public class ManagerScreen {
	public static final int SCREEN_MENU = 0;
	public static final int SCREEN_PLAY = 1;
	public static final int SCREEN_SELECT_MOTOR = 2;
	public static final int SCREEN_HIGH_SCORE = 3;
	public static final int SCREEN_GUIDE = 4;
	public static final int SCREEN_LOSE = 5;

	private final Game game;

	public ManagerScreen(Game game) {
		this.game = game;
	}

	public void createScreen(int screen) {
		final Screen old = game.getScreen();
		switch (screen) {
		case SCREEN_PLAY:
			game.setScreen(new PlayScreen());
			break;
		case SCREEN_SELECT_MOTOR:
			game.setScreen(new SelectMotorScreen());
			break;
		case SCREEN_HIGH_SCORE:
			game.setScreen(new HighScoreScreen());
			break;
		case SCREEN_GUIDE:
			game.setScreen(new GuideScreen());
			break;
		case SCREEN_LOSE:
			game.setScreen(new LoseScreen());
			break;
		default:
			game.setScreen(new MenuScreen());
			break;
		}
		if (old != null) {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					old.dispose();
				}
			});
		}
	}
}
