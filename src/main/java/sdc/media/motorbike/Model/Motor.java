/*
 * Player's bike, built on the shared pooled Object base. init picks one of three textures, keeps
 * the sprite at full scale, and creates a fixed-rotation body with a restitution 0.1 fixture.
 * update is called by WorldGame each frame. It tilts the body and slides it sideways from the
 * accelerometer, then replaces the fixture through scaleBody. The speed, type and time fields are
 * only read or written through their accessors.
 */
package sdc.media.motorbike.Model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import sdc.media.motorbike.Controller.Assets;
import sdc.media.motorbike.Controller.WorldGame;

public class Motor extends Object {

    private float sizeX, sizeY;
    private int type; // loai xe
    private float speed; // toc do
    public MoveState moveState;


    public long startTime, endTime; // time check level

    public enum MoveState {MOVE_LEFT, MOVE_RIGHT, IDLE}

    public void init(World world, String name, Vector2 position, int type){
        super.init(world, name, position);
        // load image motor theo type
        this.type = type;
        switch (type){
            case 1:
                setImage(Assets.car1);
                break;
            case 2:
                setImage(Assets.car2);
                break;
            case 3:
                setImage(Assets.car3);
                break;
        }
        setSprite(new Sprite(getImage()));
        setBody(world.createBody(getBodyDef()));

        // At scale 1, scaleBody sizes the fixture to the full sprite.
        getSprite().setScale(1,1);

        scaleBody(); // tạo body cho môtor
        getBody().setFixedRotation(true);
        loadSpriteToBody(); // load sprite vào body
        moveState = MoveState.IDLE;
    }
    public void update(WorldGame world) {
        // di chuyen
        Vector2 vel = getBody().getLinearVelocity();
        // The vel.x chosen here only drives the angular velocity below; the linear velocity comes
        // from the accelerometer.
        switch (moveState) {
            case MOVE_LEFT:
                vel.x = -25f * world.sizeX; // toc do xang ngang
                break;
            case MOVE_RIGHT:
                vel.x = 25f * world.sizeX;
                break;
            case IDLE:
                vel.x = 0f;
                break;
        }
        if (vel.y < 0) vel.y = 0; // Quang đừng luôn về phía trước

        // update góc rẽ đậu vào góc gy
        getBody().setAngularVelocity(-vel.x/3*Gdx.input.getAccelerometerX()* MathUtils.degRad);

        // lượn sang trái phải
        getBody().setLinearVelocity(20f*Gdx.input.getAccelerometerX(),0);


        for (int i =0; i< getBody().getFixtureList().size;i++) { // hủy bỏ fixture khỏi body
            getBody().destroyFixture(getBody().getFixtureList().get(i));
        }
        scaleBody(); // đặt lại Fix ture
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void restartTime (){
        // Sets both timing fields back to 0.
        startTime = endTime = 0;
    }
    public float min (float a, float b){
        return (a < b)? a : b;
    }

    public float max (float a, float b){
        return (a > b)? a : b;
    }

    public void scaleBody(){ //tỉ lệ like sprite
        sizeX = getSprite().getScaleX();
        sizeY = getSprite().getScaleY();
        PolygonShape newShape = new PolygonShape();
        newShape.setAsBox((getWidth() - 10 ) / 20 * sizeX, (getHeight() -10) / 20 * sizeY);
        getFixtureDef().shape=newShape;
        getFixtureDef().restitution = 0.1f;
        getBody().createFixture(getFixtureDef());
        // The first fixture's density is raised to 50, and resetMassData is needed for the body's
        // mass to reflect the new density.
        getBody().getFixtureList().get(0).setDensity(50);
        getBody().resetMassData();
        newShape.dispose();
    }
}
