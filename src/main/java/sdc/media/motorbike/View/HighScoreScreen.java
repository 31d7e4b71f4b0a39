/*
 * Shows the saved high-score table over the menu background, with an exit button that returns to
 * the menu. show() adds the background and an invisible touch area to the stage and starts or
 * pauses the music. render() then uses the batch to draw the table art, every saved name and score
 * row, and the exit sprite. The exit listener and render() share the isExitClick flag, which picks
 * the pressed or normal exit sprite.
 */
package sdc.media.motorbike.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import sdc.media.motorbike.Controller.Assets;
import sdc.media.motorbike.Controller.Setting;
import sdc.media.motorbike.MotorBike;

public class HighScoreScreen extends BaseScreen {
    private Image imgBack;
    private Image buttonExit;
    private boolean isExitClick;
    /**
     * Scale factors from a 480 by 800 design layout to the real screen, read once when the screen
     * object is built. On a 720 by 1200 screen both are 1.5, so design x 100 draws at 150.
     */
    private float sizeX = Gdx.graphics.getWidth() / 480f;
    private float sizeY = Gdx.graphics.getHeight() / 800f;

    @Override
    public void render(float delta) {
        super.render(delta);

        // The batch draws after super.render(), so these sprites sit on top of anything the base
        // class draws.
        batch.begin();
        batch.draw(Assets.highScore, 100*sizeX, 220*sizeY,
                Assets.highScore.getRegionWidth()*sizeX, Assets.highScore.getRegionHeight()*sizeY);

        Assets.font_2.setScale(sizeX, sizeY);
        // Draws one row per saved name, 38 design units apart starting at y 500: row 0 at 500, row
        // 1 at 462, row 2 at 424. The score array is read with the same index, so it must be at
        // least as long as the name array.
        for (int i = 0; i < Setting.savedata.getPlayerName().length; i++) {
            Assets.font_2.draw(batch, Setting.savedata.getPlayerName()[i], 130*sizeX, (500 - 38*i)*sizeY);
            Assets.font_2.draw(batch, "" + Setting.savedata.getPlayerScore()[i], 300*sizeX, (500 - 38*i)*sizeY);
        }

        if (isExitClick) {
            batch.draw(Assets.buttonExit_click, 165*sizeX, 200*sizeY,
                    Assets.buttonExit_click.getRegionWidth()*sizeX, Assets.buttonExit_click.getRegionHeight()*sizeY);
        }
        else {
            batch.draw(Assets.buttonExit, 165*sizeX, 200*sizeY,
                    Assets.buttonExit.getRegionWidth()*sizeX, Assets.buttonExit.getRegionHeight()*sizeY);
        }
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }

    @Override
    public void show() {
        super.show();
        imgBack = new Image(Assets.backgroundMenu);
        imgBack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        stage.addActor(imgBack);

        // This empty Image is an invisible hit area with the same scaled size and position as the
        // exit sprite drawn in render(), so the two must be moved together.
        buttonExit = new Image();
        buttonExit.setSize(Assets.buttonExit.getRegionWidth()*sizeX, Assets.buttonExit.getRegionHeight()*sizeY);
        buttonExit.setPosition(165*sizeX, 200*sizeY);
        stage.addActor(buttonExit);

        if (Setting.soundEnabled) {
            Assets.backgroundPlayMusic.play();
        }
        else {
            Assets.backgroundPlayMusic.pause();
        }

        buttonExit.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Releasing a press that began on the area clears the pressed sprite and opens the
                // menu.
                isExitClick = false;
                MotorBike.getManagerScreen().createScreen(ManagerScreen.SCREEN_MENU);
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

    @Override
    public void dispose() {
        super.dispose();
    }
}
