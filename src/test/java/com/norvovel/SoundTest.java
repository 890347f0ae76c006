/*
 * Checks which music track Main starts for each UI state and for a new World. It also checks that
 * Main.playsound requests are queued in spool, limited by a cooldown, and played on the sound
 * thread.
 */
package com.norvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

/**
 * Music per screen state, and sounds queued with their cooldowns.
 */
public class SoundTest {

	@Before
	public void start() throws Exception {
		Fixture.start();
	}

	@Test
	public void eachStatePlaysItsTrackAndStopsTheLast() {
		Main.setuistate(Main.UITEXT);
		assertTrue(Fixture.playing.contains("morze.mp3"));
		Main.setuistate(Main.UIGAMERUN);
		assertTrue(Fixture.playing.contains("valse.mp3"));
		assertTrue(!Fixture.playing.contains("morze.mp3"));
		new World("small");
		assertTrue(Fixture.playing.contains("trr.mp3"));
	}

	@Test
	public void soundsPlayInTurnOncePerCooldown() throws Exception {
		Main.playsound(Main.SOUND_M, 1);
		Main.playsound(Main.SOUND_M, 1);
		Main.playsound(Main.SOUND_TYIN, 1);
		Main.playsound(Main.SOUND_TYIN, 1);
		// Of three requests for each sound, each sound ends up played exactly twice.
		Main.soundupdate(0.125f);
		Main.playsound(Main.SOUND_M, 1);
		Main.setsounds(false);
		Main.playsound(Main.SOUND_TYIN, 1);
		// Waits up to one second for the sound thread to empty spool, then 50 ms more for the last
		// play to be recorded.
		for (int i = 0; i < 100 && Main.spool.size > 0; i++) Thread.sleep(10);
		Thread.sleep(50);
		assertEquals(2, Collections.frequency(Fixture.played, "m.ogg"));
		assertEquals(2, Collections.frequency(Fixture.played, "tyin.ogg"));
	}
}
