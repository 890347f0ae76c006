/*
 * Drives the menu through Fixture, which starts the game, advances frames and taps items, then
 * checks the static state that each tap leaves in UIClass, MenuScreen, Main and Controller. Every
 * test begins one second after start. Taps on a freshly opened list are spaced by 1.5 s of frames,
 * because a new list ignores taps until its items have come in.
 */
package com.norvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * The desktop start, the main menu and the settings screen.
 */
public class MenuTest {
	@Before
	public void start() throws Exception {
		Fixture.start();
		Fixture.frames(1);
	}

	@Test
	public void startLoadsTheStagesAndTheSheetsThenTheMenuPlaysItsTrack() {
		assertEquals(71, UIClass.uitaskufo.size);
		assertEquals(3, Main.manager.getQueuedAssets());
		assertTrue(Fixture.playing.contains("main.mp3"));
	}

	@Test
	public void campaignOpensItsSubmenuWhosePartsOpenTheirMapsAndBackReturns() {
		Fixture.tap(Fixture.item(BodyMenuItem.CAMPAIGN));
		assertEquals(1, MenuScreen.activelistnumber);
		// Without this wait the BACK tap would be ignored, as
		// newListAnswersOnlyOnceItsItemsHaveComeIn shows.
		Fixture.frames(1.5f);
		Fixture.tap(Fixture.item(BodyMenuItem.BACK));
		assertEquals(0, MenuScreen.activelistnumber);
		Fixture.frames(1.5f);
		Fixture.tap(Fixture.item(BodyMenuItem.CAMPAIGN));
		Fixture.frames(1.5f);
		Fixture.tap(Fixture.item(BodyMenuItem.PART2));
		assertEquals(1, ((MapScreen) Fixture.screen()).brunchtostart);
		assertTrue(Fixture.playing.contains("morze.mp3"));
	}

	@Test
	public void newListAnswersOnlyOnceItsItemsHaveComeIn() {
		Fixture.tap(Fixture.item(BodyMenuItem.CAMPAIGN));
		Fixture.tap(Fixture.item(BodyMenuItem.PART1));
		// PART1 was tapped with no wait after CAMPAIGN, so it is ignored and the menu screen
		// stays.
		assertTrue(Fixture.screen() instanceof MenuScreen);
		Fixture.frames(1.5f);
		Fixture.tap(Fixture.item(BodyMenuItem.PART1));
		// brunchtostart follows the part tapped: 0 here for PART1, and 1 for PART2 in the campaign
		// test.
		assertEquals(0, ((MapScreen) Fixture.screen()).brunchtostart);
	}

	@Test
	public void musicAndSoundTogglesAreKeptWhenTheGameExits() {
		Fixture.tap(MenuScreen.bodymusic);
		Fixture.tap(MenuScreen.bodysounds);
		assertFalse(Main.musicon);
		assertFalse(Main.soundson);
		Fixture.tap(Fixture.item(BodyMenuItem.EXIT));
		assertTrue(Fixture.exited);
		// Both flags are forced back on, so only the file written at exit can turn them off again.
		Main.musicon = Main.soundson = true;
		UIClass.loadcurrent();
		assertFalse(Main.musicon);
		assertFalse(Main.soundson);
	}

	@Test
	public void settingsPickTheTouchPadAsARadioPairAndNextReturns() {
		Fixture.tap(Fixture.item(BodyMenuItem.SETTINGS));
		SettingsScreen settings = (SettingsScreen) Fixture.screen();
		assertEquals("Settings", settings.texttitle);
		assertEquals(1, settings.btngyro.state);
		Fixture.tap(settings.btntouch);
		assertEquals(Controller.TYPE_CONTROL_RIGHT, Controller.type);
		assertEquals(0, settings.btngyro.state);
		// A second tap on the selected button keeps it selected instead of switching it off.
		Fixture.tap(settings.btntouch);
		assertEquals(1, settings.btntouch.state);
		Fixture.tap(settings.btnnext);
		assertTrue(Fixture.screen() instanceof MenuScreen);
	}
}
