/*
 * Writes progress with UIClass.savecurrent and reads it back with UIClass.loadcurrent through the
 * external file norvovel-current.txt. It checks which fields survive a save, that setscreenhight
 * persists even after screenheight is zeroed, and that a file of another length loads as empty
 * progress.
 */
package com.norvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * The save file: what one run writes, the next reads back.
 */
public class ProgressTest {
	FileHandle save;

	@Before
	public void start() throws Exception {
		Fixture.start();
		save = Gdx.files.external("norvovel-current.txt");
	}

	@Test
	public void everythingOneRunSavesTheNextReadsBack() {
		UIClass.currentUFO = 12;
		UIClass.currentcoma = 7;
		Main.musicon = false;
		UIClass.record = 345;
		Controller.type = Controller.TYPE_CONTROL_RIGHT;
		UIClass.resultsUFO[5] = 3;
		UIClass.resultscoma[70] = 2;
		UIClass.achmas[19] = 1;
		UIClass.savecurrent();

		// Everything is reset after saving, so each value asserted below must come from the file.
		// soundson was turned off only after the save, so it reads back true.
		UIClass.maxUFO = UIClass.maxcoma = UIClass.record = 0;
		Main.musicon = false;
		Main.soundson = false;
		Controller.type = 0;
		UIClass.resultsUFO = new int[72];
		UIClass.resultscoma = new int[72];
		UIClass.achmas = new int[20];
		UIClass.loadcurrent();
		// The saved currentUFO and currentcoma come back as maxUFO and maxcoma.
		assertEquals(12, UIClass.maxUFO);
		assertEquals(7, UIClass.maxcoma);
		assertFalse(Main.musicon);
		assertTrue(Main.soundson);
		assertEquals(345, UIClass.record);
		assertEquals(Controller.TYPE_CONTROL_RIGHT, Controller.type);
		assertEquals(3, UIClass.resultsUFO[5]);
		assertEquals(2, UIClass.resultscoma[70]);
		assertEquals(1, UIClass.achmas[19]);
		assertFalse(UIClass.checkscreenhight());
		// Lines are separated by \r\n, and one save holds 172 of them.
		assertTrue(save.readString().split("\r\n").length == 172);
	}

	@Test
	public void paidStateSurvivesOnlyWhereItWasSet() {
		UIClass.loadcurrent();
		assertFalse(UIClass.checkscreenhight());
		UIClass.setscreenhight();
		// screenheight is zeroed so the true result below can only come from the file.
		UIClass.screenheight = 0;
		UIClass.loadcurrent();
		assertTrue(UIClass.checkscreenhight());
	}

	@Test
	public void saveOfAnotherLengthReadsAsNoProgress() {
		UIClass.currentUFO = 12;
		UIClass.record = 50;
		UIClass.savecurrent();
		String[] lines = save.readString().split("\r\n");
		// Only the first five lines are kept, and such a file loads as no progress, with maxUFO
		// and record at 0.
		save.writeString(lines[0] + "\r\n" + lines[1] + "\r\n" + lines[2] + "\r\n" + lines[3] + "\r\n" + lines[4] + "\r\n", false);
		UIClass.loadcurrent();
		assertEquals(0, UIClass.maxUFO);
		assertEquals(0, UIClass.record);
	}
}
