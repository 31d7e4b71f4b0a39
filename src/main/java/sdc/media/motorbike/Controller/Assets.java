/*
 * Loads every texture, font, animation, music track and sound the game uses into public static
 * fields, which other code reads directly once load() has run. load() builds each image through
 * loadTextureRegion, cuts the explosion sheet with loadArrayTexture, opens the audio and sets
 * isload last. playSound and playMusic gate playback on Setting.soundEnabled. dispose() releases
 * the same resources and needs load() to have filled every field first, since it calls methods on
 * each one with no null checks.
 */
package sdc.media.motorbike.Controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
	/**
	 * Set to true only as the final step of load(), so it stays false if any earlier asset fails
	 * to load; nothing in this class sets it back, not even dispose().
	 */
	public static boolean isload = false;
	// background, logo
	public static TextureRegion backgroundMenu, logo;
	// hinhanh oto
	public static TextureRegion car1, car2, car3;
	// hinhanh vatcan
	public static TextureRegion enemy1, enemy2, enemy3, tree;
	// background game
	public static TextureRegion map_1, map_2, map_3;
	// anh vacham
	public static TextureRegion[] explosion;
	public static Animation explosionAnimation;
	// den duong
	public static TextureRegion den_duong, den_duong_flip, den_ham, den_oto,
			den_oto_2, xi_nhan, xi_nhan_2;
	// button main
	public static TextureRegion buttonPlay, buttonSelectMotor, buttonHighScore,
			buttonGuide, buttonExit, buttonPlay_click,
			buttonSelectMotor_click, buttonHighScore_click, buttonGuide_click,
			buttonExit_click;
	// background tren man hinh choi
	public static TextureRegion buttonSpeed, kim_dong_ho, pause, resume, quit,
			speedImage, scoreImage, pause_click, resume_click, quit_click;
	// background check case
	public static TextureRegion checkQuit, yes, no, pauseImage, readyImage,
			gameoverImage;
	// background select
	public static TextureRegion selectBackground, select_1, select_2, select_3,
			locked, left, left_click, right, right_click;
	// button highscore
	public static TextureRegion highScore;
	// button guide
	public static TextureRegion guide;
	// font cho game
	public static BitmapFont font_1, font_2;
	// music
	public static Music dichuyen, tangtoc, backgroundPlayMusic;
	// sound
	public static Sound vacham, buttonClick;

	// load hinh anh
	public static void load() {
		// background, logo
		backgroundMenu = loadTextureRegion("data/image/texture/backgroundMenu.png");
		logo = loadTextureRegion("data/image/texture/logo.png");
		// hinhanh oto
		car1 = loadTextureRegion("data/image/texture/oto1.png");
		car2 = loadTextureRegion("data/image/texture/oto2.png");
		car3 = loadTextureRegion("data/image/texture/oto3.png");
		// hinhanh vatcan
		enemy1 = loadTextureRegion("data/image/texture/vatcan1.png");
		enemy2 = loadTextureRegion("data/image/texture/vatcan2.png");
		enemy3 = loadTextureRegion("data/image/texture/vatcan3.png");
		tree = loadTextureRegion("data/image/texture/tree.png");
		// background cho game
		map_1 = loadTextureRegion("data/image/texture/backgroundPlay_1.png");
		map_2 = loadTextureRegion("data/image/texture/backgroundPlay_2.png");
		map_3 = loadTextureRegion("data/image/texture/backgroundPlay_3.png");
		// den duong
		den_duong = loadTextureRegion("data/image/texture/den.png");
		// A second region from the same file, so the horizontal flip below mirrors only this copy
		// while den_duong keeps its original orientation.
		den_duong_flip = loadTextureRegion("data/image/texture/den.png");
		den_duong_flip.flip(true, false);
		den_ham = loadTextureRegion("data/image/texture/den-ham.png");
		den_oto = loadTextureRegion("data/image/texture/den_oto.png");
		den_oto_2 = loadTextureRegion("data/image/texture/den_oto_2.png");
		xi_nhan = loadTextureRegion("data/image/texture/xi_nhan.png");
		xi_nhan_2 = loadTextureRegion("data/image/texture/xi_nhan_2.png");
		// button main
		buttonPlay = loadTextureRegion("data/image/texture/play/play.png");
		buttonSelectMotor = loadTextureRegion(
				"data/image/texture/play/select_motor.png");
		buttonHighScore = loadTextureRegion(
				"data/image/texture/play/highscore.png");
		buttonGuide = loadTextureRegion("data/image/texture/play/guide.png");
		buttonExit = loadTextureRegion("data/image/texture/play/exit.png");

		buttonPlay_click = loadTextureRegion(
				"data/image/texture/play/play_click.png");
		buttonSelectMotor_click = loadTextureRegion(
				"data/image/texture/play/select_motor_click.png");
		buttonHighScore_click = loadTextureRegion(
				"data/image/texture/play/highscore_click.png");
		buttonGuide_click = loadTextureRegion(
				"data/image/texture/play/guide_click.png");
		buttonExit_click = loadTextureRegion(
				"data/image/texture/play/exit_click.png");
		// background man hinh choi
		buttonSpeed = loadTextureRegion("data/image/texture/dongho.png");
		kim_dong_ho = loadTextureRegion("data/image/texture/kim-dh.png");
		pause = loadTextureRegion("data/image/texture/pause.png");
		resume = loadTextureRegion("data/image/texture/resume.png");
		quit = loadTextureRegion("data/image/texture/quit.png");
		speedImage = loadTextureRegion("data/image/texture/speed.png");
		scoreImage = loadTextureRegion("data/image/texture/score.png");

		pause_click = loadTextureRegion("data/image/texture/pause_click.png");
		resume_click = loadTextureRegion("data/image/texture/resume_click.png");
		quit_click = loadTextureRegion("data/image/texture/quit_click.png");
		// check case
		checkQuit = loadTextureRegion("data/image/texture/check_quit.png");
		yes = loadTextureRegion("data/image/texture/yes.png");
		no = loadTextureRegion("data/image/texture/no.png");
		// pause, ready, gameover image
		pauseImage = loadTextureRegion("data/image/texture/pause_image.png");
		readyImage = loadTextureRegion("data/image/texture/ready_image.png");
		gameoverImage = loadTextureRegion("data/image/texture/gameover_image.png");

		// background select
		selectBackground = loadTextureRegion("data/image/texture/backgroundSelect.png");
		select_1 = loadTextureRegion("data/image/texture/select1.png");
		select_2 = loadTextureRegion("data/image/texture/select2.png");
		select_3 = loadTextureRegion("data/image/texture/select3.png");
		locked = loadTextureRegion("data/image/texture/lock.png");
		// The left and right arrows come from one image: left gets its own region mirrored
		// horizontally and right is used as drawn, and left_click and right_click follow the same
		// pattern.
		left = loadTextureRegion("data/image/texture/next.png");
		left.flip(true, false);
		right = loadTextureRegion("data/image/texture/next.png");
		left_click = loadTextureRegion("data/image/texture/next_click.png");
		left_click.flip(true, false);
		right_click = loadTextureRegion("data/image/texture/next_click.png");
		// menu highscore
		highScore = loadTextureRegion("data/image/texture/highscore.png");
		// menu guide
		guide = loadTextureRegion("data/image/texture/guide.png");
		// load font
		font_1 = new BitmapFont(Gdx.files.internal("data/uiskin/arial.fnt"),
				Gdx.files.internal("data/uiskin/arial.png"), false);
		// Each font pairs a .fnt descriptor with its page image; the false argument keeps glyphs
		// unflipped, the orientation for libGDX's default y-up drawing.
		font_2 = new BitmapFont(Gdx.files.internal("data/uiskin/comic.fnt"),
				Gdx.files.internal("data/uiskin/comic.png"), false);

		// load explosion
		explosion = loadArrayTexture(5, 1, "data/image/texture/explore.png");
		// The sheet is cut into 5 columns and 1 row, giving five frames in left-to-right order;
		// the Animation steps through them 0.1 seconds apart, so five frames span 0.5 seconds.
		explosionAnimation = new Animation(0.1f, explosion);

		// sound
		backgroundPlayMusic = Gdx.audio.newMusic(Gdx.files
				.internal("data/music/backgroundPlay.wav"));
		// Looping is set once here, so each of the three Music tracks repeats on every later
		// play() until stopped; the two Sound effects play once per call.
		backgroundPlayMusic.setLooping(true);
		dichuyen = Gdx.audio.newMusic(Gdx.files
				.internal("data/music/dichuyenbandau.ogg"));
		dichuyen.setLooping(true);
		tangtoc = Gdx.audio.newMusic(Gdx.files
				.internal("data/music/tangtoc.ogg"));
		tangtoc.setLooping(true);
		buttonClick = Gdx.audio.newSound(Gdx.files
				.internal("data/music/buttonClick.wav"));
		vacham = Gdx.audio.newSound(Gdx.files
				.internal("data/music/damnhau.ogg"));
		isload = true;
	}

	/**
	 * Unlike loadTextureRegion it does not change the power-of-two setting; load() does not call
	 * it, and the returned Texture must be disposed by its caller.
	 */
	public static Texture loadTexture(String file) {
		return new Texture(Gdx.files.internal(file));
	}

	public static TextureRegion loadTextureRegion(String path) {
		// Switches off libGDX's power-of-two size check before each texture is made, so images of
		// any size load; the setting is static, so it also holds for textures created later,
		// including the explosion sheet in loadArrayTexture.
		Texture.setEnforcePotImages(false);
		return new TextureRegion(new Texture(Gdx.files.internal(path)));
	}

	/**
	 * Loads count regions from numbered files: prefix "a" with count 3 gives a/1.png, a/2.png and
	 * a/3.png at indexes 0 to 2. A count of zero returns an empty array and a negative one throws.
	 */
	public static TextureRegion[] load_arrayTexture(String prefix, int count) {
		TextureRegion[] arrayTextureRegion = new TextureRegion[count];
		for (int i = 0; i < count; i++) {
			arrayTextureRegion[i] = loadTextureRegion(prefix + "/" + (i + 1)
					+ ".png");
		}
		return arrayTextureRegion;
	}

	public static TextureRegion[] loadArrayTexture(int col, int row,
			String path) {
		Texture texture = new Texture(Gdx.files.internal(path));

		// Cell size uses integer division, so leftover edge pixels are dropped: a sheet 503 pixels
		// wide split into 5 columns gives cells 100 pixels wide. split returns rows first, then
		// columns.
		TextureRegion[][] tmp = TextureRegion.split(texture,
				texture.getWidth() / col, texture.getHeight() / row);
		TextureRegion[] textureRegion = new TextureRegion[col * row];
		int index = 0;
		// Flattens the grid row by row, so frames run left to right along the first row, then the
		// next; every region shares the one texture created above.
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				textureRegion[index++] = tmp[i][j];
			}
		}
		return textureRegion;
	}

	/**
	 * Plays at full volume 1 only when Setting.soundEnabled is true; otherwise nothing happens.
	 */
	public static void playSound(Sound sound) {
		if (Setting.soundEnabled)
			sound.play(1);
	}

	/**
	 * Starts or resumes the track under the same Setting.soundEnabled check; with the flag false
	 * it does not stop a track already playing.
	 */
	public static void playMusic(Music music) {
		if (Setting.soundEnabled)
			music.play();
	}

	// dispose
	public static void dispose() {
		// dispose txt
		backgroundMenu.getTexture().dispose();
		// Each region here owns the Texture created for it in loadTextureRegion, so disposing
		// through getTexture() frees that image; none of these regions can be drawn until load()
		// runs again.
		logo.getTexture().dispose();

		car1.getTexture().dispose();
		car2.getTexture().dispose();
		car3.getTexture().dispose();

		enemy1.getTexture().dispose();
		enemy2.getTexture().dispose();
		enemy3.getTexture().dispose();
		tree.getTexture().dispose();

		map_1.getTexture().dispose();
		map_2.getTexture().dispose();
		map_3.getTexture().dispose();

		den_duong.getTexture().dispose();
		den_duong_flip.getTexture().dispose();
		den_ham.getTexture().dispose();
		den_oto.getTexture().dispose();
		den_oto_2.getTexture().dispose();
		xi_nhan.getTexture().dispose();
		xi_nhan_2.getTexture().dispose();

		buttonPlay.getTexture().dispose();
		buttonSelectMotor.getTexture().dispose();
		buttonHighScore.getTexture().dispose();
		buttonGuide.getTexture().dispose();
		buttonExit.getTexture().dispose();

		buttonPlay_click.getTexture().dispose();
		buttonSelectMotor_click.getTexture().dispose();
		buttonHighScore_click.getTexture().dispose();
		buttonGuide_click.getTexture().dispose();
		buttonExit_click.getTexture().dispose();

		buttonSpeed.getTexture().dispose();
		kim_dong_ho.getTexture().dispose();
		pause.getTexture().dispose();
		resume.getTexture().dispose();
		quit.getTexture().dispose();
		speedImage.getTexture().dispose();
		scoreImage.getTexture().dispose();

		pause_click.getTexture().dispose();
		resume_click.getTexture().dispose();
		quit_click.getTexture().dispose();

		checkQuit.getTexture().dispose();
		yes.getTexture().dispose();
		no.getTexture().dispose();
		pauseImage.getTexture().dispose();
		readyImage.getTexture().dispose();
		gameoverImage.getTexture().dispose();

		selectBackground.getTexture().dispose();
		select_1.getTexture().dispose();
		select_2.getTexture().dispose();
		select_3.getTexture().dispose();
		locked.getTexture().dispose();
		left.getTexture().dispose();
		left_click.getTexture().dispose();
		right.getTexture().dispose();
		right_click.getTexture().dispose();

		highScore.getTexture().dispose();
		guide.getTexture().dispose();

		font_1.dispose();
		font_2.dispose();

		for (int i = 0; i < explosion.length; i++) {
			explosion[i].getTexture().dispose();
		}
		explosionAnimation = null;
		// Music and Sound objects hold native audio resources, so after this point none of them
		// may be played again.
		backgroundPlayMusic.dispose();
		buttonClick.dispose();
		tangtoc.dispose();
		dichuyen.dispose();
		vacham.dispose();
	}
}
