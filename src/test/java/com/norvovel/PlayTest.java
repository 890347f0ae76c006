/*
 * Plays GameScreen stages and the quick game through Fixture, advancing time with Fixture.updates
 * and tapping the screen. It then checks the static state that World, GameScreen, UIClass and
 * Controller expose. Every test starts with the touch-pad controller. A stage opens with a
 * countdown that holds World.time at zero, and a tap at 240,600 skips the countdown or toggles
 * pause. Fixture records the bridge calls and the tracks played.
 */
package com.norvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * A campaign stage and the quick game on GameScreen.
 */
public class PlayTest {

	@Before
	public void start() throws Exception {
		Fixture.start();
		Controller.type = Controller.TYPE_CONTROL_RIGHT;
	}

	GameScreen play(int stage, String level) {
		// The stage number must be in place before the GameScreen is constructed.
		UIClass.currentUFO = stage;
		Fixture.main.setScreen(new GameScreen(Fixture.main, level, "fight"));
		return (GameScreen) Fixture.screen();
	}

	/**
	 * Stage 1 played to its end with progress 8, so the win screen shows "+5".
	 */
	GameScreen won() {
		UIClass.maxUFO = 8;
		GameScreen game = play(1, "small");
		// 0.6 s and a tap clear the countdown, then six more seconds bring the stage to its end.
		Fixture.updates(0.6f);
		Fixture.tap(240, 600);
		Fixture.updates(6);
		return game;
	}

	@Test
	public void countdownHoldsTheWorldUntilItEndsOrATapSkipsIt() {
		play(1, "small");
		assertTrue(Fixture.playing.contains("fighting.mp3"));
		Fixture.updates(0.4f);
		// At 0.4 s time is still zero. By 0.9 s time runs, but bodyufo stays paralized until the
		// tap.
		assertEquals(0, World.time, 0);
		Fixture.updates(0.5f);
		assertTrue(World.time > 0);
		assertTrue(World.bodyufo.paralized > 0);
		Fixture.tap(240, 600);
		assertTrue(World.skip321);
		assertEquals(0, World.bodyufo.paralized, 0);
		assertFalse(GameScreen.paused);
	}

	@Test
	public void pauseFreezesTheWorldWhileItsTogglesSwitchMusicAndSound() {
		play(1, "small");
		Fixture.updates(1);
		Fixture.tap(240, 600);
		// The first tap is taken by the countdown skip, and the second one pauses.
		Fixture.tap(240, 600);
		assertTrue(GameScreen.paused);
		float time = World.time;
		Fixture.updates(1);
		assertEquals(time, World.time, 0);
		Fixture.tap(GameScreen.bodymusic);
		Fixture.tap(GameScreen.bodysounds);
		assertFalse(Main.musicon);
		assertFalse(Main.soundson);
		assertTrue(GameScreen.paused);
		Fixture.tap(240, 600);
		assertFalse(GameScreen.paused);
		// A tap at the controller position, shifted back by START_X, does not pause the game.
		Fixture.tap(Controller.x - Screen.START_X, Controller.y);
		assertFalse(GameScreen.paused);
	}

	@Test
	public void winCountsStarsSavesTheResultAndATapStartsTheNextStage() {
		UIClass.currentlevel = UIClass.NORMAL;
		GameScreen game = won();
		assertTrue(GameScreen.win);
		// After one render the win shows stats 3 and 0. Stage 1's result is stored as 2 and
		// currentUFO has moved on to 2.
		Fixture.main.render();
		assertEquals(3, GameScreen.stats1);
		assertEquals(0, GameScreen.stats2);
		assertEquals(2, UIClass.resultsUFO[1]);
		assertEquals(2, UIClass.currentUFO);

		Fixture.tap(game.btnplus5);
		// The +5 button only calls the bridge and leaves the win screen in place.
		assertEquals("[showmarketpage]", Fixture.bridgecalls.toString());
		assertTrue(Fixture.screen() == game);
		Fixture.tap(240, 600);
		assertNotSame(game, Fixture.screen());
		assertTrue(Fixture.playing.contains("fighting.mp3"));
		assertEquals(2, UIClass.currentnum);
	}

	@Test
	public void plusFiveWithoutABridgeLeavesTheWinScreenAsItIs() {
		UIClass.bridgeinterface = null;
		GameScreen game = won();
		Fixture.tap(game.btnplus5);
		assertTrue(GameScreen.win);
		assertTrue(Fixture.screen() == game);
	}

	@Test
	public void lostStageIsPlayedAgainOnATapAndBackLeavesForTheMap() throws Exception {
		GameScreen game = play(1, "small");
		BitmapFont font = World.font;
		// With m at zero, the stage is lost within a second.
		World.bodyufo.m = 0;
		Fixture.updates(1);
		assertTrue(GameScreen.lose);
		Fixture.tap(240, 600);
		assertNotSame(game, Fixture.screen());
		Fixture.released(game);
		// World.font is a Mockito mock, so verify shows that releasing the old screen disposed its
		// font.
		verify(font).dispose();
		assertEquals(1, UIClass.currentUFO);
		assertEquals(0, UIClass.resultsUFO[1]);
		// Key code 131 is fed through Fixture.keys and is acted on during the next update.
		Fixture.keys.add(131);
		Fixture.updates(0.1f);
		assertTrue(Fixture.screen() instanceof MapScreen);
	}

	@Test
	public void tiltWithoutAGyroscopeSwitchesToTheTouchPadAfterFourSeconds() {
		Controller.type = Controller.TYPE_GYRO;
		play(1, "small");
		// After 0.5 s of countdown plus 3.9 s the controller is still the gyro. After 0.2 s more
		// it has become the touch pad, and alert(0) has been sent once.
		Fixture.updates(0.5f);
		Fixture.updates(3.9f);
		assertEquals(Controller.TYPE_GYRO, Controller.type);
		Fixture.updates(0.2f);
		assertEquals(Controller.TYPE_CONTROL_RIGHT, Controller.type);
		assertEquals("[alert0]", Fixture.bridgecalls.toString());
	}

	@Test
	public void quickGameShowsItsTimeAndSavesOnlyANewBest() {
		UIClass.showquicgame();
		Fixture.updates(5.5f);
		// The displayed time trails World.time by about 3.05 s.
		assertEquals(World.time - 3.05f, World.WA.timetodisplay, 0.1f);
		World.bodyufo.m = 0;
		Fixture.updates(0.1f);
		Fixture.main.render();
		// The best time is stored in tenths, as round(timetodisplay × 10), and loadcurrent reads
		// it back.
		int record = Math.round(World.WA.timetodisplay * 10);
		assertTrue(record > 0);
		UIClass.record = 0;
		UIClass.loadcurrent();
		assertEquals(record, UIClass.record);

		// With 29 saved, a run displayed as 2.5 gives 25, which is lower, so the file keeps 29.
		UIClass.record = 29;
		UIClass.savecurrent();
		Fixture.tap(240, 600);
		assertEquals(0, World.time, 0);
		Fixture.updates(6.05f);
		assertEquals(2.5f, World.WA.timetodisplay, 0.15f);
		World.bodyufo.m = 0;
		Fixture.updates(0.1f);
		Fixture.main.render();
		UIClass.loadcurrent();
		assertEquals(29, UIClass.record);
		Fixture.keys.add(131);
		Fixture.updates(0.1f);
		assertTrue(Fixture.screen() instanceof MenuScreen);
	}

	@Test
	public void quickGameSpawnsFuelAtHalfThePeriodAndPlanetsEachPeriodEverFaster() {
		// Built directly, without a screen, so World.WA.update can be stepped by exact amounts.
		new World("quick");
		float dy = World.dy;
		// No bodytrash exists at 1.45 s. At 1.55 s there is one, moving at minus World.dy, beside
		// the first planet. At 3.05 s a second planet has come, dy has grown and planetperiod is
		// under 3.
		World.WA.update(1.45f);
		assertEquals(0, World.bodytrash.size);
		World.WA.update(0.1f);
		assertEquals(1, World.bodytrash.size);
		assertEquals(-World.dy, World.bodytrash.first().dy, 0.01f);
		assertEquals(1, World.bodyplanet.size);
		World.WA.update(1.5f);
		assertEquals(2, World.bodyplanet.size);
		assertTrue(World.dy > dy);
		assertTrue(Worldappends.planetperiod < 3);
	}
}
