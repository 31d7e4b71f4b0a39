/*
 * Drives PlayScreen and WorldGame in one desktop window, started once for the class, and opens the
 * menu before each test. Screen tests press, tap, click and send keys through DesktopGame and read
 * private state by reflection. World tests build a fresh WorldGame on the render thread, set a
 * distance or timer and call update(0), so no time passes and only the value set decides what
 * happens. The P key starts and pauses a run.
 */
package sdc.media.motorbike.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static sdc.media.motorbike.DesktopGame.call;
import static sdc.media.motorbike.DesktopGame.click;
import static sdc.media.motorbike.DesktopGame.field;
import static sdc.media.motorbike.DesktopGame.frames;
import static sdc.media.motorbike.DesktopGame.key;
import static sdc.media.motorbike.DesktopGame.press;
import static sdc.media.motorbike.DesktopGame.release;
import static sdc.media.motorbike.DesktopGame.run;
import static sdc.media.motorbike.DesktopGame.screen;
import static sdc.media.motorbike.DesktopGame.tap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.physics.box2d.Body;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.concurrent.Callable;

import sdc.media.motorbike.Controller.Assets;
import sdc.media.motorbike.Controller.Setting;
import sdc.media.motorbike.Controller.WorldGame;
import sdc.media.motorbike.DesktopGame;
import sdc.media.motorbike.Model.Car;
import sdc.media.motorbike.Model.Motor;

/** The play screen and its world, run from the desktop start. */
public class PlayTest {

	@BeforeClass
	public static void start() throws Exception {
		DesktopGame.start("play");
	}

	@Before
	public void backToTheMenu() throws Exception {
		DesktopGame.open(ManagerScreen.SCREEN_MENU);
	}

	@Test
	public void aRunFromTheMenuEndsInACrashThenATouchOpensTheLoseScreen() throws Exception {
		// The menu's play button sits at 240,265 in window pixels, y from the top.
		tap(240, 265);
		PlayScreen play = (PlayScreen) screen();
		frames(5);
		assertEquals("GAME_READY", state(play));
		assertEquals(0, play.worldGame.timePlay, 0);
		// P moves the ready run into play.
		key(Input.Keys.P);
		assertEquals("GAME_RUNNING", state(play));
		// With no steering the run ends by itself; up to 3000 frames are allowed for the world to
		// report game over.
		for (int i = 0; i < 600 && play.worldGame.state != WorldGame.STATE.WORLD_GAME_OVER; i++) {
			frames(5);
		}
		// Two more frames let the screen take up the world's game over.
		frames(2);
		assertEquals("GAME_OVER", state(play));
		key(Input.Keys.P); // does not restart the ended run
		assertEquals("GAME_OVER", state(play));
		assertTrue(play.worldGame.timePlay > 0);
		// At the end the world's score is copied into Setting.score, where the lose screen finds
		// it.
		assertEquals(play.worldGame.score, Setting.score);
		Body bike = play.worldGame.motorbike.getBody();
		// The crashed bike spins, and has stopped turning once 2.6 seconds have passed since the
		// end.
		assertNotEquals(0, bike.getAngularVelocity(), 0);
		while (play.worldGame.timeOver < 2.6f) {
			frames(5);
		}
		assertEquals(0, bike.getAngularVelocity(), 0);

		// A real click, since the ended screen polls Gdx.input.justTouched() rather than taking
		// events from the input processor.
		click(240, 400);
		assertTrue(screen() instanceof LoseScreen);
	}

	@Test
	public void carsSpawnInTheirLanesOnTheirTimers() throws Exception {
		WorldGame world = world();
		// A new world starts with one car, of type 0, in the centre lane at x 0.
		Car first = world.activeCars.get(0);
		assertEquals(0, first.getBody().getPosition().x, 0);
		assertEquals(0, first.type);

		// car 1 alternates right and left, at 1000 units on map 1 and 900 on map 2
		assertEquals(4.8f, spawn(world, "car_1", 1000).getBody().getPosition().x, 1e-4);
		// slot is 3 after the right-lane car and 1 after the left-lane one.
		assertEquals(3, world.slot);
		Car left = spawn(world, "car_1", 1000);
		assertEquals(-4.8f, left.getBody().getPosition().x, 1e-4);
		assertEquals(2, left.type);
		assertEquals(1, world.slot);
		// At 999 the car 1 timer has not run out, so no car is added and the last car found is the
		// previous one.
		assertSame(left, spawn(world, "car_1", 999));
		// 40000 puts the world on map 2, where car 1 needs 900 and comes as type 3.
		world.distance = 40000;
		assertEquals(3, spawn(world, "car_1", 900).type);

		// car 3 keeps out of car 1's lane, and out of the centre while car 2 holds it
		for (int i = 0; i < 20; i++) {
			// The lane is random, so twenty tries: with car 1 last in the right lane, car 3 must
			// land at 0 or left of it.
			Car third = spawn(world, "car_3", 500);
			assertEquals(4, third.type);
			assertTrue(third.getBody().getPosition().x <= 0);
		}
		// Car 2 takes the centre lane, as type 0 or 1.
		Car centre = spawn(world, "car_2", 2000);
		assertEquals(0, centre.getBody().getPosition().x, 0);
		assertTrue(centre.type == 0 || centre.type == 1);
		// With car 2 holding the centre, car 3 is not added and the last car is still car 2.
		assertSame(centre, spawn(world, "car_3", 500));
	}

	@Test
	public void theMapChangesWithTheDistance() throws Exception {
		WorldGame world = world();
		// Map 1 below 40000, map 2 up to 100000, map 3 up to 180000, then back to map 1.
		float[] distances = { 39999, 40000, 99999, 100000, 179999, 180000 };
		int[] maps = { 1, 2, 2, 3, 3, 1 };
		for (int i = 0; i < maps.length; i++) {
			world.distance = distances[i];
			update(world);
			assertEquals(maps[i], world.map);
		}
	}

	@Test
	public void aCarLeavingTheBottomAddsTheSpeedToTheScore() throws Exception {
		WorldGame world = world();
		Car car = world.activeCars.get(0);
		// Moved to y -35, below the bottom of the road.
		car.getBody().setTransform(0, -35, 0);
		// On the first update the leaving car adds the speed, 3, to the score; on the next it is
		// gone from activeCars.
		world.speed = 3;
		update(world);
		assertEquals(3, world.score);
		update(world);
		assertFalse(world.activeCars.contains(car));
	}

	@Test
	public void onlyTheBikeTouchingACarOrAnEdgeEndsTheRun() throws Exception {
		// Each pair is made to touch in a fresh world, and one physics step shows whether the
		// contact listener ends the run.
		String[] pairs = { "car-car", "car-edge", "bike-car", "bike-edge", "bike-box" };
		boolean[] ends = { false, false, true, true, true };
		for (int i = 0; i < pairs.length; i++) {
			final String pair = pairs[i];
			boolean over = call(new Callable<Boolean>() {
				@Override
				public Boolean call() {
					WorldGame world = new WorldGame();
					Body car = world.activeCars.get(0).getBody();
					Body bike = world.motorbike.getBody();
					Body moved = pair.startsWith("bike") ? bike : car;
					if (pair.endsWith("car")) {
						// car-car needs a second car, added by running out the car 1 timer.
						Body other = pair.equals("car-car") ? addCar(world) : car;
						moved.setTransform(other.getPosition(), 0);
					} else if (pair.endsWith("edge")) {
						// x -19.2 puts the moved body on the left edge.
						moved.setTransform(-19.2f, 0, 0);
					} else {
						moved.setTransform(0, -39f, 0);
					}
					// One step of 1/60 s with 8 velocity and 3 position iterations is enough for
					// Box2D to report the contact.
					world.worldBox2D.step(1 / 60f, 8, 3);
					return world.contactListener.isGameOver;
				}
			});
			assertEquals(pair, ends[i], over);
		}
	}

	@Test
	public void aHeldTouchBoostsUpToFiveAndKeysWheelAndTiltSteer() throws Exception {
		PlayScreen play = running();
		// A held touch plays the boost sound in place of the moving sound.
		press(240, 400);
		assertTrue(Assets.tangtoc.isPlaying());
		assertFalse(Assets.dichuyen.isPlaying());
		// Moving startTime back ten seconds' worth of nanoseconds fakes a long hold; the speed is
		// capped at 5.
		play.worldGame.motorbike.startTime -= 10000000000L; // held for ten seconds
		frames(2);
		assertEquals(5, play.worldGame.speed, 0);
		release(240, 400);
		// Releasing drops the speed back to 1 and swaps the sounds back.
		assertEquals(1, play.worldGame.speed, 0);
		assertTrue(Assets.dichuyen.isPlaying());
		assertFalse(Assets.tangtoc.isPlaying());

		float x = play.worldGame.motorbike.getBody().getPosition().x;
		// D, A and S set right, left and idle; the bike's x is checked after them to show they
		// move nothing sideways here.
		key(Input.Keys.D);
		assertEquals(Motor.MoveState.MOVE_RIGHT, play.worldGame.motorbike.moveState);
		key(Input.Keys.A);
		assertEquals(Motor.MoveState.MOVE_LEFT, play.worldGame.motorbike.moveState);
		key(Input.Keys.S);
		assertEquals(Motor.MoveState.IDLE, play.worldGame.motorbike.moveState);
		assertEquals(x, play.worldGame.motorbike.getBody().getPosition().x, 1e-3); // no tilt here

		run(new Runnable() {
			@Override
			public void run() {
				// A scroll of 5 zooms both cameras to 1.2.
				Gdx.input.getInputProcessor().scrolled(5);
			}
		});
		assertEquals(1.2f, play.camera.zoom, 1e-4);
		assertEquals(1.2f, play.camera2.zoom, 1e-4);
	}

	@Test
	public void pauseFreezesEveryBodyAndLeavingTheAppPausesTheRun() throws Exception {
		PlayScreen play = running();
		// The pause button is at 60,770, near the window's bottom left; tapping it again resumes.
		tap(60, 770);
		assertEquals("GAME_PAUSE", state(play));
		float time = play.worldGame.timePlay;
		frames(3);
		assertEquals(time, play.worldGame.timePlay, 0);
		// While paused, play time stands still and every body in the world has zero velocity.
		for (Body body : play.worldGame.bodies) {
			assertEquals(0, body.getLinearVelocity().len(), 0);
		}
		tap(60, 770);
		assertEquals("GAME_RUNNING", state(play));
		key(Input.Keys.P);
		assertEquals("GAME_PAUSE", state(play));
		key(Input.Keys.P);

		run(new Runnable() {
			@Override
			public void run() {
				// The app's pause, as when the player leaves the app, pauses a running game.
				DesktopGame.game.pause();
			}
		});
		assertEquals("GAME_PAUSE", state(play));
	}

	@Test
	public void quitAsksToConfirmNoGoesOnAndYesEndsTheRun() throws Exception {
		PlayScreen play = running();
		// The quit button at 420,770 sets isQuit only while the run is paused.
		tap(420, 770); // quit only works while paused
		assertEquals(false, field(play, "isQuit"));
		key(Input.Keys.P);
		tap(420, 770);
		assertEquals(true, field(play, "isQuit"));
		assertEquals("GAME_PAUSE", state(play));
		// No, at 360,450, closes the question and resumes the run.
		tap(360, 450);
		assertEquals("GAME_RUNNING", state(play));
		assertEquals(false, field(play, "isQuit"));

		key(Input.Keys.P);
		tap(420, 770);
		// Yes, at 135,450, ends the run.
		tap(135, 450);
		assertEquals("GAME_OVER", state(play));
	}

	private static String state(PlayScreen play) throws Exception {
		return field(play, "state").toString();
	}

	/**
	 * Opens a new play screen and presses P, so the run is already going.
	 */
	private static PlayScreen running() throws Exception {
		DesktopGame.open(ManagerScreen.SCREEN_PLAY);
		key(Input.Keys.P);
		return (PlayScreen) screen();
	}

	private static WorldGame world() throws Exception {
		return call(new Callable<WorldGame>() {
			@Override
			public WorldGame call() {
				return new WorldGame();
			}
		});
	}

	private static void update(final WorldGame world) throws Exception {
		run(new Runnable() {
			@Override
			public void run() {
				world.update(0);
			}
		});
	}

	/** Sets a spawn timer and updates once; returns the car added last. */
	private static Car spawn(WorldGame world, String timer, float distance) throws Exception {
		if (timer.equals("car_1")) world.car_1_distance = distance;
		else if (timer.equals("car_2")) world.car_2_distance = distance;
		else world.car_3_distance = distance;
		update(world);
		// The car added last is at the end of activeCars; if none was added, this is the car that
		// was last before.
		return world.activeCars.get(world.activeCars.size() - 1);
	}

	/**
	 * Already runs on the render thread inside call(), so it updates the world directly.
	 */
	private static Body addCar(WorldGame world) {
		world.car_1_distance = 1000;
		world.update(0);
		return world.activeCars.get(world.activeCars.size() - 1).getBody();
	}
}
