/*
 * Main menu that draws a logo and five buttons (play, select motor, high score, guide, exit) over
 * the menu background and routes each press. show() computes the scale, adds the background and
 * one invisible touch area per button to the stage, sets the music, and attaches a listener to
 * each area. render() draws each button with the batch, choosing the pressed sprite while that
 * button's flag is set. Touch down plays the click sound and sets the flag. Touch up clears it and
 * opens the matching screen through the screen manager, except exit, which frees assets and quits.
 */
package sdc.media.motorbike.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import sdc.media.motorbike.Controller.Assets;
import sdc.media.motorbike.Controller.Setting;
import sdc.media.motorbike.MotorBike;

public class MenuScreen extends BaseScreen {
    private Image imgBack;
    private Image buttonPlay;
    private Image buttonSelectMotor;
    private Image buttonHighScore;
    private Image buttonGuide;
    private Image buttonExit;
    /**
     * Each flag is true only between touch down and touch up on its area, and it selects the
     * pressed sprite in render().
     */
    private boolean isPlayClick;
    private boolean isSelectMotorClick;
    private boolean isHighScoreClick;
    private boolean isGuideClick;
    private boolean isExitClick;
    /**
     * Scale from the 480 by 800 design layout to the screen, computed in show() so that each
     * showing uses the current screen size.
     */
    private float sizeX, sizeY;

    @Override
    public void render(float delta) {
        super.render(delta);
        batch.begin();
        batch.draw(Assets.logo, 5*sizeX, 600*sizeY,
                Assets.logo.getRegionWidth()*sizeX, Assets.logo.getRegionHeight()*sizeY);
        // Buttons are spaced 100 design units apart vertically, from play at y 500 down to exit at
        // y 100. On a 960 by 1600 screen the scale is 2, so play draws at (300, 1000).
        if(isPlayClick) {
            batch.draw(Assets.buttonPlay_click, 150*sizeX, 500*sizeY,
                    Assets.buttonPlay_click.getRegionWidth()*sizeX, Assets.buttonPlay_click.getRegionHeight()*sizeY);
        }
        else {
            batch.draw(Assets.buttonPlay, 150*sizeX, 500*sizeY,
                    Assets.buttonPlay.getRegionWidth()*sizeX, Assets.buttonPlay.getRegionHeight()*sizeY);
        }
        if(isSelectMotorClick) {
            // Select motor is the only button placed at x 100 instead of 150.
            batch.draw(Assets.buttonSelectMotor_click, 100*sizeX, 400*sizeY,
                    Assets.buttonSelectMotor_click.getRegionWidth()*sizeX, Assets.buttonSelectMotor_click.getRegionHeight()*sizeY);
        }
        else {
            batch.draw(Assets.buttonSelectMotor, 100*sizeX, 400*sizeY,
                    Assets.buttonSelectMotor.getRegionWidth()*sizeX, Assets.buttonSelectMotor.getRegionHeight()*sizeY);
        }

        if(isHighScoreClick) {
            batch.draw(Assets.buttonHighScore_click, 150*sizeX, 300*sizeY,
                    Assets.buttonHighScore_click.getRegionWidth()*sizeX, Assets.buttonHighScore_click.getRegionHeight()*sizeY);
        }
        else {
            batch.draw(Assets.buttonHighScore, 150*sizeX, 300*sizeY,
                    Assets.buttonHighScore.getRegionWidth()*sizeX, Assets.buttonHighScore.getRegionHeight()*sizeY);
        }

        if(isGuideClick) {
            batch.draw(Assets.buttonGuide_click, 150*sizeX, 200*sizeY,
                    Assets.buttonGuide_click.getRegionWidth()*sizeX, Assets.buttonGuide_click.getRegionHeight()*sizeY);
        }
        else {
            batch.draw(Assets.buttonGuide, 150*sizeX, 200*sizeY,
                    Assets.buttonGuide.getRegionWidth()*sizeX, Assets.buttonGuide.getRegionHeight()*sizeY);
        }

        if(isExitClick) {
            batch.draw(Assets.buttonExit_click, 150*sizeX, 100*sizeY,
                    Assets.buttonExit_click.getRegionWidth()*sizeX, Assets.buttonExit_click.getRegionHeight()*sizeY);
        }
        else {
            batch.draw(Assets.buttonExit, 150*sizeX, 100*sizeY,
                    Assets.buttonExit.getRegionWidth()*sizeX, Assets.buttonExit.getRegionHeight()*sizeY);
        }
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        // The scale factors are not recomputed here; they keep the values set in the last show().
        super.resize(width, height);

    }

    @Override
    public void show() {
        super.show();
        // A 480 by 800 screen gives 1 and 1. A 1080 by 1920 screen gives 2.25 and 2.4, so widths
        // and heights can scale by different amounts.
        sizeX = Gdx.graphics.getWidth() / 480f;
        sizeY = Gdx.graphics.getHeight() / 800f;
        imgBack = new Image(Assets.backgroundMenu);
        imgBack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        // The background is the first actor added, so it lies beneath the touch areas added after
        // it.
        stage.addActor(imgBack);

        // Invisible images act as touch areas over the buttons drawn in render()
        buttonPlay = new Image();
        // Each area copies the scaled size of the normal sprite and the position used in render().
        // If a button moves in render(), its area here must move with it.
        buttonPlay.setSize(Assets.buttonPlay.getRegionWidth()*sizeX, Assets.buttonPlay.getRegionHeight()*sizeY);
        buttonPlay.setPosition(150*sizeX, 500*sizeY);
        stage.addActor(buttonPlay);

        buttonSelectMotor = new Image();
        buttonSelectMotor.setSize(Assets.buttonSelectMotor.getRegionWidth()*sizeX, Assets.buttonSelectMotor.getRegionHeight()*sizeY);
        buttonSelectMotor.setPosition(100*sizeX, 400*sizeY);
        stage.addActor(buttonSelectMotor);

        buttonHighScore = new Image();
        buttonHighScore.setSize(Assets.buttonHighScore.getRegionWidth()*sizeX, Assets.buttonHighScore.getRegionHeight()*sizeY);
        buttonHighScore.setPosition(150*sizeX, 300*sizeY);
        stage.addActor(buttonHighScore);

        buttonGuide = new Image();
        buttonGuide.setSize(Assets.buttonGuide.getRegionWidth()*sizeX, Assets.buttonGuide.getRegionHeight()*sizeY);
        buttonGuide.setPosition(150*sizeX, 200*sizeY);
        stage.addActor(buttonGuide);

        buttonExit = new Image();
        buttonExit.setSize(Assets.buttonExit.getRegionWidth()*sizeX, Assets.buttonExit.getRegionHeight()*sizeY);
        buttonExit.setPosition(150*sizeX, 100*sizeY);
        stage.addActor(buttonExit);

        // Music follows the sound setting: it plays when sound is enabled and is paused, not
        // stopped, when disabled.
        if (Setting.soundEnabled) {
            Assets.backgroundPlayMusic.play();
        }
        else {
            Assets.backgroundPlayMusic.pause();
        }

        // touchDown gives instant feedback with the click sound and pressed sprite, while the
        // screen change waits for release.
        buttonPlay.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Clearing the flag first leaves this button drawn unpressed if this screen object
                // is shown again.
                isPlayClick = false;
                MotorBike.getManagerScreen().createScreen(ManagerScreen.SCREEN_PLAY);
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Assets.playSound(Assets.buttonClick);
                isPlayClick = true;
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        // Same press and release pattern as play, leading to the motor selection screen.
        buttonSelectMotor.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                isSelectMotorClick = false;
                MotorBike.getManagerScreen().createScreen(ManagerScreen.SCREEN_SELECT_MOTOR);
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Assets.playSound(Assets.buttonClick);
                isSelectMotorClick = true;
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        // Same pattern, leading to the high-score screen.
        buttonHighScore.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                isHighScoreClick = false;
                MotorBike.getManagerScreen().createScreen(ManagerScreen.SCREEN_HIGH_SCORE);
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Assets.playSound(Assets.buttonClick);
                isHighScoreClick = true;
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        // Same pattern, leading to the guide screen.
        buttonGuide.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                isGuideClick = false;
                MotorBike.getManagerScreen().createScreen(ManagerScreen.SCREEN_GUIDE);
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Assets.playSound(Assets.buttonClick);
                isGuideClick = true;
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        buttonExit.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                isExitClick = false;
                // Shared assets are freed before Gdx.app.exit() asks the application to close.
                // This is the only listener that ends the app instead of switching screens.
                Assets.dispose();
                Gdx.app.exit();
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Assets.playSound(Assets.buttonClick);
                isExitClick = true;
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
    }

    /**
     * Only delegates to the base screen; the touch areas and listeners live on the stage field the
     * base class provides.
     */
    @Override
    public void dispose() {
        super.dispose();
    }
}
