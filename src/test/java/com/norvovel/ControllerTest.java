/*
 * Drives the right-hand touch pad through Controller.touched and Controller.update. It checks the
 * deflection read, the thrust, exhaust and fuel that follow, and that a paralysed craft ignores
 * the pad.
 */
package com.norvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * The touch pad and the thrust, exhaust and fuel it drives.
 */
public class ControllerTest {

	@Before
	public void start() throws Exception {
		Fixture.start();
		new World("small");
		World.bodyufo.paralized = 0;
		Controller.initialize(Controller.TYPE_CONTROL_RIGHT);
	}

	@Test
	public void padGivesTheSquaredDeflectionAndNothingOffThePad() {
		// A quarter width and a half height off centre read as 2.5 and 5, squared with their sign:
		// 6.25 and -25.
		assertTrue(Controller.touched(Controller.x + Controller.width / 4, Controller.y - Controller.height / 2));
		assertEquals(6.25f, Controller.dx, 0.001f);
		assertEquals(-25f, Controller.dy, 0.001f);
		// A touch off the pad returns false and keeps the last deflection.
		assertFalse(Controller.touched(Controller.x - Controller.width, Controller.y));
		assertEquals(6.25f, Controller.dx, 0.001f);
	}

	@Test
	public void deflectionBecomesClampedThrustExhaustAndBurntFuel() {
		float fuel = World.bodyufo.m;
		// Setting TTG to gasperiod makes this update emit exactly one puff.
		World.bodyufo.TTG = World.bodyufo.gasperiod;
		// 0.64 of the width reads 6.4, about 41 squared, yet dx gets only the capped value. The
		// puff moves the opposite way.
		Controller.touched(Controller.x + Controller.width * 0.64f, Controller.y);
		Controller.update(1 / 60f);
		assertEquals(World.height / 60 * 25 / 45, World.bodyufo.dx, 0.001f);
		assertEquals(0, World.bodyufo.dy, 0);
		assertTrue(World.bodyufo.m < fuel);
		assertEquals(1, World.bodygas.size);
		assertTrue(World.bodygas.first().dx < 0);
		assertEquals(0, World.bodygas.first().change);

		World.bodyufo.dx = 0;
		// With dx zeroed, the next update adds no thrust.
		Controller.update(1 / 60f);
		assertEquals(0, World.bodyufo.dx, 0);
	}

	@Test
	public void paralysedCraftTakesNoInput() {
		World.bodyufo.paralized = 1;
		Controller.touched(Controller.x + Controller.width / 2, Controller.y);
		Controller.update(1 / 60f);
		assertEquals(0, World.bodyufo.dx, 0);
	}
}
