package sdc.media.motorbike.Controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import java.util.ArrayList;
import java.util.Random;

import sdc.media.motorbike.Model.Car;
import sdc.media.motorbike.Model.Motor;
import sdc.media.motorbike.Model.UserData;

/**
 * Owns the Box2D world, the player's motorbike and the pooled cars. update() advances all of them
 * once per frame.
 */
public class WorldGame {

    public enum STATE {
        WORLD_RUNNING,
        WORLD_NEXT_LEVEL,
        WORLD_GAME_OVER
    }

    public UserData worldboxUserdata ;
    public UserData streetUserdata ;
    public UserData motorbikeUserdata ;

    public STATE state;

    public float timePlay = 0;
    public float timeOver = 0;
    public float x_tree = 0;
    public float y_tree = 0;
    public float x_den_ham = 0;
    public float y_den_ham = 0;
    public float x_den_duong = 0;
    public float y_den_duong = 0;

    public int timeRemaining;
    public int score = 0;
    public int map = 1;
    public int carType; // ban dang chon xe nao
    public int slot;
    public boolean slot1,slot2,slot3;
    public float speed;
    public float timeSpeed = 0;
    public float distance;
    public float car_1_distance,car_2_distance,car_3_distance;

    public float WIDTH,HEIGHT;

    /**
     * These scale a 480x800 layout to the real screen. For example, a 960x1600 screen gives 2 for
     * both.
     */
    public float sizeX = Gdx.graphics.getWidth() / 480f ;
    public float sizeY = Gdx.graphics.getHeight() / 800f ;

    /**
     * Gravity is zero, so bodies move only through the velocities set on them each frame.
     */
    public World worldBox2D = new World(new Vector2(0, 0), true);
    public Box2DDebugRenderer debugRenderer = new Box2DDebugRenderer();


    public BodyDef myBodyDef = new BodyDef();
    public FixtureDef myFixtureDef = new FixtureDef();
    public PolygonShape polygonShape = new PolygonShape();
    public Body world_box,street_left,street_right;

    public Array<Body> bodies = new Array<Body>();

    public MyContactListener contactListener = new MyContactListener();

    public final Motor motorbike;
    public final Pool<Motor> motorPool = new Pool<Motor>() {
        @Override
        protected Motor newObject() {
            return new Motor();
        }
    };

    public final ArrayList<Car> tempCars = new ArrayList<>();
    public final ArrayList<Car> activeCars = new ArrayList<>();
    public final Pool<Car> carPool = new Pool<Car>() {
        @Override
        protected Car newObject() {
            return new Car();
        }
    };


    public WorldGame() {
        speed = Setting.speed;
        distance = 0;
        carType = Setting.carType;
        car_1_distance = 500;
        car_2_distance = 1000;
        car_3_distance = 250;
        worldBox2D.setContactListener(contactListener); // add contact listener vào world
        // A world unit is PIXEL_PER_METER screen pixels. The division is on ints, so a
        // 485-pixel-wide screen still gives 48. A 480x800 screen gives a 48x80 world centred on the
        // origin.
        WIDTH = Gdx.graphics.getWidth() / Constant.PIXEL_PER_METER;
        HEIGHT = Gdx.graphics.getHeight() / Constant.PIXEL_PER_METER;

        myFixtureDef.shape = polygonShape;
        myFixtureDef.density = 1;

        myBodyDef.type = BodyDef.BodyType.StaticBody;
        myBodyDef.position.set(0, 0);

        // tạo hộp world_box ;
        world_box = worldBox2D.createBody(myBodyDef);

        // bottom edge
        polygonShape.setAsBox(WIDTH/2, 0.025f, new Vector2(0,-HEIGHT/2),0);
        world_box.createFixture(myFixtureDef);

        // top edge
        polygonShape.setAsBox(WIDTH/2, 0.025f, new Vector2(0, HEIGHT / 2), 0);

//// left
        polygonShape.setAsBox(0.025f, HEIGHT / 2, new Vector2(-WIDTH / 2, 0), 0);
        world_box.createFixture(myFixtureDef);

//// right
        polygonShape.setAsBox(0.025f, HEIGHT / 2, new Vector2(WIDTH / 2, 0), 0);
        world_box.createFixture(myFixtureDef);


        // tạo  street_left,street_right ;
        double alpha = Math.atan((WIDTH/3)/HEIGHT); // góc lệch của đường
        float w = (float) ((HEIGHT/2)/Math.cos(alpha));// tinh w cho đường

        myBodyDef.type = BodyDef.BodyType.StaticBody;


        // The body sits at the top and the shape is shifted down by HEIGHT/2. Opposite rotations
        // make the two edges lean toward each other at the top.
        myBodyDef.position.set(-WIDTH/2.5f,HEIGHT/2); // vị trí gh
        street_left = worldBox2D.createBody(myBodyDef);
        polygonShape.setAsBox(0.05f, w, new Vector2(0, -HEIGHT/2), (float) -alpha);
        street_left.createFixture(myFixtureDef);

        myBodyDef.position.set(WIDTH/2.5f,HEIGHT/2); // vị trí gph
        street_right = worldBox2D.createBody(myBodyDef);
        polygonShape.setAsBox(0.05f, w, new Vector2(0, -HEIGHT/2), (float) alpha);
        street_right.createFixture(myFixtureDef);



        // tạo và đặt sprite cho xe máy
        motorbike = motorPool.obtain();
        motorbike.init(worldBox2D,"Motor_Bike", new Vector2(0, -HEIGHT/2 + 15*sizeY), carType);

        // tạo xe đầu tiên
        createCar(new Vector2(0, HEIGHT / 2 * 1.25f), 0);


        street_left.setUserData(new UserData("Street_Left", null));
        street_right.setUserData(new UserData("Street_Right", null));
        world_box.setUserData(new UserData("World_Box", null));

        // The shape is disposed only after every fixture that uses it has been created.
        polygonShape.dispose();


        // chay game
        state = STATE.WORLD_RUNNING;
    }

    public void update(float deltaTime) {
        refreshWorld(deltaTime);

        checkLevelEnd();

        checkGameOver();
    }

    private void refreshWorld(float deltaTime) {
        int len;
        // distance grows by 200*speed per second. The three spawn timers grow by 200 per second
        // whatever the speed.
        distance += speed * 200 * deltaTime;

        car_1_distance += 200 * deltaTime;
        car_2_distance += 200 * deltaTime;
        car_3_distance += 200 * deltaTime;

        motorbike.update(this); // cập nhật vị trí

        // These are checked in ascending order, so the last match wins. Past the three streets'
        // lengths together, map stays 1.
        if ((int) distance >= Constant.STREET_1_LENGTH) map = 2;
        if ((int) distance >= Constant.STREET_1_LENGTH + Constant.STREET_2_LENGTH) map = 3;
        if ((int) distance >= Constant.STREET_1_LENGTH + Constant.STREET_2_LENGTH + Constant.STREET_3_LENGTH) map = 1;

        // The interval shrinks by 100 per map: 1000, 900 or 800 units, which is 5, 4.5 or 4 s.
        // Lanes alternate. slot starts at 0, so the first car goes right.
        if ((int) car_1_distance >= (1000 - (map - 1) * 100)) { // tạo xe 1,check slot 
            if(slot ==3){
                createCar(new Vector2(-WIDTH/10, HEIGHT / 2 * 1.25f), 2);
                slot =1;
                slot1 =true; slot3 = false;
            } else {
                createCar(new Vector2(WIDTH/10, HEIGHT / 2 * 1.25f), 3);
                slot =3;
                slot3 =true; slot1 =false;
            }
            car_1_distance = 0;
        }

        // A centre car of type 0 or 1. slot2 marks the centre as taken for the first 200 units
        // after it spawns.
        if ((int) car_2_distance >= (2000 - (map- 1) * 100)) { // tạo xe 2 có 2 lựa chọn ngẫu nhiên
            int rand = new Random().nextInt(2);
            if (rand == 1) createCar(new Vector2(0, HEIGHT / 2 * 1.25f), 0);
             else createCar(new Vector2(0, HEIGHT / 2 * 1.25f), 1);
            slot2 =true;
            car_2_distance =0;
        }
        if ((int) car_2_distance >= (200)) slot2 =false;

        // This car avoids car 1's lane and is skipped while the centre is taken. When slot is
        // still 0, nothing spawns, but the timer resets anyway.
        if ((int) car_3_distance >= (500 - (map-1) * 100)) { // tạo xe 3
            int rand = new Random().nextInt(2);
            if(slot==1) {
                if ((rand==1) && !slot2) createCar(new Vector2(WIDTH/10, HEIGHT / 2 * 1.25f), 4);
                else if(!slot2) createCar(new Vector2(0, HEIGHT / 2 * 1.25f), 4);
            }
            else if(slot==3 && !slot2){
                if (rand==1 ) createCar(new Vector2(-WIDTH/10, HEIGHT / 2 * 1.25f), 4);
                else if(!slot2) createCar(new Vector2(0, HEIGHT / 2 * 1.25f), 4);
            }
           car_3_distance =0;
        }




        // Only cars still in EXIST stay active; a car that died last frame has its body destroyed
        // here, as it leaves the list. Cars spawned above are added before this pass, so they are
        // updated in the same frame.
        for (Car car:activeCars) { // chuyển các xe sang danh sách tạm
            tempCars.add(car);
        }
        activeCars.clear();
        for (Car car:tempCars){
            if (car.getState()== sdc.media.motorbike.Model.Object.STATE.EXIST){
                activeCars.add(car);
            } else {
                worldBox2D.destroyBody(car.getBody());
            }
        }
        tempCars.clear();

        len = activeCars.size();
        if(len > 0) { // nếu có xe thì

            for (int i=0;i<len ;i++ ) { // lấy từng xe
                Car car = activeCars.get(i);
                car.update(this,deltaTime);  // chuyển động
                // A car marked DIE scores at once. Its body, already inactive, is destroyed in the
                // next frame's pass, so a car in the list always has a body.
                if (car.getState() == sdc.media.motorbike.Model.Object.STATE.DIE){ // xe khỏi
                    score += (int) speed;
                }
            }
        }

        // The scenery offsets wrap to 0 once they pass the full or half screen height, which makes
        // them loop.
        x_tree += 2*speed*sizeX;
        y_tree += 10*speed*sizeY;
        if (y_tree >= Gdx.graphics.getHeight()) {
            x_tree = 0;
            y_tree = 0;
        }

        x_den_ham += 3*speed*sizeX;
        y_den_ham += 10*speed*sizeY;
        if (y_den_ham >= Gdx.graphics.getHeight()/2) {
            x_den_ham = 0;
            y_den_ham = 0;
        }

        x_den_duong += 3*speed*sizeX;
        y_den_duong += 10*speed*sizeY;
        if (y_den_duong >= Gdx.graphics.getHeight()/2) {
            x_den_duong = 0;
            y_den_duong = 0;
        }

        worldBox2D.getBodies(bodies); // update các body vào array bodies
    }

    /**
     * Each car gets a new body from init, even when the Car object is reused from the pool.
     */
    private void createCar(Vector2 position, int type) {
        Car car = carPool.obtain();
        car.init(worldBox2D, "Car", position, type);

        activeCars.add(car);
    }

    private void checkLevelEnd() { // 1 cấp độ hoàn thành
    }

    /**
     * After this runs, contactListener is null, so update() must not be called again.
     */
    private void checkGameOver() {
        if (contactListener.isGameOver){
            state = STATE.WORLD_GAME_OVER;
            Assets.playSound(Assets.vacham);
            for (Car car : activeCars) {
                car.getBody().setLinearVelocity(0, 0);
            }
            dispose();
            return;
        }
    }

    /**
     * Frees the motorbike back to its pool and empties both pools and all lists.
     */
    public void dispose() {
        worldboxUserdata =null;
        streetUserdata =null;
        motorbikeUserdata =null;
        myBodyDef = null;
        myFixtureDef = null;
        contactListener = null;
        motorPool.free(motorbike);
        motorPool.clear();
        carPool.clear();
        activeCars.clear();
        bodies.clear();
    }

}
