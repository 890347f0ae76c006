/*
 * Exercises Body's rules through concrete bodies in a "small" World: a planet's pull and bounce on
 * World.bodyufo, a crab's death by plasma, a tower's forth-and-back frames and a button's hit test
 * in touch coordinates.
 */
package com.norvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules Body gives the game, through the bodies that use them.
 */
public class BodyTest {

	@Before
	public void start() throws Exception {
		Fixture.start();
		new World("small");
	}

	@Test
	public void planetPullsTheCraftInPartOneAndPushesItInPartTwo() {
		BodyPlanet planet = new BodyPlanet(100, 360, 60000, 45);
		planet.update(0.1f);
		assertTrue(World.bodyufo.dx < 0);

		// Branch 1 reverses the planet's force. dx is zeroed first so only the new push decides
		// its sign.
		UIClass.gamebrunch = 1;
		World.bodyufo.dx = 0;
		new BodyPlanet(100, 360, 60000, 45).update(0.1f);
		assertTrue(World.bodyufo.dx > 0);
	}

	@Test
	public void craftBouncesOffAPlanetAndLosesFuel() {
		BodyPlanet planet = new BodyPlanet(240, 300, 60000, 45);
		// The craft falls onto the planet at dy -200, and one step must turn dy upward and cost
		// fuel.
		World.bodyufo.dy = -200;
		float fuel = World.bodyufo.m;
		planet.update(0.01f);
		assertTrue(World.bodyufo.dy > 0);
		assertTrue(World.bodyufo.m < fuel);

		// Moving away already: no second bounce, no more damage.
		fuel = World.bodyufo.m;
		planet.update(0.01f);
		assertTrue(World.bodyufo.dy > 0);
		assertEquals(fuel, World.bodyufo.m, 0);
	}

	@Test
	public void deadCrabPlaysItsDeathCycleAndIsRemoved() {
		BodyCrab crab = new BodyCrab(240, 300, World.dy, true, 100, false);
		World.bodyenemy.add(crab);
		crab.m = 1;
		// The first puff is plain gas. Once piu is set the second is plasma, the only kind that
		// hurts the crab at m 1.
		World.bodygas.add(new BodyGas(240, 300, 0, 0, 1));
		World.bodyufo.piu = true;
		World.bodygas.add(new BodyGas(240, 300, 0, 0, 1));
		crab.update(0.001f);
		// State 1 is the death cycle: five stars are added and the plasma puff is removed, leaving
		// the plain one.
		assertEquals(1, crab.state);
		assertEquals(5, World.bodystars.size);
		assertEquals(1, World.bodygas.size);
		assertEquals(0, World.bodygas.get(0).change);

		// Fixture gives each frame list eight regions, so the crab stays through seven more frame
		// steps and the eighth ends the cycle and removes it.
		for (int i = 0; i < 7; i++) crab.update(crab.avatardt);
		assertTrue(World.bodyenemy.contains(crab, true));
		crab.update(crab.avatardt);
		assertFalse(World.bodyenemy.contains(crab, true));
	}

	@Test
	public void towerInPartTwoGetsItsFramesAndSwingsThemForthAndBack() {
		UIClass.gamebrunch = 1;
		UIClass.currentcoma = 40;
		BodyCrab tower = new BodyCrab(240, 700, 0, true, 109, true);
		assertNotNull(tower.avatars.get(0));
		int[] frames = new int[15];
		for (int i = 0; i < frames.length; i++) {
			// With eight frames the index climbs to 7 at step 7, turns there and falls to 0 at
			// step 14, then climbs again. That gives 7, 6, 0 and 1 at steps 7, 8, 14 and 15.
			tower.update(tower.avatardt);
			frames[i] = tower.avatarcurrentnum;
		}
		assertEquals(7, frames[6]);
		assertEquals(6, frames[7]);
		assertEquals(0, frames[13]);
		assertEquals(1, frames[14]);
	}

	@Test
	public void buttonIsHitInTouchCoordinates() {
		// Touch y counts down from the top of the 720-pixel window, so 720 - 36 lands on the
		// button's row and 36 lands at the far end.
		BodyButton next = new BodyButton(Screen.SCREEN_WIDTH / 2, Screen.SCREEN_WIDTH * 0.075f);
		assertTrue(next.isinside(120 + 240, 720 - 36, true));
		assertFalse(next.isinside(120 + 240, 36, true));
		assertTrue(next.isinside(240, 36, false));
	}
}
