/*
 * Holds fixed tuning numbers as static finals: a world step of 1/60 second with velocity and
 * position iteration counts, a pixel-to-meter scale of 10, degree and radian factors (π/180 and
 * 180/π), and a length plus MIN_ENEMY and MAX_ENEMY counts for each of three streets.
 */
package sdc.media.motorbike.Controller;

public class Constant {
	public static final int WORLD_VELOCITY_ITERATION = 8;
	public static final int WORLD_POSITION_ITERATION = 3;
	public static final int PIXEL_PER_METER = 10;
	public static final float WORLD_STEP = 1f / 60f;
	public static final float DEGTORAD = 0.017453292f;
	public static final float RADTODEG = 57.29578f;
	public static final float SPEED = 1f;
	public static final float STREET_1_LENGTH = 40000;
	public static final int STREET_1_MIN_ENEMY = 30;
	public static final int STREET_1_MAX_ENEMY = 50;
	public static final float STREET_2_LENGTH = 60000;
	public static final int STREET_2_MIN_ENEMY = 50;
	public static final int STREET_2_MAX_ENEMY = 80;
	public static final float STREET_3_LENGTH = 80000;
	public static final int STREET_3_MIN_ENEMY = 100;
	public static final int STREET_3_MAX_ENEMY = 120;
}
