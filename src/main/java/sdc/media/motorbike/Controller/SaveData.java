/*
 * Stores settings and a five-entry high-score table in the libGDX preferences file "speed_racing".
 * Every accessor goes through getPrefs(), which opens the file on first use. Each setter flushes
 * right after writing, so values reach storage without a separate save call.
 */
package sdc.media.motorbike.Controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class SaveData {

	private Preferences pref;
	private final static String PREF_VOLUME = "volume";
	private final static String PREF_SOUND_ENABLE = "sound.enable";
	private final static String PREF_MUSIC_ENABLE = "music.enable";
	private final static String PREF_NAME = "speed_racing";
	private final static String PREF_PLAYER_NAME = "player_name";
	private final static String PREF_PLAYER_SCORE = "player_score";

	protected Preferences getPrefs() {
		if (pref == null) {
			pref = Gdx.app.getPreferences(PREF_NAME);
		}
		return pref;
	}

	public boolean isSoundEnable() {
		return getPrefs().getBoolean(PREF_SOUND_ENABLE, true);
	}

	public void setSoundEnable(boolean soundEnable) {
		getPrefs().putBoolean(PREF_SOUND_ENABLE, soundEnable);
		getPrefs().flush();
	}

	public boolean isMusicEnable() {
		return getPrefs().getBoolean(PREF_MUSIC_ENABLE, true);
	}

	public void setMusicEnable(boolean musicEnable) {
		getPrefs().putBoolean(PREF_MUSIC_ENABLE, musicEnable);
		getPrefs().flush();
	}

	public float getVolume() {
		return getPrefs().getFloat(PREF_VOLUME, 0.5f);
	}

	public void setVolume(float volume) {
		getPrefs().putFloat(PREF_VOLUME, volume);
		getPrefs().flush();
	}

	/**
	 * Reads keys player_name1 through player_name5 into indexes 0 to 4, falling back to
	 * Setting.names[i] where a key has never been stored; getPlayerScore does the same with
	 * player_score keys and Setting.scores.
	 */
	public String[] getPlayerName() {
		String[] kq = new String[5];
		for (int i = 0; i < 5; i++) {
			kq[i] = getPrefs().getString(PREF_PLAYER_NAME + (i + 1),
					Setting.names[i]);
		}
		return kq;
	}

	/**
	 * Writes and flushes one key per element, index i going to key player_name(i+1); slots beyond
	 * the array's length keep their stored values.
	 */
	public void setPlayerName(String[] name) {
		for (int i = 0; i < name.length; i++) {
			getPrefs().putString(PREF_PLAYER_NAME + (i + 1), name[i]);
			getPrefs().flush();
		}
	}
	
	public int[] getPlayerScore() {
		int[] kq = new int[5];
		for (int i = 0; i < 5; i++) {
			kq[i] = getPrefs().getInteger(PREF_PLAYER_SCORE + (i + 1),
                    Setting.scores[i]);
		}
		return kq;
	}

	public void setPlayerScore(int[] score) {
		for (int i = 0; i < score.length; i++) {
			getPrefs().putInteger(PREF_PLAYER_SCORE + (i + 1), score[i]);
			getPrefs().flush();
		}
	}
}
