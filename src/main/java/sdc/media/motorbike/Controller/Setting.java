package sdc.media.motorbike.Controller;

/**
 * The game's settings and the five-row high-score table, highest first. The table and the sound
 * switch are read from savedata by load(); names and scores hold the defaults until then.
 */
public class Setting {
	public static boolean soundEnabled = true;
	public static String[] names = { "Player 1", "Player 2", "Player 3", "Player 4", "Player 5" };
	public static int[] scores = { 50, 40, 30, 20, 10 };
	public static float speed = Constant.SPEED;
	/** The chosen bike, 1 to 3. */
	public static int carType = 1;
	/** Which bikes can be chosen; only the first is open. */
	public static boolean[] cars = { true, false, false };
	/** The score of the last run. */
	public static int score = 0;
	public static SaveData savedata = new SaveData();

	public static void load() {
		soundEnabled = savedata.isSoundEnable();
		names = savedata.getPlayerName();
		scores = savedata.getPlayerScore();
	}

	/**
	 * Puts the name and score in at their rank, below any equal score; the rows beneath move down
	 * and the last one drops out. A score below every row changes nothing.
	 */
	public static void addValue(String name, int score) {
		for (int i = 0; i < scores.length; i++) {
			if (score > scores[i]) {
				for (int j = scores.length - 1; j > i; j--) {
					names[j] = names[j - 1];
					scores[j] = scores[j - 1];
				}
				names[i] = name;
				scores[i] = score;
				return;
			}
		}
	}

	public static void save() {
		savedata.setPlayerName(names);
		savedata.setPlayerScore(scores);
	}

	public static void restart() {
		score = 0;
	}
}
