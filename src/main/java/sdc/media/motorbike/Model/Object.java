/*
 * Base for the pooled bodies in the game. It holds the lifecycle state, position, texture, sprite,
 * Box2D body and the defs used to build it. init sets a dynamic body def at the given position and
 * marks the object EXIST; the subclass then creates the sprite and body and calls
 * loadSpriteToBody. reset returns the object to DIE with fresh defs, so the next init starts from
 * default def values.
 */
package sdc.media.motorbike.Model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Pool;

import sdc.media.motorbike.Controller.Constant;

public class Object implements Pool.Poolable {

    public enum STATE {
        EXIST, DIE
    }

    /**
     * A new or reset object is DIE; WorldGame keeps only EXIST cars active.
     */
    protected STATE state;

    private Vector2 position;
    /**
     * reset leaves this as it was; only init overwrites it.
     */
    public Vector2 originalPosition; // dùng để reset lại vị trí objject

    public float distance = 0; // khoản cách cần điều khiển

    private TextureRegion image; // vùng ảnh thể hiện trong file

    private Sprite sprite;

    private Body body;

    private BodyDef bodyDef;
    private FixtureDef fixtureDef;

    private String name; // tên để gán chuỗi nhận diện



    public Object() {
        state = STATE.DIE;
        position = new Vector2();
        originalPosition = new Vector2();
        bodyDef = new BodyDef();
        fixtureDef = new FixtureDef();
    }

    public void init(World world, String name, Vector2 position){
        this.name = name;
        this.position.set(position);
        originalPosition.set(position);
        // Subclasses create their body from getBodyDef after this, so init must run first for the
        // body to be dynamic and placed.
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.position.set(position);

        fixtureDef.density = 1f;
        fixtureDef.restitution = 0.1f;

        state = STATE.EXIST;
    }

    public STATE getState() {
        return state;
    }

    public void setState(STATE state) {
        this.state = state;
    }

    public Body getBody() {
        return body;
    }

    public BodyDef getBodyDef() {
        return bodyDef;
    }

    public FixtureDef getFixtureDef() {
        return fixtureDef;
    }

    public String getName() {
        return name;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public void setBodyDef(BodyDef bodyDef) {
        this.bodyDef = bodyDef;
    }

    public void setFixtureDef(FixtureDef fixtureDef) {
        this.fixtureDef = fixtureDef;
    }

    public TextureRegion getImage() {
        return image;
    }

    public void setImage(TextureRegion image) {
        this.image = image;
    }

    public Sprite getSprite() {
        return sprite;
    }

    public void setSprite(Sprite sprite) {
        this.sprite = sprite;
    }

    public Vector2 getPosition() {
        return position;
    }

    public void setPosition(Vector2 position) {
        this.position = position;
    }

    /**
     * Region pixels are scaled against a 480-wide layout. For example, a 60-pixel region on a
     * 960-wide screen gives 120.
     */
    public float getWidth() {
        return getImage().getRegionWidth() * Gdx.graphics.getWidth() / 480f; // x de hien tai la 480
    }

    public float getHeight() {
        return getImage().getRegionHeight() * Gdx.graphics.getHeight() / 800f;
    }

    public void loadSpriteToBody(){
        // The sprite is sized in world units with its origin at the centre, and the body's user
        // data pairs the name with this sprite.
        getSprite().setSize((getWidth()/Constant.PIXEL_PER_METER),(getHeight()/Constant.PIXEL_PER_METER));
        getSprite().setOrigin(getSprite().getWidth()/2,getSprite().getHeight()/2);
        getBody().setUserData(new UserData(getName(),getSprite()));
    }



    @Override
    public void reset() {
        state = STATE.DIE;

        // New instances replace the old position and defs; body, sprite and image references are
        // kept.
        position = new Vector2();
        bodyDef = new BodyDef();
        fixtureDef = new FixtureDef();
    }
}
