/*
 * Enemy car on a dynamic Box2D body, kept in a pool. init picks a texture by type and builds a
 * sprite at 1% scale, then creates a body with a fixture sized from that scale. Each frame, update
 * picks a velocity from the type and from how far the car is above the bike. It marks the car DIE
 * near the bottom of the screen and then rebuilds the fixture. WorldGame's refreshWorld scores a
 * DIE car, and its next pass destroys the body.
 */
package sdc.media.motorbike.Model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import sdc.media.motorbike.Controller.Assets;
import sdc.media.motorbike.Controller.Constant;
import sdc.media.motorbike.Controller.WorldGame;

public class Car extends Object {

    private float sizeX, sizeY;
    public float scaleInit;
    public int type;// 0: qua trai, 1: qua phai, 2: ve lech trai, 3: ve lech phai, 4: xe 1 la
    public float time_to_turn;
    public boolean isMove = false;
    /**
     * update sets this to 1 or 2 while a turning car is still far above the bike, and to -1
     * otherwise.
     */
    public int direction = -1; // -1: DAY, 0: ve DAY, 1: sang trai, 2: sang phai

    public void init(World world, String name, Vector2 position, int type) {
        super.init(world, name, position);
        this.type = type;
        // scaleBody reads the sprite's scale, so the first fixture is also 1% of full size.
        scaleInit = 0.01f;
        time_to_turn = 0;
        switch (type) {
            case 0:
                setImage(Assets.enemy1);
                break;
            case 1:
                setImage(Assets.enemy1);
                break;
            case 2:
                setImage(Assets.enemy2);
                break;
            case 3:
                setImage(Assets.enemy3);
                break;
            case 4:
                setImage(Assets.enemy3);
                break;
        }

        // The sprite must exist before scaleBody reads its scale, and the body must exist before
        // scaleBody attaches a fixture to it.
        setSprite(new Sprite(getImage()));
        getSprite().setScale(scaleInit, scaleInit);
        setBody(world.createBody(getBodyDef()));

        scaleBody();
        getBody().setFixedRotation(true);

        loadSpriteToBody();
    }

    public void update(WorldGame world, float deltaTime) {
        // The ints are divided before the float multiply. On a 480x800 screen, ti_le is 0.2, Vx is
        // 48*0.2*1.5*speed = 14.4*speed and Vy is -300*0.2*1.5*speed = -90*speed.
        float ti_le = Gdx.graphics.getWidth() / 3f / Gdx.graphics.getHeight();
        float Vx = 80 * Gdx.graphics.getWidth() / 800 * ti_le * world.speed * 1.5f;
        float Vy = -180 * Gdx.graphics.getHeight() / 480 * ti_le * world.speed * 1.5f;


        if (type == 0) { // xe qua trai
            // While the car is more than 0.6 world heights above the bike, it only falls. Once
            // closer, it moves sideways until time_to_turn, which grows by deltaTime*speed, passes
            // 2. After that the velocity is not set again, so the body keeps its last one.
            if (getBody().getPosition().y - world.motorbike.getBody().getPosition().y > world.HEIGHT * 0.6f) {
                getBody().setLinearVelocity(0, Vy);
                direction = 1;
            } else {
                direction = -1;
                time_to_turn += deltaTime * world.speed;
                if (time_to_turn <= 2)
                    getBody().setLinearVelocity(-world.WIDTH / 2, Vy);
            }
        } else if (type == 1) {   // xe qua phai
            if (getBody().getPosition().y - world.motorbike.getBody().getPosition().y > world.HEIGHT * 0.6f) {
                getBody().setLinearVelocity(0, Vy);
                direction = 2;
            } else {
                direction = -1;
                time_to_turn += deltaTime * world.speed;
                if (time_to_turn <= 2)
                    getBody().setLinearVelocity(world.WIDTH / 2, Vy);
            }
        } else if (type == 2) {  // ve lech trai
            // This type drifts left by Vx while far away, then cuts right at a quarter of the
            // world width once it is near the bike.
            if (getBody().getPosition().y - world.motorbike.getBody().getPosition().y > world.HEIGHT * 0.6f) {
                getBody().setLinearVelocity(-Vx, Vy);
                direction = 2;

            } else {
                direction = -1;
                time_to_turn += deltaTime * world.speed;
                if (time_to_turn <= 2)
                    getBody().setLinearVelocity(world.WIDTH / 4, Vy);
            }
        } else if (type == 3) {   // ve lech phai
            if (getBody().getPosition().y - world.motorbike.getBody().getPosition().y > world.HEIGHT * 0.6f) {
                getBody().setLinearVelocity(Vx, Vy);
                direction = 1;
            } else {
                direction = -1;
                time_to_turn += deltaTime * world.speed;
                if (time_to_turn <= 2)
                    getBody().setLinearVelocity(-world.WIDTH / 4, Vy);
            }
        } else { // xe 1 la
            // A car is pushed outward on the side of centre it already sits on; only one at
            // exactly x 0 falls straight down.
            if (getBody().getPosition().x < 0)
                getBody().setLinearVelocity(-Vx, Vy);

            else if (getBody().getPosition().x > 0) {
                getBody().setLinearVelocity(Vx, Vy);

            } else
                getBody().setLinearVelocity(0, Vy);
            direction = -1;
        }

        if (getBody().getPosition().y - getHeight() / Constant.PIXEL_PER_METER / 2 <= -world.HEIGHT / 2 + 2) {
            setState(STATE.DIE);
            getBody().setActive(false);
        }


        // Fixtures are destroyed here so that scaleBody can attach one sized from the sprite's
        // current scale.
        for (int i = 0; i < getBody().getFixtureList().size; i++) { // hủy bỏ fixture khỏi body
            getBody().destroyFixture(getBody().getFixtureList().get(i));
        }

        scaleBody();
    }

    @Override
    public void reset() {
        super.reset();
    }

    public void scaleBody() { //tỉ lệ like sprite
        sizeX = getSprite().getScaleX();
        sizeY = getSprite().getScaleY();
        PolygonShape newShape = new PolygonShape();
        // Half-extents are (size - 10)/20 times the sprite scale. For example, a 100-pixel region
        // at scale 0.01 gives 0.045.
        newShape.setAsBox((getWidth() - 10 ) / 20 * sizeX, (getHeight() -10) / 20 * sizeY);
        getFixtureDef().shape = newShape;
        getBody().createFixture(getFixtureDef());

        // Box2D copies the shape into the fixture, so the shape can be freed at once.
        newShape.dispose();
    }
}
