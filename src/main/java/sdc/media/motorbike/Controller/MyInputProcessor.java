/*
 * Gives an InputProcessor that handles no event: each key, touch, mouse and scroll callback
 * returns false, which tells libGDX the event was left unhandled.
 */
package sdc.media.motorbike.Controller;

import com.badlogic.gdx.InputProcessor;

/**
 * Handles nothing: every event returns false. Screens override what they use.
 */
public class MyInputProcessor implements InputProcessor {

	@Override
	public boolean keyDown(int keycode) {
		// A subclass overrides only the callbacks it needs and returns true from those it
		// consumes.
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}
}
