/*
 * Poolable point that moves diagonally until its x reaches 400. init stores the start in both
 * position and oriPosition; reset clears only position and alive.
 */
package sdc.media.motorbike.Model;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

public class Ball implements Pool.Poolable {
    public Vector2 position;
    public boolean alive;
    // vị trí quả bóng để resset
    public Vector2 oriPosition;

    public Ball() {
        position = new Vector2();
        oriPosition = new Vector2();
        alive = false;
    }
    public void init(float x, float y) {
        position.set(x,y);
        oriPosition.set(x,y);
        alive = true;
    }

    @Override
    public void reset() {
        position.set(0,0);
        alive = false;
    }

    public void update(float delta) {
        // Apart from the delta-scaled step, x gains a fixed 10 per call: with delta 0 and x
        // starting at 0, the ball dies on the 40th call.
        position.add(60f*delta,60f*delta);
        position.x+=10;
        if (position.x >= 400f)
            alive = false;
    }
}
