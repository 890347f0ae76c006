/*
 * Checks that the shared Achievements sets the right slots of UIClass.achmas from kills, pickups,
 * a won stage and quick-game times, announces each slot through the text pool and saves it. It
 * also checks that the list screen opens a row's own screen and leads back. Each test starts from
 * Fixture.start and a "small" World, so GameScreen.achievements, World.bodyufo and the text pool
 * are fresh.
 */
package com.norvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;

/**
 * Achievements earned in play, and their list and screens.
 */
public class AchievementsTest {
	Achievements achievements;

	@Before
	public void start() throws Exception {
		Fixture.start();
		new World("small");
		achievements = GameScreen.achievements;
	}

	/**
	 * The English text the pool should receive when slot ach is earned.
	 */
	static String announcement(int ach) {
		return Gdx.files.internal("data/txt/UI/texts-en/ach-get-" + ach + ".txt").readString();
	}

	@Test
	public void killsAndPickupsWithinOneSecondUnlockTheirsOnceSavedAndAnnounced() {
		// Kills come 0.01 s apart, and slots 5, 6 and 7 turn on exactly at the 3rd, 10th and 25th
		// kill.
		for (int kills = 1; kills <= 25; kills++) {
			achievements.newkill();
			achievements.update(0.01f);
			assertEquals(kills >= 3 ? 1 : 0, UIClass.achmas[5]);
			assertEquals(kills >= 10 ? 1 : 0, UIClass.achmas[6]);
			assertEquals(kills >= 25 ? 1 : 0, UIClass.achmas[7]);
		}
		// Five seconds pass before five more kills. These must not announce slot 5 again, as the
		// list of texts below shows.
		for (int i = 0; i < 10; i++) achievements.update(0.5f);
		for (int i = 0; i < 5; i++) achievements.newkill();
		achievements.update(0.01f);
		for (int bonus = 1; bonus <= 10; bonus++) {
			achievements.newbonus();
			achievements.update(0.01f);
			assertEquals(bonus >= 5 ? 1 : 0, UIClass.achmas[8]);
			assertEquals(bonus >= 10 ? 1 : 0, UIClass.achmas[9]);
		}
		assertEquals(Arrays.asList(announcement(5), announcement(6), announcement(7), announcement(8), announcement(9)), Fixture.texts);
		// Clearing the slots and reloading the saved file brings 7 and 9 back, so earning them
		// wrote them out.
		UIClass.achmas = new int[20];
		UIClass.loadcurrent();
		assertEquals(1, UIClass.achmas[7]);
		assertEquals(1, UIClass.achmas[9]);
	}

	@Test
	public void winUnlocksByHowTheStageWasPlayed() {
		// With a win flagged, an Achievements that noted damage leaves slot 0 off, while a fresh
		// one sets it. At currentUFO 40, slot 2 comes on too.
		GameScreen.win = true;
		Achievements damaged = new Achievements(GameScreen.textpool);
		damaged.newdamage();
		damaged.update(0);
		assertEquals(0, UIClass.achmas[0]);
		new Achievements(GameScreen.textpool).update(0);
		assertEquals(1, UIClass.achmas[0]);
		UIClass.currentUFO = 40;
		new Achievements(GameScreen.textpool).update(0);
		assertEquals(1, UIClass.achmas[2]);
		assertEquals(0, UIClass.achmas[4] + UIClass.achmas[10] + UIClass.achmas[11]);

		// Only with both stats at 5, fuel 150 and a result of 3 at index 3 do slots 4, 10 and 11
		// come on, while slot 12 stays off.
		GameScreen.stats1 = GameScreen.stats2 = 5;
		World.bodyufo.m = 150;
		UIClass.resultsUFO[3] = 3;
		achievements.update(0);
		assertEquals(1, UIClass.achmas[4]);
		assertEquals(1, UIClass.achmas[10]);
		assertEquals(1, UIClass.achmas[11]);
		assertEquals(0, UIClass.achmas[12]);
	}

	@Test
	public void quickGameTimesUnlockTheLastThree() {
		new World("quick");
		// In the quick game a time of 99 sets slot 17 alone, and 250 adds 18 and 19.
		World.WA.timetodisplay = 99;
		achievements.update(0);
		assertEquals(1, UIClass.achmas[17]);
		assertEquals(0, UIClass.achmas[18]);
		World.WA.timetodisplay = 250;
		achievements.update(0);
		assertEquals(1, UIClass.achmas[18]);
		assertEquals(1, UIClass.achmas[19]);
	}

	@Test
	public void listOpensTheScreenOfARowAndItsNextReturns() throws Exception {
		Fixture.main.setScreen(new AchievementsScreen(Fixture.main));
		AchievementsScreen list = (AchievementsScreen) Fixture.screen();
		assertEquals(20, list.bodytext.size);
		assertEquals("Fuel rush", list.bodytext.get(8).text);
		// Lets the list run 0.6 s of frames first. The row is tapped at its list y less the scroll
		// offset cam_y.
		Fixture.frames(0.6f);
		Fixture.tap(list.bodytext.get(8).x, list.bodytext.get(8).y - list.cam_y);
		AchievementsChildScreen child = (AchievementsChildScreen) Fixture.screen();
		assertEquals("Fuel rush", child.texttitle);
		// The list, now left, must have disposed its sprite batches and fonts.
		Fixture.released(list);
		// next on the child returns to the list, and next on the list goes to the menu.
		Fixture.tap(child.btnnext);
		Fixture.released(child);
		assertTrue(Fixture.screen() instanceof AchievementsScreen);
		Fixture.frames(0.6f);
		Fixture.tap(((AchievementsScreen) Fixture.screen()).btnnext);
		assertTrue(Fixture.screen() instanceof MenuScreen);
	}
}
