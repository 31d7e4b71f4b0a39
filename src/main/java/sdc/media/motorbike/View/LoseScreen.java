/*
 * Shows a game-over screen with a dialog asking whether to save the current score under a typed
 * name. show() lays down the background and sets the music, then calls inputName(), which builds
 * the dialog with a name field and Yes and No buttons. Yes stores the name with Setting.score,
 * saves, restarts and opens the high-score screen; No restarts and opens the menu. The skin loaded
 * at construction backs every dialog widget and is released in dispose().
 */
package sdc.media.motorbike.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import sdc.media.motorbike.Controller.Assets;
import sdc.media.motorbike.Controller.Setting;
import sdc.media.motorbike.MotorBike;

public class LoseScreen extends BaseScreen {
    private Image imgBack;
    private float sizeX = Gdx.graphics.getWidth() / 480f;
    private float sizeY = Gdx.graphics.getHeight() / 800f;
    private TextField strName;
    private String label;
    private Dialog dialog;
    private TextButton btnYes, btnCancel;
    /**
     * Loaded from the internal data folder when the screen object is created, and disposed
     * together with the screen.
     */
    private Skin skin = new Skin(Gdx.files.internal("data/uiskin/uiskin.json"));

    @Override
    public void render(float delta) {
        super.render(delta);
        batch.begin();
        // setScale changes the shared font object, so the scale is reapplied each frame before
        // drawing.
        Assets.font_1.setScale(sizeX, sizeY);
        Assets.font_1.draw(batch, "GAME OVER", 165*sizeX, 700*sizeY);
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

        if (Setting.soundEnabled) {
            Assets.backgroundPlayMusic.play();
        }
        else {
            Assets.backgroundPlayMusic.pause();
        }

        inputName("Lưu điểm số");
    }
    private void inputName(String title) {
        // The trailing blank lines make the text, and so the dialog, taller, leaving room below it
        // for the text field at y 85 and the buttons at y 20.
        label = "  Your : " + Setting.score + "\n  Do you want to save?  \n\n\n\n\n\n";

        this.dialog = new Dialog(title, skin);
        strName = new TextField("", skin);
        strName.setColor(Color.LIGHT_GRAY);
        // The positions and sizes of the field and buttons are fixed dialog-local pixels and are
        // not scaled by sizeX and sizeY like the rest of the screen.
        strName.setWidth(245);
        strName.addListener(new EventListener() {
            @Override
            public boolean handle(Event event) {
                // Returning false leaves every event unhandled, so events pass on as if this
                // listener were absent.
                return false;
            }
        });
        strName.setPosition(15, 85);

        // Hide the on-screen keyboard when Enter is typed
        strName.setTextFieldListener(new TextField.TextFieldListener() {
            public void keyTyped(TextField textField, char key) {
                if (key == '\n')
                    textField.getOnscreenKeyboard().show(false);
            }
        });

        this.dialog.addActor(strName);
        this.dialog.text(label).show(stage);
        btnYes = new TextButton("Yes", skin);
        btnYes.setPosition(55, 20);
        btnYes.setSize(75, 45);
        this.dialog.addActor(btnYes);
        btnCancel = new TextButton("No", skin);
        btnCancel.setPosition(145, 20);
        btnCancel.setSize(75, 45);
        this.dialog.addActor(btnCancel);

        btnYes.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                Assets.playSound(Assets.buttonClick);
                // The text is used exactly as typed; an empty name is passed to Setting.addValue
                // unchanged.
                String name = strName.getText();
                strName.getOnscreenKeyboard().show(false);
                dialog.hide();

                // Setting.score is read here, before Setting.restart() runs. save() then persists
                // the updated table before the high-score screen opens.
                Setting.addValue(name, Setting.score);
                Setting.save();
                Setting.restart();
                MotorBike.getManagerScreen().createScreen(ManagerScreen.SCREEN_HIGH_SCORE);
            }
        });

        btnCancel.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                Assets.playSound(Assets.buttonClick);
                // No skips storing the score; it only restarts and returns to the menu.
                dialog.hide();
                Setting.restart();
                MotorBike.getManagerScreen().createScreen(ManagerScreen.SCREEN_MENU);
            }
        });

        this.dialog.show(stage);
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
        // The skin is owned by this screen and is freed here after the base cleanup.
        skin.dispose();
    }

}
