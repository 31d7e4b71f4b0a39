package sdc.media.motorbike.Model;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Hung on each Box2D body: the name tells the contact listener what was hit, and the sprite, if
 * any, is drawn over the body.
 */
public class UserData {
	private String name;
	private Sprite sprite;

	public UserData(String name, Sprite sprite) {
		this.name = name;
		this.sprite = sprite;
	}

	public String getName() {
		return name;
	}

	public Sprite getSprite() {
		return sprite;
	}
}
