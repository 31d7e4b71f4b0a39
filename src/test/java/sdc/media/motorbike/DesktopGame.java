package sdc.media.motorbike;

import static org.junit.Assume.assumeTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ScreenUtils;

import org.lwjgl.opengl.Display;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The desktop start as the tests run it: a 480x800 window of MotorBike under Xvfb, with work sent
 * to its render thread and touches sent to its input processor, where a touch goes.
 */
public class DesktopGame {
	public static final String ARCH = System.getProperty("os.arch");
	public static LwjglApplication app;
	public static MotorBike game;

	/** Starts the game with no saved preferences, in a home folder of its own. */
	public static void start(String name) throws Exception {
		assumeTrue("libGDX 0.9.9 ships desktop natives for x86 only, not for " + ARCH,
				ARCH.equals("amd64") || ARCH.equals("x86_64") || ARCH.equals("x86") || ARCH.equals("i386"));
		File home = new File("target/home-" + name).getAbsoluteFile();
		new File(home, ".prefs/speed_racing").delete();
		System.setProperty("user.home", home.getPath());
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.width = 480;
		cfg.height = 800;
		cfg.useGL20 = true;
		cfg.forceExit = false;
		game = new MotorBike();
		app = new LwjglApplication(game, cfg);
		for (int i = 0; i < 200 && (Gdx.app == null || game.getScreen() == null); i++) {
			Thread.sleep(50);
		}
		frames(2);
	}

	public static <T> T call(final Callable<T> work) throws Exception {
		final Object[] result = new Object[2];
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					result[0] = work.call();
				} catch (Throwable e) {
					result[1] = e;
				}
				done.countDown();
			}
		});
		if (!done.await(20, TimeUnit.SECONDS)) throw new AssertionError("render thread did not answer");
		if (result[1] != null) throw new AssertionError(result[1]);
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}

	public static void run(final Runnable work) throws Exception {
		call(new Callable<Void>() {
			@Override
			public Void call() {
				work.run();
				return null;
			}
		});
	}

	/** Waits for n frames to be rendered. */
	public static void frames(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			run(new Runnable() {
				@Override
				public void run() {
				}
			});
		}
	}

	public static Screen screen() throws Exception {
		return call(new Callable<Screen>() {
			@Override
			public Screen call() {
				return game.getScreen();
			}
		});
	}

	/** Opens a screen as the game's own code does, through its ManagerScreen. */
	public static void open(final int screen) throws Exception {
		run(new Runnable() {
			@Override
			public void run() {
				MotorBike.getManagerScreen().createScreen(screen);
			}
		});
	}

	/** A touch at x, y in window pixels, y from the top, pressed, then released a frame later. */
	public static void tap(float x, float y) throws Exception {
		press(x, y);
		release(x, y);
	}

	public static void press(final float x, final float y) throws Exception {
		run(new Runnable() {
			@Override
			public void run() {
				Gdx.input.getInputProcessor().touchDown((int) x, (int) y, 0, 0);
			}
		});
		frames(1);
	}

	public static void release(final float x, final float y) throws Exception {
		run(new Runnable() {
			@Override
			public void run() {
				Gdx.input.getInputProcessor().touchUp((int) x, (int) y, 0, 0);
			}
		});
		frames(2);
	}

	/** Taps the middle of an actor, where the player sees it. */
	public static void tap(Actor actor) throws Exception {
		Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tap(middle.x, 800 - middle.y);
	}

	public static void key(final int keycode) throws Exception {
		run(new Runnable() {
			@Override
			public void run() {
				Gdx.input.getInputProcessor().keyDown(keycode);
			}
		});
		frames(2);
	}

	/** A real mouse click on the window, for code that polls Gdx.input.justTouched(). */
	public static void click(int x, int y) throws Exception {
		Robot robot = new Robot();
		robot.mouseMove(Display.getX() + x, Display.getY() + y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		frames(2);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		frames(2);
	}

	/** The colour, as 0xRRGGBB, at x, y (y from the top) once the current screen has drawn. */
	public static int pixel(final int x, final int y) throws Exception {
		return call(new Callable<Integer>() {
			@Override
			public Integer call() {
				game.getScreen().render(0);
				byte[] rgba = ScreenUtils.getFrameBufferPixels(x, 800 - y, 1, 1, false);
				return (rgba[0] & 0xff) << 16 | (rgba[1] & 0xff) << 8 | (rgba[2] & 0xff);
			}
		});
	}

	/** Asserts the colour at x, y is rgb, within the window's rounding. */
	public static void assertColour(int rgb, int x, int y) throws Exception {
		int seen = pixel(x, y);
		for (int shift = 0; shift < 24; shift += 8) {
			if (Math.abs((seen >> shift & 0xff) - (rgb >> shift & 0xff)) > 6) {
				throw new AssertionError(String.format("expected %06x at %d,%d but saw %06x", rgb, x, y, seen));
			}
		}
	}

	public static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
