/*
 * Loads the shipped stage lists, level files and texts through the game's own readers and checks
 * their shape. It then plays the "small" level to a win or a loss and checks what is saved and
 * announced.
 */
package com.norvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;

/**
 * The shipped game data, read by the code that plays it.
 */
public class ContentTest {

	@Before
	public void start() throws Exception {
		Fixture.start();
	}

	@Test
	public void bothCampaignsHave71StagesAndEveryFileTheyNameExists() {
		// Trophies are summed over the level stages of both branches, and a Coma stage is looked
		// up at its index plus 1000.
		int trophies = 0;
		for (int branch = 0; branch < 2; branch++) {
			Array<UITask> stages = branch == 0 ? UIClass.uitaskufo : UIClass.uitaskcoma;
			assertEquals(71, stages.size);
			for (int i = 0; i < stages.size; i++) {
				UITask stage = stages.get(i);
				// Stages 0, 21, 37 and 61 are story texts that need both an English and a Russian
				// file. All others are levels that need a level file.
				boolean story = i == 0 || i == 21 || i == 37 || i == 61;
				if (!story) trophies += TrofScreen.gettrofs(i + 1000 * branch).size;
				assertEquals(story ? "text" : "level", stage.type);
				if (story) {
					for (String lang : new String[] { "en", "ru" })
						assertTrue(Gdx.files.internal("data/txt/UI/texts-" + lang + "/" + stage.task + ".txt").exists());
				} else {
					assertTrue(Gdx.files.internal("data/txt/levels/" + stage.task + ".txt").exists());
				}
			}
		}
		assertEquals(14, trophies);
	}

	@Test
	public void everyLevelLoadsWithItsPatternsInBothLanguagesBranchesAndControls() {
		// 2 languages, 2 branches, 2 control types and 7 levels give 56 loads. The patterns are
		// cleared before each load so none is left from the previous one.
		for (String lang : new String[] { "en", "ru" })
			for (int branch = 0; branch < 2; branch++)
				for (int control : new int[] { Controller.TYPE_GYRO, Controller.TYPE_CONTROL_RIGHT })
					for (String level : new String[] { "level-a", "level-b", "level-c", "level-d", "level-e", "level-f", "quick" }) {
						Main.language = lang;
						UIClass.gamebrunch = branch;
						Controller.type = control;
						World.patterns = null;
						new World(level);
						assertTrue(World.level.size > 0);
						for (Leveltask line : World.level) {
							// A level line naming a story text must come with piu set and a friend
							// of type 110 as the last one added.
							if (line.name.startsWith("texts-")) {
								assertTrue(World.bodyufo.piu);
								assertEquals(110, World.bodyfriend.peek().type);
							}
						}
						for (Pattern pattern : World.patterns) {
							// A pattern needs a non-empty map or, without one, non-empty text. Its
							// name is the failure message.
							assertTrue(pattern.name, pattern.map != null ? pattern.map.size > 0 : pattern.text.length() > 0);
						}
					}
	}

	@Test
	public void levelIsWonWhenNothingIsLeftAndTheResultIsSaved() {
		UIClass.currentlevel = UIClass.HARD;
		World world = new World("small");
		// On HARD the level is not won after 1 s but is after 10 s. Stage 0 then scores 3,
		// progress moves to 1, and loadcurrent reads both back.
		Fixture.run(world, 1);
		assertFalse(GameScreen.win);
		Fixture.run(world, 9);
		assertTrue(GameScreen.win);
		assertFalse(GameScreen.lose);
		assertEquals(3, UIClass.resultsUFO[0]);
		assertEquals(1, UIClass.currentUFO);
		UIClass.loadcurrent();
		assertEquals(1, UIClass.maxUFO);
		assertEquals(3, UIClass.resultsUFO[0]);
	}

	@Test
	public void craftOutOfFuelLosesAndAClearedFieldIsNoWinThen() {
		World world = new World("small");
		// Empty fuel makes the level a loss even when the field is cleared, with no progress and
		// no result.
		World.bodyufo.m = 0;
		Fixture.run(world, 10);
		assertTrue(GameScreen.lose);
		assertFalse(GameScreen.win);
		assertEquals(0, UIClass.currentUFO);
		assertEquals(0, UIClass.resultsUFO[0]);
	}

	@Test
	public void trophyIsAnnouncedWhenItsStageIsWon() {
		UIClass.gamebrunch = 1;
		// In the Coma branch stage 9 holds trophy 2, so winning it announces trof-get-2 and
		// records the trophy.
		UIClass.currentcoma = 9;
		World world = new World("small");
		Fixture.run(world, 10);
		assertTrue(GameScreen.win);
		assertEquals(Arrays.asList(Gdx.files.internal("data/txt/UI/texts-en/trof-get-2.txt").readString()), Fixture.texts);
		assertTrue(TrofScreen.istrofpresent(2));
	}
}
