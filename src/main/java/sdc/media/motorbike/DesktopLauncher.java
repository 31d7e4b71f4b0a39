/*
 * Starts MotorBike in a 480 by 800 desktop window.
 */
package sdc.media.motorbike;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;

public class DesktopLauncher {
	public static void main(String[] args) {
		new LwjglApplication(new MotorBike(), "MotorBike", 480, 800, true);
	}
}
