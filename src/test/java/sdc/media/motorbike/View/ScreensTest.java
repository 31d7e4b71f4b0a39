/*
 * Walks the menu, select motor, guide, high score and lose screens in one desktop window, pressing
 * at the points where each screen draws its buttons. Before each test the high-score table is put
 * back to the defaults copied when the class loaded and saved, the sound is switched on, and the
 * menu is opened again. Pixel checks read the frame after the screen renders, and private state is
 * read by reflection.
 */
package sdc.media.motorbike.View;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static sdc.media.motorbike.DesktopGame.assertColour;
import static sdc.media.motorbike.DesktopGame.field;
import static sdc.media.motorbike.DesktopGame.pixel;
import static sdc.media.motorbike.DesktopGame.press;
import static sdc.media.motorbike.DesktopGame.release;
import static sdc.media.motorbike.DesktopGame.run;
import static sdc.media.motorbike.DesktopGame.screen;
import static sdc.media.motorbike.DesktopGame.tap;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import sdc.media.motorbike.Controller.Assets;
import sdc.media.motorbike.Controller.Setting;
import sdc.media.motorbike.DesktopGame;

/** Menu, select motor, guide, high scores and lose screen, pressed where they are drawn. */
public class ScreensTest {
	/**
	 * Copied before any test changes the table, so each test starts from the same rows.
	 */
	static final String[] NAMES = Setting.names.clone();
	static final int[] SCORES = Setting.scores.clone();

	@BeforeClass
	public static void start() throws Exception {
		DesktopGame.start("screens");
	}

	@Before
	public void backToTheMenuWithTheDefaultTable() throws Exception {
		run(new Runnable() {
			@Override
			public void run() {
				Setting.names = NAMES.clone();
				Setting.scores = SCORES.clone();
				// Saved as well, so SaveData holds the defaults again and not the rows a lose test
				// stored.
				Setting.save();
				Setting.soundEnabled = true;
			}
		});
		menu();
	}

	@Test
	public void desktopStartShowsTheMenuAndItsMusicFollowsTheSoundSetting() throws Exception {
		assertTrue(screen() instanceof MenuScreen);
		assertTrue(Assets.isload);
		assertColour(0xffb300, 240, 100); // the logo
		assertTrue(Assets.backgroundPlayMusic.isPlaying());

		// The menu music follows Setting.soundEnabled each time the menu opens.
		Setting.soundEnabled = false;
		menu();
		assertFalse(Assets.backgroundPlayMusic.isPlaying());
		Setting.soundEnabled = true;
		menu();
		assertTrue(Assets.backgroundPlayMusic.isPlaying());
	}

	@Test
	public void eachMenuButtonShowsItsPressedImageAndOpensItsScreen() throws Exception {
		// For each button: the flag set while it is pressed, its y at x 240, and the screen its
		// release opens.
		Object[][] buttons = { { "isPlayClick", 265, PlayScreen.class },
				{ "isSelectMotorClick", 365, SelectMotorScreen.class },
				{ "isHighScoreClick", 465, HighScoreScreen.class }, { "isGuideClick", 565, GuideScreen.class } };
		for (Object[] button : buttons) {
			Object menu = screen();
			press(240, (Integer) button[1]);
			assertEquals(true, field(menu, (String) button[0]));
			release(240, (Integer) button[1]);
			// The release clears the flag before the next screen is shown.
			assertEquals(false, field(menu, (String) button[0]));
			assertSame(button[2], screen().getClass());
			menu();
		}
	}

	@Test
	public void selectArrowsStopAtTheEndsAndOnlyAnOpenBikeCanBeChosen() throws Exception {
		tap(240, 365);
		SelectMotorScreen select = (SelectMotorScreen) screen();
		// The colour at 5,5 is the bare background, so an arrow's place showing it means no arrow
		// is drawn.
		int background = pixel(5, 5);
		assertEquals(background, pixel(45, 465)); // no left arrow at bike 1
		// The left arrow does nothing at bike 1.
		tap(50, 470);
		assertEquals(1, field(select, "select"));
		// Three taps on the right arrow give 2, then 3, and it stays at 3.
		for (int expected : new int[] { 2, 3, 3 }) {
			tap(440, 470);
			assertEquals(expected, field(select, "select"));
		}
		assertEquals(background, pixel(435, 465)); // no right arrow at bike 3
		assertNotEquals(background, pixel(45, 465));
		// Choosing a locked bike keeps the select screen open; in Setting.cars only bike 1 is
		// open.
		tap(240, 465); // bike 3 is locked
		assertSame(select, screen());
		tap(50, 470);
		assertEquals(2, field(select, "select"));
		tap(240, 465); // so is bike 2
		assertSame(select, screen());
		tap(50, 470);
		tap(50, 470);
		assertEquals(1, field(select, "select"));

		// carType is set to 0 to show that choosing bike 1 writes 1 back and the play screen uses
		// that bike's image.
		Setting.carType = 0;
		tap(240, 465);
		assertEquals(1, Setting.carType);
		assertSame(Assets.car1, ((PlayScreen) screen()).worldGame.motorbike.getImage());
	}

	@Test
	public void guideShowsItsImageAndExitGoesBackToTheMenu() throws Exception {
		tap(240, 565);
		assertTrue(screen() instanceof GuideScreen);
		assertColour(0x37474f, 240, 300);
		// Exit is drawn 100 up from the bottom, so 665 from the top lands inside it.
		tap(255, 665);
		assertTrue(screen() instanceof MenuScreen);
	}

	@Test
	public void highScoresShowTheDefaultsAndExitGoesBackToTheMenu() throws Exception {
		tap(240, 465);
		assertTrue(screen() instanceof HighScoreScreen);
		// Opening the high scores leaves the saved table at the defaults.
		assertArrayEquals(NAMES, Setting.savedata.getPlayerName());
		assertArrayEquals(SCORES, Setting.savedata.getPlayerScore());
		tap(255, 565);
		assertTrue(screen() instanceof MenuScreen);
	}

	@Test
	public void loseYesSavesTheNamedScoreAtItsRankAndShowsTheTable() throws Exception {
		LoseScreen lose = lose(45);
		// Tapping the name field first, so the typed characters go into it.
		tap((Actor) field(lose, "strName"));
		for (final char c : "ANNA".toCharArray()) {
			run(new Runnable() {
				@Override
				public void run() {
					// keyTyped is given straight to the stage, as a typed key would be.
					lose.stage.keyTyped(c);
				}
			});
		}
		tap((Actor) field(lose, "btnYes"));

		assertTrue(screen() instanceof HighScoreScreen);
		// 45 ranks below the top default and above the second, so ANNA goes second and the last
		// default drops out.
		String[] names = { NAMES[0], "ANNA", NAMES[1], NAMES[2], NAMES[3] };
		int[] scores = { SCORES[0], 45, SCORES[1], SCORES[2], SCORES[3] };
		assertArrayEquals(names, Setting.savedata.getPlayerName());
		assertArrayEquals(scores, Setting.savedata.getPlayerScore());
		// Saving also resets the run's score to 0.
		assertEquals(0, Setting.score);
		// The name reaches the preferences file in the test's own home folder.
		String file = new String(Files.readAllBytes(
				new File(System.getProperty("user.home"), ".prefs/speed_racing").toPath()), "UTF-8");
		assertTrue(file.contains("ANNA"));
	}

	@Test
	public void loseStoresAnEmptyNameAsItIs() throws Exception {
		// One above the top row, so the entry lands at index 0; nothing is typed, so the name is
		// empty.
		LoseScreen lose = lose(SCORES[0] + 1);
		tap((Actor) field(lose, "btnYes"));
		assertEquals("", Setting.savedata.getPlayerName()[0]);
	}

	@Test
	public void loseNoGoesBackToTheMenuAndSavesNothing() throws Exception {
		LoseScreen lose = lose(SCORES[0] + 1);
		tap((Actor) field(lose, "btnCancel"));
		assertTrue(screen() instanceof MenuScreen);
		// The saved scores stay the defaults.
		assertArrayEquals(SCORES, Setting.savedata.getPlayerScore());
	}

	private static void menu() throws Exception {
		DesktopGame.open(ManagerScreen.SCREEN_MENU);
	}

	/** The lose screen as a run that scored this leaves it. */
	private static LoseScreen lose(int score) throws Exception {
		// Setting.score is where a run leaves its score for the lose screen.
		Setting.score = score;
		DesktopGame.open(ManagerScreen.SCREEN_LOSE);
		// Two frames let the new screen render before it is read.
		DesktopGame.frames(2);
		return (LoseScreen) screen();
	}
}
