/*
 * Shows the guide image over the menu background and goes back to the menu when the exit button is
 * released. The background and an empty exit Image are stage actors, so the stage set up in
 * BaseScreen receives the touches. render() then draws the guide and the normal or pressed exit
 * picture with the batch, picked by isExitClick. Positions and sizes are laid out for 480 by 800
 * and scaled by sizeX and sizeY.
 */
package sdc.media.motorbike.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import sdc.media.motorbike.Controller.Assets;
import sdc.media.motorbike.MotorBike;

/**
 * Shows the guide image; the exit button goes back to the menu.
 */
public class GuideScreen extends BaseScreen {
    private Image imgBack;
    private Image buttonExit;
    private boolean isExitClick;
    /**
     * Scale from the 480x800 layout to the window; on a 960x1600 window both are 2, so the button
     * sits at 330,200.
     */
    private float sizeX = Gdx.graphics.getWidth() / 480f;
    private float sizeY = Gdx.graphics.getHeight() / 800f;

    @Override
    public void render(float delta) {
        // The stage, and with it the background, is drawn first, so the batch images land on top
        // of it.
        super.render(delta);

        batch.begin();
        batch.draw(Assets.guide, 40*sizeX, 200*sizeY,
                Assets.guide.getRegionWidth()*sizeX, Assets.guide.getRegionHeight()*sizeY);
        if (isExitClick) {
            batch.draw(Assets.buttonExit_click, 165*sizeX, 100*sizeY,
                    Assets.buttonExit_click.getRegionWidth()*sizeX, Assets.buttonExit_click.getRegionHeight()*sizeY);
        }
        else {
            batch.draw(Assets.buttonExit, 165*sizeX, 100*sizeY,
                    Assets.buttonExit.getRegionWidth()*sizeX, Assets.buttonExit.getRegionHeight()*sizeY);
        }
        batch.end();
    }

    @Override
    public void show() {
        super.show();
        imgBack = new Image(Assets.backgroundMenu);
        imgBack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        stage.addActor(imgBack);

        // Empty image used only as a touch area over the exit button drawn in render().
        buttonExit = new Image();
        buttonExit.setSize(Assets.buttonExit.getRegionWidth()*sizeX, Assets.buttonExit.getRegionHeight()*sizeY);
        buttonExit.setPosition(165*sizeX, 100*sizeY);
        stage.addActor(buttonExit);

        buttonExit.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // createScreen disposes this screen only on the next frame, so the super call
                // below still runs on a live listener.
                isExitClick = false;
                MotorBike.getManagerScreen().createScreen(ManagerScreen.SCREEN_MENU);
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Assets.playSound(Assets.buttonClick);
                // Set on press so that each render until the release draws the pressed picture.
                isExitClick = true;
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }
}
