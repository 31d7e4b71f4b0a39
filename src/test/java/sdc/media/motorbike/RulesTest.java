/*
 * Checks logic that needs no window: the ranking done by Setting.addValue and Ball's movement, end
 * and reset.
 */
package sdc.media.motorbike;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import sdc.media.motorbike.Controller.Setting;
import sdc.media.motorbike.Model.Ball;

/** The rules that need no window: the high-score table and the ball. */
public class RulesTest {

	@Test
	public void addValueRanksTheScoreBelowEqualsAndDropsTheLastRow() {
		Setting.names = new String[] { "a", "b", "c", "d", "e" };
		Setting.scores = new int[] { 50, 40, 30, 20, 10 };
		// 40 is not above the 40 at index 1, so x goes in at index 2, below it, and e drops off
		// the end.
		Setting.addValue("x", 40);
		assertArrayEquals(new String[] { "a", "b", "x", "c", "d" }, Setting.names);
		assertArrayEquals(new int[] { 50, 40, 40, 30, 20 }, Setting.scores);

		Setting.addValue("top", 99);
		assertArrayEquals(new String[] { "top", "a", "b", "x", "c" }, Setting.names);

		// 20 is not above any of 99,50,40,40,30, so the table stays as it was.
		Setting.addValue("low", 20);
		assertArrayEquals(new String[] { "top", "a", "b", "x", "c" }, Setting.names);
		assertArrayEquals(new int[] { 99, 50, 40, 40, 30 }, Setting.scores);
	}

	@Test
	public void ballMovesOnEachUpdateDiesAtFourHundredAndKeepsItsStart() {
		Ball ball = new Ball();
		ball.init(100, 20);
		ball.update(0.5f);
		assertEquals(140, ball.position.x, 1e-4);
		assertEquals(50, ball.position.y, 1e-4);
		assertTrue(ball.alive);
		// Placed at x 390, one short step is enough to end the ball.
		ball.position.x = 390;
		ball.update(0.01f);
		assertFalse(ball.alive);

		// reset() puts the position back to 0 but keeps the start that init was given.
		ball.reset();
		assertEquals(0, ball.position.x, 0);
		assertEquals(100, ball.oriPosition.x, 0);
		assertEquals(20, ball.oriPosition.y, 0);
	}
}
