/*
 * Watches physics contacts and turns a collision of the motorbike body into a game-over flag.
 * beginContact reads the UserData names on both bodies and sets isGameOver when "Motor_Bike" meets
 * "Car", "Street_Left", "Street_Right" or "World_Box" in either order. endContact only logs, and
 * the two solve callbacks do nothing.
 */
package sdc.media.motorbike.Controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

import sdc.media.motorbike.Model.UserData;

public class MyContactListener implements ContactListener {

	/**
	 * Set only by beginContact and never cleared in this class, so once a crash is seen it stays
	 * true for whoever polls it.
	 */
	public boolean isGameOver = false;

	@Override
	public void beginContact(Contact contact) {
		Fixture f1 = contact.getFixtureA(); // Fixture A
        Fixture f2 = contact.getFixtureB(); // Fixture B
		
        // A contact counts only when both bodies carry a UserData object; with null or other user
        // data on either side it neither logs nor ends the game.
        if (f1.getBody().getUserData() instanceof UserData
				&& f2.getBody().getUserData() instanceof UserData) {
        	UserData u1 = (UserData) f1.getBody().getUserData();
        	UserData u2 = (UserData) f2.getBody().getUserData();
        	
        	System.out.println("Va cham");
        	Gdx.app.log("User data",
					u1.getName() + ", " + u2.getName());
        	
        	if( (u1.getName() == "Motor_Bike"  && u2.getName() == "Car")  ||
        		(u2.getName() == "Motor_Bike"  && u1.getName() == "Car")  ||
        		(u1.getName() == "Motor_Bike"  && u2.getName() == "Street_Left") ||
        		(u2.getName() == "Motor_Bike"  && u1.getName() == "Street_Left") ||
        		(u1.getName() == "Motor_Bike"  && u2.getName() == "Street_Right")||
        		(u2.getName() == "Motor_Bike"  && u1.getName() == "Street_Right")||
        		(u1.getName() == "Motor_Bike"  && u2.getName() == "World_Box")   ||  
        		(u2.getName() == "Motor_Bike"  && u1.getName() == "World_Box")   )
        	{
        		isGameOver = true;
        	}
        }
	}

	@Override
	public void endContact(Contact contact) {
		Fixture fixtureA = contact.getFixtureA();
		Fixture fixtureB = contact.getFixtureB();

		if (fixtureA.getBody().getUserData() instanceof UserData
				&& fixtureB.getBody().getUserData() instanceof UserData) {

			System.out.println("Ket thuc va cham");
		}
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {

	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {

	}

}
