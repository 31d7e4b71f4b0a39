/*
 * Runs a screen for choosing one of three motorbikes by index. show() fills the stage with a
 * full-screen background and three empty Image actors that serve only as touch areas, and their
 * listeners update the pressed flags and the selection index. render() then draws the arrows, the
 * chosen bike and either a lock icon or the select button with the batch, reading those flags and
 * Setting.cars. show() sets the scale factors that every drawn size and position is multiplied by,
 * so it has to run before the first render. Confirming an unlocked bike stores its index in
 * Setting.carType and asks the screen manager for the play screen.
 */
package sdc.media.motorbike.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import sdc.media.motorbike.Controller.Assets;
import sdc.media.motorbike.Controller.Setting;
import sdc.media.motorbike.MotorBike;

public class SelectMotorScreen extends BaseScreen {
    private Image imgBack;
    private Image buttonLeft;
    private Image buttonRight;
    private Image buttonSelectMotor;
    /**
     * Each flag is true from a touchDown on its touch area until the matching touchUp, and
     * render() uses it to pick the pressed sprite.
     */
    private boolean isSelectMotorClick;
    private boolean isLeftClick, isRightClick;
    private float sizeX, sizeY;
    /**
     * Selection index from 1 to 3, so Setting.cars is read at select - 1 and a value of 1 reads
     * the first entry.
     */
    private int select = 1;

    @Override
    public void render(float delta) {
        super.render(delta);
        batch.begin();
        // The left arrow is drawn only when a lower index exists, but its touch area stays on the
        // stage, and the listener ignores presses at index 1.
        if (select > 1) {
            if (isLeftClick) {
                batch.draw(Assets.left_click, 30 * sizeX, 305 * sizeY, Assets.left_click.getRegionWidth() * sizeX,
                        Assets.left_click.getRegionHeight() * sizeY);
            } else {
                batch.draw(Assets.left, 30 * sizeX, 305 * sizeY, Assets.left.getRegionWidth() * sizeX,
                        Assets.left.getRegionHeight() * sizeY);
            }
        }
        if (select < 3) {
            if(isRightClick&&select<3) {
                batch.draw(Assets.right_click, 420 * sizeX, 305 * sizeY, Assets.right_click.getRegionWidth() * sizeX,
                        Assets.right_click.getRegionHeight() * sizeY);
            }else{
                batch.draw(Assets.right, 420 * sizeX, 305 * sizeY, Assets.right.getRegionWidth() * sizeX,
                        Assets.right.getRegionHeight() * sizeY);
            }
        }
        // Index 1 uses a different x offset (80 rather than 50) from the other two bike images.
        if (select == 1) {
            batch.draw(Assets.select_1, 80 * sizeX, 350 * sizeY, Assets.select_1.getRegionWidth() * sizeX,
                    Assets.select_1.getRegionHeight() * sizeY);
        } else if (select == 2) {
            batch.draw(Assets.select_2, 50 * sizeX, 350 * sizeY, Assets.select_2.getRegionWidth() * sizeX,
                    Assets.select_2.getRegionHeight() * sizeY);
        } else {
            batch.draw(Assets.select_3, 50 * sizeX, 350 * sizeY, Assets.select_3.getRegionWidth() * sizeX,
                    Assets.select_3.getRegionHeight() * sizeY);
        }
        // A locked bike shows the lock icon in place of the select button, and the select listener
        // checks the same flag, so a press there has no effect.
        if (!Setting.cars[select - 1]) {
            batch.draw(Assets.locked, 100 * sizeX, 450 * sizeY, Assets.locked.getRegionWidth() * sizeX,
                    Assets.locked.getRegionHeight() * sizeY);
        } else {
            if (isSelectMotorClick) {
                batch.draw(Assets.buttonSelectMotor_click, 80 * sizeX, 300 * sizeY, Assets.buttonSelectMotor_click.getRegionWidth() * sizeX, Assets.buttonSelectMotor_click.getRegionHeight() * sizeY);
            } else {
                batch.draw(Assets.buttonSelectMotor, 80 * sizeX, 300 * sizeY, Assets.buttonSelectMotor.getRegionWidth() * sizeX, Assets.buttonSelectMotor.getRegionHeight() * sizeY);
            }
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
        // Scale factors relative to the 480x800 layout
        sizeX = Gdx.graphics.getWidth() / 480f;
        sizeY = Gdx.graphics.getHeight() / 800f;
        imgBack = new Image(Assets.selectBackground);
        imgBack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        stage.addActor(imgBack);
        buttonLeft = new Image();
        // The touch area is twice the arrow sprite's scaled size and grows up and right from the
        // same corner, so it is easier to hit than the drawn arrow.
        buttonLeft.setSize(Assets.left.getRegionWidth() * 2 * sizeX, Assets.left.getRegionHeight() * 2 * sizeY);
        buttonLeft.setPosition(30 * sizeX, 305 * sizeY);
        stage.addActor(buttonLeft);
        buttonRight = new Image();
        buttonRight.setSize(Assets.right.getRegionWidth() * 2 * sizeX, Assets.right.getRegionHeight() * 2 * sizeY);
        buttonRight.setPosition(420 * sizeX, 305 * sizeY);
        stage.addActor(buttonRight);
        buttonSelectMotor = new Image();
        buttonSelectMotor.setSize(Assets.buttonSelectMotor.getRegionWidth() * sizeX, Assets.buttonSelectMotor.getRegionHeight() * sizeY);
        buttonSelectMotor.setPosition(80 * sizeX, 300 * sizeY);
        stage.addActor(buttonSelectMotor);
        // Music follows the sound setting each time the screen is shown.
        if (Setting.soundEnabled) {
            Assets.backgroundPlayMusic.play();
        } else {
            Assets.backgroundPlayMusic.pause();
        }

        buttonLeft.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                isLeftClick = false;
                // Stops at 1 and plays the click sound only when the index actually changes.
                if (select > 1) {
                    select -= 1;
                    Assets.playSound(Assets.buttonClick);
                }
                // The ClickListener's own touchUp still runs so that its press tracking stays in
                // step with these overrides.
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                isLeftClick = true;
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        buttonRight.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                isRightClick = false;
                // Stops at 3, the number of bike images render() can draw.
                if (select < 3) {
                    select += 1;
                    Assets.playSound(Assets.buttonClick);
                }
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                isRightClick = true;
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        buttonSelectMotor.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                isSelectMotorClick = false;
                // A release on a locked bike clears the pressed flag but keeps the screen open.
                if (Setting.cars[select - 1]) {
                    Assets.playSound(Assets.buttonClick);
                    // carType keeps the 1-based index rather than the array position.
                    Setting.carType = select;
                    MotorBike.getManagerScreen().createScreen(ManagerScreen.SCREEN_PLAY);
                }
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                isSelectMotorClick = true;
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
