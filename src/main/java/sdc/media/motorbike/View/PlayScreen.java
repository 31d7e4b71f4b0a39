/*
 * Runs one play session of the motorbike game as a libGDX screen. show() builds a fresh WorldGame
 * and a second camera scaled to metres, then installs an input processor. Its press handlers only
 * set highlight and boost flags; its release handlers commit pause, resume and quit changes to the
 * shared state field. Each render frame advances the state machine through update, paints the
 * background and HUD, steps the Box2D world, draws body sprites and overlays, then rescales the
 * car and bike sprites. A tap once the game is over hands control to the lose screen through the
 * screen manager.
 */
package sdc.media.motorbike.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import sdc.media.motorbike.Controller.Assets;
import sdc.media.motorbike.Controller.Constant;
import sdc.media.motorbike.Controller.MyInputProcessor;
import sdc.media.motorbike.Controller.Setting;
import sdc.media.motorbike.Controller.WorldGame;
import sdc.media.motorbike.Model.Car;
import sdc.media.motorbike.Model.Motor;
import sdc.media.motorbike.Model.UserData;
import sdc.media.motorbike.MotorBike;

/**
 * Both drawing passes share the batch and camera inherited from BaseScreen. The batch's projection
 * is therefore switched between camera2, in metres, and camera, in pixels, within a single frame.
 */
public class PlayScreen extends BaseScreen {

	/**
	 * Only this class writes the private state field. READY becomes RUNNING on a tap or P. RUNNING
	 * and PAUSE swap through the pause button or P. RUNNING moves to LEVEL_END or GAME_OVER when
	 * WorldGame reports it, and the quit dialog's left answer moves PAUSE to GAME_OVER. No code
	 * here leaves GAME_LEVEL_END.
	 */
	public enum STATE {
		GAME_READY, GAME_RUNNING, GAME_PAUSE, GAME_LEVEL_END, GAME_OVER
	}

	/**
	 * Holds the physics world, the motorbike, the active cars and the score. show() replaces it
	 * with a new instance each time the screen is shown.
	 */
	public WorldGame worldGame;
	private STATE state;
	/**
	 * Copy of worldGame.score that the HUD prints; it is written into Setting.score when the world
	 * reports game over.
	 */
	private int lastScore;
	/**
	 * True from a boosting press in the running state until the next release. updateRunning turns
	 * the time held into worldGame.speed.
	 */
	private boolean isSpeed;
	/**
	 * True while the quit confirmation dialog is open. Releasing on the bottom-right button while
	 * paused sets it, and either dialog answer clears it.
	 */
	private boolean isQuit;
	/**
	 * Pressed-look flags, set by touchDown over a button and cleared by the matching release;
	 * drawSpriteToBody reads them to choose the highlighted image.
	 */
	private boolean isPauseClick;
	private boolean isResumeClick;
	private boolean isQuitClick;
	public OrthographicCamera camera2;

	@Override
	public void show() {
		super.show();

		if(Setting.soundEnabled){
			Assets.backgroundPlayMusic.pause();
			Assets.dichuyen.play();   
		}else{
			Assets.backgroundPlayMusic.pause();
			Assets.dichuyen.pause();
		}

		state = STATE.GAME_READY;
		worldGame = new WorldGame();
		// The viewport is the screen size divided by PIXEL_PER_METER, so this camera works in
		// world metres. For example, 480 px at 100 px per metre gives 4.8 m.
		camera2 = new OrthographicCamera(Gdx.graphics.getWidth() / Constant.PIXEL_PER_METER,Gdx.graphics.getHeight() / Constant.PIXEL_PER_METER);
		lastScore = worldGame.score;
		available = Gdx.input.isPeripheralAvailable(Input.Peripheral.Accelerometer);
		orientation = Gdx.input.getNativeOrientation();

		// Touch y arrives from libGDX with its origin at the top of the screen. The
		// bottom-of-screen checks below therefore test y against getHeight() minus a scaled
		// margin.
		Gdx.input.setInputProcessor(new MyInputProcessor() {
			@Override
			public boolean keyDown(int keycode) {
				switch (keycode) {
				// D, A and S set the bike's move state in every game state, including ready and
				// pause.
				case Input.Keys.D:
					worldGame.motorbike.moveState = Motor.MoveState.MOVE_RIGHT;
					break;
				case Input.Keys.A:
					worldGame.motorbike.moveState = Motor.MoveState.MOVE_LEFT;
					break;
				case Input.Keys.S:
					worldGame.motorbike.moveState = Motor.MoveState.IDLE;
					break;
				// P toggles pause from running and starts the run from ready or pause; once the
				// run is over it does nothing.
				case Input.Keys.P:
					if (state == STATE.GAME_RUNNING) {
						state = STATE.GAME_PAUSE;
					} else if (state == STATE.GAME_READY || state == STATE.GAME_PAUSE) {
						state = STATE.GAME_RUNNING;
					}
					break;
				default:
					break;
				}
				// Returning true marks every key as handled, including keys that fall to default.
				return true;
			}

			@Override
			public boolean touchDown(int screenX, int y, int pointer, int button) {
				// Bottom-left button zone: x from 0 to 200*sizeX and the lowest 100*sizeY pixels.
				// With sizeY 1 on an 800 px screen, y runs from 700 to 800. A press there only
				// sets the highlight flag; the state changes on release.
				if (screenX >= 0 && screenX <= 200 * worldGame.sizeX && y >= Gdx.graphics.getHeight() - 100
						* worldGame.sizeY && y <= Gdx.graphics.getHeight()) {
					if (!isQuit && (state == STATE.GAME_RUNNING || state == STATE.GAME_PAUSE)) {
						if (state == STATE.GAME_RUNNING) {
							isPauseClick = true;
						} else {
							isResumeClick = true;
						}
					}

				} else if (screenX >= Gdx.graphics.getWidth() - 200 * worldGame.sizeX && screenX <= Gdx.graphics.getWidth()
						&& y >= Gdx.graphics.getHeight() - 100 * worldGame.sizeY && y <= Gdx.graphics.getHeight()) {
					if (!isQuit && state == STATE.GAME_PAUSE) {
						isQuitClick = true;
					}
				} else if (state == STATE.GAME_PAUSE) {
					if (screenX >= (50 * worldGame.sizeX) && screenX <= (220 * worldGame.sizeX) && y >= (400 * worldGame.sizeY) && y <= (500 * worldGame.sizeY)) {
						isResumeClick = true;
					} else if (screenX >= (280 * worldGame.sizeX) && screenX <= (440 * worldGame.sizeX) && y >= 400 * worldGame.sizeY && y <= 500 * worldGame.sizeY) {
						isQuitClick = true;
					}
				} else if (state == STATE.GAME_RUNNING) {	
					// The start is stamped only while startTime is 0. updateRunning measures the
					// boost duration from this stamp.
					if (worldGame.motorbike.startTime == 0) {
						worldGame.motorbike.startTime = System.nanoTime();
					}
					Assets.dichuyen.pause();
					Assets.tangtoc.play();
					isSpeed = true;
				}
				return super.touchDown(screenX, y, pointer, button);
			}

			@Override
			public boolean touchUp(int screenX, int y, int pointer, int button) {
				// The release zone reaches 150*sizeY up, taller than the 100*sizeY press zone. A
				// release there toggles running and pause even if no press in the zone came before
				// it.
				if (screenX >= 0 && screenX <= 200 * worldGame.sizeX && y >= Gdx.graphics.getHeight() - 150 * worldGame.sizeY && y <= Gdx.graphics.getHeight()) {
					if (!isQuit && (state == STATE.GAME_RUNNING || state == STATE.GAME_PAUSE)) {
						if (state == STATE.GAME_RUNNING) {
							state = STATE.GAME_PAUSE;
							isPauseClick = false;
						} else {
							state = STATE.GAME_RUNNING;
							isResumeClick = false;
						}
					}

				} else if (screenX >= Gdx.graphics.getWidth() - 200 * worldGame.sizeX && screenX <= Gdx.graphics.getWidth()
						&& y >= Gdx.graphics.getHeight() - 100 * worldGame.sizeY && y <= Gdx.graphics.getHeight()) {
					if (!isQuit && state == STATE.GAME_PAUSE) {
						isQuit = true;
						isQuitClick = false;
					}
				} else if (state == STATE.GAME_PAUSE) {
					if (screenX >= (50 * worldGame.sizeX) && screenX <= (220 * worldGame.sizeX) && y >= (400 * worldGame.sizeY) && y <= (500 * worldGame.sizeY)) {
						if (isQuit) {
							state = STATE.GAME_OVER;
							isQuit = false;
							isQuitClick = false;
						}
					} else if (screenX >= (280 * worldGame.sizeX) && screenX <= (440 * worldGame.sizeX) && y >= (400 * worldGame.sizeY) && y <= (500 * worldGame.sizeY)) {
						if (isQuit) {
							state = STATE.GAME_RUNNING;
							isQuit = false;
							isQuitClick = false;
						}
					}
				}
				// Any release ends a boost, wherever it lands, and swaps the two sounds back;
				// after a crash the sounds stay paused.
				if (isSpeed && state != STATE.GAME_OVER) {
					Assets.dichuyen.play();
					Assets.tangtoc.pause();
					worldGame.motorbike.restartTime();
					isSpeed = false;
				}
				return super.touchUp(screenX, y, pointer, button);
			}

			@Override
			public boolean scrolled(int amount) {
				// One scroll notch, amount 1, adds 0.04 to the zoom. Both cameras change together,
				// so the metre-space sprites and the pixel-space overlays keep the same relative
				// scale.
				camera.zoom += (amount / 25.0f);
				camera.update();
				camera2.zoom += (amount / 25.0f);
				camera2.update();
				return true;
			}
		});
	}

	@Override
	public void render(float delta) {
		// Order per frame: game logic, then background and HUD, then the physics step, then body
		// sprites and overlays. scaleObject runs last, so a new scale shows on the next frame's
		// draw.
		super.render(delta);

		update(delta);
		draw(delta);

		worldGame.debugRenderer.render(worldGame.worldBox2D, camera2.combined);
		// These flags are set after the render call above, so they take effect from the following
		// frame on.
		worldGame.debugRenderer.setDrawInactiveBodies(false);
		worldGame.debugRenderer.setDrawBodies(false);
		// One fixed step per rendered frame, not scaled by delta, and taken in every state. This
		// is why updatePause has to keep zeroing velocities.
		worldGame.worldBox2D.step(Constant.WORLD_STEP, Constant.WORLD_VELOCITY_ITERATION, Constant.WORLD_POSITION_ITERATION);
		drawSpriteToBody();//Hàm vẽ hình ảnh đè lên trên các Body

		scaleObject();
	}

	boolean available;
	Input.Orientation orientation;

	/**
	 * Car scale is |HEIGHT/2 - y| / HEIGHT + 0.5, capped at 1. With HEIGHT 10, a car at y 5 gets
	 * 0.5, and a car at y 0 or lower gets 1.
	 */
	private void scaleObject() {
		for (Car car : worldGame.activeCars) {
			float s = (Math.abs(worldGame.HEIGHT / 2.0f - car.getBody().getPosition().y)) / worldGame.HEIGHT + 0.5f;
			if (s >= 1.0f) {
				s = 1.0f;
			}
			car.getSprite().setScale(s, s);

		}
		// This reduces to 0.5 - spriteY * PIXEL_PER_METER / screenHeight. With 800 px and 100 px
		// per metre, y -4 gives 1.0 and y -2 gives 0.75. There is no lower bound, so y at or above
		// 4 gives zero or a negative scale.
		float s = (-worldGame.motorbike.getSprite().getY() + Gdx.graphics.getHeight() / 2.0f / Constant.PIXEL_PER_METER) * Constant.PIXEL_PER_METER / Gdx.graphics.getHeight();
		if (s >= 1.0f) {
			s = 1.0f;
		}
		worldGame.motorbike.getSprite().setScale(s, s);
	}

	private void update(float deltaTime) {
		// Caps one frame at 0.1 s, so a stall of 0.5 s advances the timers and the world update by
		// only 0.1 s.
		if (deltaTime > 0.1f) {
			deltaTime = 0.1f;
		}

		switch (state) {
		case GAME_READY:
			updateReady(deltaTime);
			break;
		case GAME_RUNNING:
			updateRunning(deltaTime);
			break;
		case GAME_PAUSE:
			updatePause(deltaTime);
			break;
		case GAME_LEVEL_END:
			updateLevelEnd(deltaTime);
			break;
		case GAME_OVER:
			updateGameOver(deltaTime);
			break;
		default:
			break;
		}
	}

	private void updateReady(float deltaTime) {
		// A tap polled here starts the run. The tap's touchDown callback saw the READY state, so
		// it did not also start a boost.
		if (Gdx.input.justTouched()) {
			state = STATE.GAME_RUNNING;
		}
	}

	private void updateRunning(float deltatime) {
		System.gc();
		// Only Android and Desktop builds advance the world model. Other platforms still run the
		// timers and boost logic below.
		Application.ApplicationType apptype = Gdx.app.getType();
		if (apptype == Application.ApplicationType.Android || apptype == Application.ApplicationType.Desktop) {
			worldGame.update(deltatime);

		}

		worldGame.timePlay += deltatime;
		// Speed is 1 plus the seconds held, capped at 5. Holding 2.5 s gives 3.5, and holding 6 s
		// gives 5. Without a boost, speed resets to 1.
		if (isSpeed) {
			worldGame.motorbike.endTime = System.nanoTime();
			worldGame.timeSpeed = (float) ((worldGame.motorbike.endTime - worldGame.motorbike.startTime) / 1000000000.0);
			worldGame.speed = worldGame.timeSpeed + 1;
			if (worldGame.speed > 5) {
				worldGame.speed = 5;
			}
		} else {
			worldGame.timeSpeed = 0;
			worldGame.speed = 1;
		}

		if (worldGame.score != lastScore) {
			lastScore = worldGame.score;
		}

		// The level-end and game-over checks are separate ifs, so both run in the same frame, each
		// disposing the world when it matches.
		if (worldGame.state == WorldGame.STATE.WORLD_NEXT_LEVEL) {
			state = STATE.GAME_LEVEL_END;
			System.gc();
			worldGame.dispose();
		}
		if (worldGame.state == WorldGame.STATE.WORLD_GAME_OVER) {
			state = STATE.GAME_OVER;
			Setting.score = lastScore;
			System.gc();
			worldGame.dispose();
		} 
	}

	private void updatePause(float deltaTime) {
		//Dừng tất cả các chuyển động trên World
		for(Body body: worldGame.bodies){
			body.setLinearVelocity(0.0f, 0.0f);
		}
	}

	private void updateLevelEnd(float deltaTime) {
	}

	private void updateGameOver(float deltaTime) {
		// Keeping speed at 1 hides the bike's lights, which need speed above 1, and brings the HUD
		// needle back to its rest angle.
		Assets.dichuyen.pause();
		Assets.tangtoc.pause();
		worldGame.speed = 1;
		worldGame.timeOver += deltaTime;
		// For the first 2.5 s the bike spins at pi/2 rad/s, which adds up to 225 degrees, and
		// loses its vertical velocity while keeping its horizontal drift. The spin is positive to
		// the right of x 0 and negative otherwise. After that the body is held still.
		if(worldGame.timeOver < 2.5f){
			if(worldGame.motorbike.getBody().getPosition().x > 0){
				worldGame.motorbike.getBody().setAngularVelocity((float)Math.PI / 2);	
			}else{
				worldGame.motorbike.getBody().setAngularVelocity(-(float)Math.PI / 2);
			}
			Vector2 vel = worldGame.motorbike.getBody().getLinearVelocity();
			vel.y = 0;
			worldGame.motorbike.getBody().setLinearVelocity(vel);
		}else{
			worldGame.motorbike.getBody().setAngularVelocity(0);
			worldGame.motorbike.getBody().setLinearVelocity(0.0f, 0.0f);
		}
		System.gc();
		// Any tap goes to the lose screen, even while the spin is still running.
		if (Gdx.input.justTouched()) {
			MotorBike.getManagerScreen().createScreen(ManagerScreen.SCREEN_LOSE);
		}
	}

	private void draw(float deltaTime) {
		batch.begin();
		float width_cam = camera.viewportWidth;
		float height_cam = camera.viewportHeight;
		float width;
		float height;
		
		//Vẽ bản đồ và cây hay đèn
		if (worldGame.map == 1) {
			batch.draw(Assets.map_1, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			width = Assets.tree.getRegionWidth() * worldGame.sizeX;
			height = Assets.tree.getRegionHeight() * worldGame.sizeY;
			batch.draw(Assets.tree, (90 * worldGame.sizeX) - worldGame.x_tree, height_cam * 1.5f - worldGame.y_tree, width, height);
			batch.draw(Assets.tree, 10 * worldGame.sizeX - worldGame.x_tree, height_cam - worldGame.y_tree, width, height);
			batch.draw(Assets.tree, 0 - width / 2 - worldGame.x_tree, height_cam / 2 - worldGame.y_tree, width, height);
			// The right column mirrors the left across the screen. With width_cam 480, width 40,
			// sizeX 1 and offset 0, a left x of 90 gives a right x of 350, whose right edge sits
			// 90 px from the edge.
			batch.draw(Assets.tree, width_cam - width - (90 * worldGame.sizeX - worldGame.x_tree), height_cam * 1.5f - worldGame.y_tree, width, height);
			batch.draw(Assets.tree, width_cam - width - (10 * worldGame.sizeX - worldGame.x_tree), height_cam - worldGame.y_tree, width, height);
			batch.draw(Assets.tree, width_cam - width - (0 - width / 2 - worldGame.x_tree), height_cam / 2 - worldGame.y_tree, width, height);
		} else if (worldGame.map == 2) {
			batch.draw(Assets.map_2, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			width = Assets.den_ham.getRegionWidth() * worldGame.sizeX;
			height = Assets.den_ham.getRegionHeight() * worldGame.sizeY;
			batch.draw(Assets.den_ham, 210 * worldGame.sizeX - worldGame.x_den_ham, height_cam * 1.5f - worldGame.y_den_ham, width, height);
			batch.draw(Assets.den_ham, 150 * worldGame.sizeX - worldGame.x_den_ham, height_cam * 1.25f - worldGame.y_den_ham, width, height);
			batch.draw(Assets.den_ham, 90 * worldGame.sizeX - worldGame.x_den_ham, height_cam - worldGame.y_den_ham, width, height);
			batch.draw(Assets.den_ham, 30 * worldGame.sizeX - worldGame.x_den_ham, height_cam * 0.75f - worldGame.y_den_ham, width, height);
			batch.draw(Assets.den_ham, 0 - width / 2 - worldGame.x_den_ham, height_cam / 2 - worldGame.y_den_ham, width, height);
			batch.draw(Assets.den_ham, width_cam - width - (210 * worldGame.sizeX - worldGame.x_den_ham), height_cam * 1.5f - worldGame.y_den_ham, width, height);
			batch.draw(Assets.den_ham, width_cam - width - (150 * worldGame.sizeX - worldGame.x_den_ham), height_cam * 1.25f - worldGame.y_den_ham, width, height);
			batch.draw(Assets.den_ham, width_cam - width - (90 * worldGame.sizeX - worldGame.x_den_ham), height_cam - worldGame.y_den_ham, width, height);
			batch.draw(Assets.den_ham, width_cam - width - (30 * worldGame.sizeX - worldGame.x_den_ham), height_cam * 0.75f - worldGame.y_den_ham, width, height);
			batch.draw(Assets.den_ham, width_cam - width - (0 - width / 2 - worldGame.x_den_ham), height_cam / 2 - worldGame.y_den_ham, width, height);
			// These four lamps ignore the scroll offsets, so they stay fixed on screen.
			batch.draw(Assets.den_ham, 10 * worldGame.sizeX, height_cam * 0.95f, width, height);
			batch.draw(Assets.den_ham, -35 * worldGame.sizeX, height_cam * 0.87f, width, height);
			batch.draw(Assets.den_ham, width_cam - width - 5 * worldGame.sizeX, height_cam * 0.95f, width, height);
			batch.draw(Assets.den_ham, width_cam - width - (-35 * worldGame.sizeX), height_cam * 0.87f, width, height);
		} else {
			batch.draw(Assets.map_3, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			width = Assets.den_duong.getRegionWidth() * worldGame.sizeX;
			height = Assets.den_duong.getRegionHeight() * worldGame.sizeY;
			batch.draw(Assets.den_duong, 210 * worldGame.sizeX - worldGame.x_den_duong, height_cam * 1.5f - worldGame.y_den_duong, width, height);
			batch.draw(Assets.den_duong, 150 * worldGame.sizeX - worldGame.x_den_duong, height_cam * 1.25f - worldGame.y_den_duong, width, height);
			batch.draw(Assets.den_duong, 90 * worldGame.sizeX - worldGame.x_den_duong, height_cam - worldGame.y_den_duong, width, height);
			batch.draw(Assets.den_duong, 30 * worldGame.sizeX - worldGame.x_den_duong, height_cam * 0.75f - worldGame.y_den_duong, width, height);
			batch.draw(Assets.den_duong, 0 - width / 2 - worldGame.x_den_duong, height_cam / 2 - worldGame.y_den_duong, width, height);

			batch.draw(Assets.den_duong_flip, width_cam - width - (210 * worldGame.sizeX - worldGame.x_den_duong), height_cam * 1.5f - worldGame.y_den_duong, width, height);
			batch.draw(Assets.den_duong_flip, width_cam - width - (150 * worldGame.sizeX - worldGame.x_den_duong), height_cam * 1.25f - worldGame.y_den_duong, width, height);
			batch.draw(Assets.den_duong_flip, width_cam - width - (90 * worldGame.sizeX - worldGame.x_den_duong), height_cam - worldGame.y_den_duong, width, height);
			batch.draw(Assets.den_duong_flip, width_cam - width - (30 * worldGame.sizeX - worldGame.x_den_duong), height_cam * 0.75f - worldGame.y_den_duong, width, height);
			batch.draw(Assets.den_duong_flip, width_cam - width - (0 - width / 2 - worldGame.x_den_duong), height_cam / 2 - worldGame.y_den_duong, width, height);
		}
		// Centred horizontally at the bottom: half the viewport width minus half the scaled region
		// width.
		batch.draw(Assets.buttonSpeed, camera.viewportWidth / 2 - Assets.buttonSpeed.getRegionWidth() * worldGame.sizeX / 2, 0, Assets.buttonSpeed.getRegionWidth() * worldGame.sizeX, Assets.buttonSpeed.getRegionHeight() * worldGame.sizeY);


		// Both branches give 45 * (3 - speed) degrees about the needle's bottom-left corner. Speed
		// 1 gives 90, speed 3 gives 0 and speed 5 gives -90.
		if (worldGame.speed <= 3) {
			batch.draw(Assets.kim_dong_ho, camera.viewportWidth / 2 - Assets.kim_dong_ho.getRegionWidth() * worldGame.sizeX / 2, 25 * worldGame.sizeY, 0, 0, Assets.kim_dong_ho.getRegionWidth() * worldGame.sizeX, Assets.kim_dong_ho.getRegionHeight() * worldGame.sizeY,
					1, 1, 45 * (3 - worldGame.speed));
		} else {
			batch.draw(Assets.kim_dong_ho, camera.viewportWidth / 2 - Assets.kim_dong_ho.getRegionWidth() * worldGame.sizeX / 2, 25 * worldGame.sizeY, 0, 0, Assets.kim_dong_ho.getRegionWidth() * worldGame.sizeX, Assets.kim_dong_ho.getRegionHeight() * worldGame.sizeY,
					1, 1, -45 * (worldGame.speed - 3));
		}

		//Draw text
		Assets.font_2.setScale(worldGame.sizeX, worldGame.sizeY);
		Assets.font_2.draw(batch, lastScore + "", 150 * worldGame.sizeX, camera.viewportHeight - 130 * worldGame.sizeY);
		// Speed is cut to an integer for display, so 3.7 shows as 3.
		Assets.font_2.draw(batch, (int) worldGame.speed + "", 430 * worldGame.sizeX, camera.viewportHeight - 130 * worldGame.sizeY);

		// The labels are drawn after the numbers, so they paint over the text wherever the two
		// overlap.
		batch.draw(Assets.scoreImage, 10 * worldGame.sizeX, camera.viewportHeight - 162 * worldGame.sizeY, Assets.scoreImage.getRegionWidth() * worldGame.sizeX, Assets.scoreImage.getRegionHeight() * worldGame.sizeY);
		batch.draw(Assets.speedImage, 300 * worldGame.sizeX, camera.viewportHeight - 160 * worldGame.sizeY, Assets.speedImage.getRegionWidth() * worldGame.sizeX, Assets.speedImage.getRegionHeight() * worldGame.sizeY);

		batch.end();

	}

	
	private void drawSpriteToBody(){	
		/**
		 * Vẽ WORLD
		 */
		
		batch.setProjectionMatrix(camera2.combined);
		batch.begin();
//Lây tất cả các Body đang tồn tại trong World
		worldGame.worldBox2D.getBodies(worldGame.bodies);

		for (Body body : worldGame.bodies) {
			// Only active bodies whose user data is a UserData with a sprite are drawn. Each
			// sprite is centred on its body and turned from radians to degrees.
			if (body.getUserData() != null && body.getUserData() instanceof UserData && body.isActive()) {
// Nếu Body đang Active và có UserData
				UserData userData = (UserData) body.getUserData();
				Sprite sprite = userData.getSprite();
				if (sprite != null) {
					sprite.setPosition(body.getPosition().x - sprite.getWidth() / 2, body.getPosition().y - sprite.getHeight() / 2);
					sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
					sprite.draw(batch);
				}
			}
		}
		batch.end();
		
		/**
		 * Xong vẽ WORLD
		 */
		
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// World positions become pixels by adding half the world size and multiplying by
		// PIXEL_PER_METER. With WIDTH 4.8 and 100 px per metre, x 0 maps to 240 px. Direction 1
		// draws the left indicator, 2 the right one and 0 both; other values draw none.
		for (Car car : worldGame.activeCars) {
			if (car.direction == 1) {
				batch.draw(Assets.xi_nhan, (car.getBody().getPosition().x + worldGame.WIDTH / 2) * Constant.PIXEL_PER_METER - car.getWidth() / 1.5f, (car.getBody().getPosition().y + worldGame.HEIGHT / 2) * Constant.PIXEL_PER_METER - car.getHeight(),
						Assets.xi_nhan.getRegionWidth() * worldGame.sizeX, Assets.xi_nhan.getRegionHeight() * worldGame.sizeY);
			} else if (car.direction == 2) {
				batch.draw(Assets.xi_nhan, (car.getBody().getPosition().x + worldGame.WIDTH / 2) * Constant.PIXEL_PER_METER, (car.getBody().getPosition().y + worldGame.HEIGHT / 2) * Constant.PIXEL_PER_METER - car.getHeight(),
						Assets.xi_nhan.getRegionWidth() * worldGame.sizeX, Assets.xi_nhan.getRegionHeight() * worldGame.sizeY);
			} else if (car.direction == 0) {
				batch.draw(Assets.xi_nhan, (car.getBody().getPosition().x + worldGame.WIDTH / 2) * Constant.PIXEL_PER_METER - car.getWidth() / 1.5f, (car.getBody().getPosition().y + worldGame.HEIGHT / 2) * Constant.PIXEL_PER_METER - car.getHeight(),
						Assets.xi_nhan.getRegionWidth() * worldGame.sizeX, Assets.xi_nhan.getRegionHeight() * worldGame.sizeY);
				batch.draw(Assets.xi_nhan, (car.getBody().getPosition().x + worldGame.WIDTH / 2) * Constant.PIXEL_PER_METER, (car.getBody().getPosition().y + worldGame.HEIGHT / 2) * Constant.PIXEL_PER_METER - car.getHeight(),
						Assets.xi_nhan.getRegionWidth() * worldGame.sizeX, Assets.xi_nhan.getRegionHeight() * worldGame.sizeY);
			}
		}


		// Bike lights appear only while it is alive and boosting, since speed is above 1 only
		// then. Up to speed 3 the first image set is used, and above that the second set, raised
		// by 5*sizeY.
		if (worldGame.motorbike.getState() != sdc.media.motorbike.Model.Object.STATE.DIE && worldGame.speed > 1) {
			if (worldGame.speed <= 3) {
				batch.draw(Assets.den_oto, (worldGame.motorbike.getBody().getPosition().x + worldGame.WIDTH / 2) * Constant.PIXEL_PER_METER - worldGame.motorbike.getWidth() / 1.6f, (worldGame.motorbike.getBody().getPosition().y  + worldGame.HEIGHT / 2) * Constant.PIXEL_PER_METER,
						Assets.den_oto.getRegionWidth() * worldGame.sizeX, Assets.den_oto.getRegionHeight() * worldGame.sizeY);

				batch.draw(Assets.xi_nhan, (worldGame.motorbike.getBody().getPosition().x + worldGame.WIDTH / 2) * Constant.PIXEL_PER_METER - worldGame.motorbike.getWidth() / 1.5f, (worldGame.motorbike.getBody().getPosition().y + worldGame.HEIGHT / 2) * Constant.PIXEL_PER_METER - worldGame.motorbike.getHeight(),
						Assets.xi_nhan.getRegionWidth() * worldGame.sizeX, Assets.xi_nhan.getRegionHeight() * worldGame.sizeY);

				batch.draw(Assets.xi_nhan, (worldGame.motorbike.getBody().getPosition().x + worldGame.WIDTH / 2) * Constant.PIXEL_PER_METER, (worldGame.motorbike.getBody().getPosition().y + worldGame.HEIGHT / 2) * Constant.PIXEL_PER_METER - worldGame.motorbike.getHeight(),
						Assets.xi_nhan.getRegionWidth() * worldGame.sizeX, Assets.xi_nhan.getRegionHeight() * worldGame.sizeY);
			} else {
				batch.draw(Assets.den_oto_2, (worldGame.motorbike.getBody().getPosition().x + worldGame.WIDTH / 2) * Constant.PIXEL_PER_METER - worldGame.motorbike.getWidth() / 1.6f, (worldGame.motorbike.getBody().getPosition().y + worldGame.HEIGHT / 2) * Constant.PIXEL_PER_METER + 5 * worldGame.sizeY,
						Assets.den_oto_2.getRegionWidth() * worldGame.sizeX, Assets.den_oto_2.getRegionHeight() * worldGame.sizeY);

				batch.draw(Assets.xi_nhan_2, (worldGame.motorbike.getBody().getPosition().x + worldGame.WIDTH / 2) * Constant.PIXEL_PER_METER - worldGame.motorbike.getWidth() / 1.5f, (worldGame.motorbike.getBody().getPosition().y + worldGame.HEIGHT / 2) * Constant.PIXEL_PER_METER - worldGame.motorbike.getHeight(),
						Assets.xi_nhan_2.getRegionWidth() * worldGame.sizeX, Assets.xi_nhan_2.getRegionHeight() * worldGame.sizeY);

				batch.draw(Assets.xi_nhan_2, (worldGame.motorbike.getBody().getPosition().x + worldGame.WIDTH / 2) * Constant.PIXEL_PER_METER, (worldGame.motorbike.getBody().getPosition().y + worldGame.HEIGHT / 2) * Constant.PIXEL_PER_METER - worldGame.motorbike.getHeight(),
						Assets.xi_nhan_2.getRegionWidth() * worldGame.sizeX, Assets.xi_nhan_2.getRegionHeight() * worldGame.sizeY);
			}
		}

		Assets.font_2.setScale(worldGame.sizeX, worldGame.sizeY);

		// Dialog images line up horizontally with the touch boxes: the left choice is drawn at x
		// 50 and the right at x 280, matching 50 to 220 and 280 to 440.
		if (state == STATE.GAME_PAUSE) {
			if (isQuit) {
				batch.draw(Assets.checkQuit, 20 * worldGame.sizeX, 400 * worldGame.sizeY, Assets.checkQuit.getRegionWidth() * worldGame.sizeX, Assets.checkQuit.getRegionHeight() * worldGame.sizeY);
				batch.draw(Assets.yes, 50 * worldGame.sizeX, 320 * worldGame.sizeY, Assets.yes.getRegionWidth() * worldGame.sizeX, Assets.yes.getRegionHeight() * worldGame.sizeY);
				batch.draw(Assets.no, 280 * worldGame.sizeX, 320 * worldGame.sizeY, Assets.no.getRegionWidth() * worldGame.sizeX, Assets.no.getRegionHeight() * worldGame.sizeY);
			} else {
				if (isResumeClick) {
					batch.draw(Assets.resume_click, 0, 10 * worldGame.sizeX, Assets.resume.getRegionWidth() * worldGame.sizeX, Assets.resume.getRegionHeight() * worldGame.sizeY);
				} else {
					batch.draw(Assets.resume, 0, 10 * worldGame.sizeX, Assets.resume.getRegionWidth() * worldGame.sizeX, Assets.resume.getRegionHeight() * worldGame.sizeY);
				}
				if (isQuitClick) {
					// Right-aligned: screen width minus the scaled button width.
					batch.draw(Assets.quit_click, Gdx.graphics.getWidth() - Assets.quit.getRegionWidth() * worldGame.sizeX, 10 * worldGame.sizeX, Assets.quit.getRegionWidth() * worldGame.sizeX, Assets.quit.getRegionHeight() * worldGame.sizeY);
				} else {
					batch.draw(Assets.quit, Gdx.graphics.getWidth() - Assets.quit.getRegionWidth() * worldGame.sizeX, 10 * worldGame.sizeX, Assets.quit.getRegionWidth() * worldGame.sizeX, Assets.quit.getRegionHeight() * worldGame.sizeY);
				}
			}
		} else if (state == STATE.GAME_RUNNING) {
			if (isPauseClick) {
				batch.draw(Assets.pause_click, 0, 10 * worldGame.sizeX, Assets.pause.getRegionWidth() * worldGame.sizeX, Assets.pause.getRegionHeight() * worldGame.sizeY);
			} else {
				batch.draw(Assets.pause, 0, 10 * worldGame.sizeX, Assets.pause.getRegionWidth() * worldGame.sizeX, Assets.pause.getRegionHeight() * worldGame.sizeY);
			}
		}

		if (state == STATE.GAME_OVER) {
			// Non-looping key frames stop on the last frame once timeOver passes the animation
			// length. The frame is sized from the first explosion region.
			batch.draw(Assets.explosionAnimation.getKeyFrame(worldGame.timeOver, false), (worldGame.motorbike.getBody().getPosition().x + worldGame.WIDTH / 2) * Constant.PIXEL_PER_METER - worldGame.motorbike.getWidth() / 1.5f, (worldGame.motorbike.getBody().getPosition().y + worldGame.HEIGHT / 2) * Constant.PIXEL_PER_METER - worldGame.motorbike.getHeight() / 2,
					Assets.explosion[0].getRegionWidth() * worldGame.sizeX, Assets.explosion[0].getRegionHeight() * worldGame.sizeY);
		}

		// State images are drawn last in this pass, so they sit above every overlay.
		switch (state) {
		case GAME_READY:
			presentReady();
			break;
		case GAME_RUNNING:
			presentRunning();
			break;
		case GAME_PAUSE:
			presentPaused();
			break;
		case GAME_LEVEL_END:
			presentLevelEnd();
			break;
		case GAME_OVER:
			presentGameOver();
			break;
		default:
			break;
		}
		batch.end();
	}

	private void presentReady() {
		batch.draw(Assets.readyImage, 80 * worldGame.sizeX, Gdx.graphics.getHeight() / 2 + 25 * worldGame.sizeY, Assets.readyImage.getRegionWidth() * worldGame.sizeX, Assets.readyImage.getRegionHeight() * worldGame.sizeY);
	}

	private void presentRunning() {

	}

	private void presentPaused() {
		if (!isQuit) {
			// Hidden while the quit dialog is open, so it does not overlap the confirmation
			// images.
			batch.draw(Assets.pauseImage, 125 * worldGame.sizeX, Gdx.graphics.getHeight() / 2 + 25 * worldGame.sizeY, Assets.pauseImage.getRegionWidth() * worldGame.sizeX, Assets.pauseImage.getRegionHeight() * worldGame.sizeY);
		}
	}

	private void presentLevelEnd() {
		Assets.font_2.draw(batch, "LEVEL COMPLETED...", Gdx.graphics.getWidth() / 2 - 100 * worldGame.sizeX, Gdx.graphics.getHeight() / 2 + 25 * worldGame.sizeY);
	}

	private void presentGameOver() {
		batch.draw(Assets.gameoverImage, 30 * worldGame.sizeX, Gdx.graphics.getHeight() / 2 + 25 * worldGame.sizeY, Assets.gameoverImage.getRegionWidth() * worldGame.sizeX, Assets.gameoverImage.getRegionHeight() * worldGame.sizeY);
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		// Keeps camera2 in metres after a resize; a 1280 px width at 100 px per metre gives 12.8
		// m.
		camera2.viewportWidth = width / Constant.PIXEL_PER_METER;
		camera2.viewportHeight = height / Constant.PIXEL_PER_METER;
		camera2.update();
		batch.setProjectionMatrix(camera2.combined);
	}

	@Override
	public void hide() {
		super.hide();
	}

	@Override
	public void pause() {
		super.pause();
		// A lifecycle pause, such as the app going to the background, stops a running game. Other
		// states stay as they are.
		if (state == STATE.GAME_RUNNING) {
			state = STATE.GAME_PAUSE;
		}
	}

	@Override
	public void resume() {
		super.resume();
	}

	@Override
	public void dispose() {
		super.dispose();

		// Releases the world built in show(); updateRunning may already have called dispose on it
		// when the level or game ended.
		worldGame.dispose();
	}
}
