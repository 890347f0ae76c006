/*
 * Covers the chapter map with its locks, difficulty buttons and scrolling, the story text screens
 * and their characters, the billing gate for later stages and the end screen. All of it is driven
 * by taps through Fixture.
 */
package com.norvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * The chapter map, the story texts, the purchase limit and the end screen.
 */
public class MapTest {

	@Before
	public void start() throws Exception {
		Fixture.start();
	}

	MapScreen map(int branch) {
		// Opens the map for a branch and lets 0.6 s of frames pass before any tap.
		Fixture.main.setScreen(new MapScreen(Fixture.main, branch));
		Fixture.frames(0.6f);
		return (MapScreen) Fixture.screen();
	}

	void tapOnMap(MapScreen map, Body body) {
		// Map bodies are in scrolled coordinates, so cam_y is taken off to reach the screen point.
		Fixture.tap(body.x, body.y - map.cam_y);
	}

	@Test
	public void mapLocksLevelsPastTheProgressAndFitsTheResultsToIt() {
		UIClass.maxUFO = 3;
		UIClass.resultsUFO[2] = 2;
		UIClass.resultsUFO[10] = 3;
		MapScreen map = map(0);
		// 71 stages less 4 story texts leave 67 planets, and with maxUFO 3 there are 64 locked and
		// 3 open. The results are fitted: stage 1 rises from 0 to 1, stage 2 keeps 2, and stage
		// 10, past the progress, drops to 0.
		assertEquals(67, map.bodyplanet.size);
		assertEquals(64, map.bodylocked.size);
		assertEquals(1, UIClass.resultsUFO[1]);
		assertEquals(2, UIClass.resultsUFO[2]);
		assertEquals(0, UIClass.resultsUFO[10]);
	}

	@Test
	public void unlockedLevelAsksTheDifficultyAndStartsWithTheStoryBeforeIt() {
		MapScreen map = map(0);
		// Planet 1 is locked, so tapping it opens no difficulty buttons, while planet 0 does.
		tapOnMap(map, map.bodyplanet.get(1));
		assertTrue(!map.fullbtns);
		tapOnMap(map, map.bodyplanet.get(0));
		assertTrue(map.fullbtns);
		Fixture.tap(map.btnhard);
		assertEquals(UIClass.HARD, UIClass.currentlevel);
		TextScreen text = (TextScreen) Fixture.screen();
		assertEquals("The start", text.texttitle);
		assertTrue(text.textcontent.startsWith("Our craft leaves home."));

		// Any tap on the story text starts the stage: progress becomes 1 and valse.mp3 starts
		// playing.
		Fixture.tap(240, 360);
		assertEquals(1, UIClass.currentUFO);
		assertEquals(1, UIClass.maxUFO);
		assertTrue(Fixture.screen() instanceof GameScreen);
		assertTrue(Fixture.playing.contains("valse.mp3"));
	}

	@Test
	public void nextClosesTheDifficultyThenReturnsToTheCampaignMenu() {
		MapScreen map = map(1);
		// The first next closes the difficulty buttons, and the second leaves for campaign list 1
		// of the menu.
		tapOnMap(map, map.bodyplanet.get(0));
		Fixture.tap(map.btnnext);
		assertTrue(!map.fullbtns);
		Fixture.tap(map.btnnext);
		assertEquals(1, MenuScreen.activelistnumber);
	}

	@Test
	public void dragScrollsTheMapAndAFlingSlowsToAStop() {
		// With every stage open the map is long enough to scroll, and two seconds of frames let it
		// settle first.
		UIClass.maxUFO = 70;
		MapScreen map = map(0);
		Fixture.frames(2);
		float before = map.cam_y;
		Fixture.touchx = 360;
		Fixture.touchy = 600;
		Fixture.touched = Fixture.justtouched = true;
		Fixture.main.render();
		Fixture.justtouched = false;
		// Ten 20-pixel moves drag the map by 200. After release, one more frame carries it
		// further, and within a second the fling speed cam_dy is zero.
		for (int i = 0; i < 10; i++) {
			Fixture.touchy += 20;
			Fixture.main.render();
		}
		Fixture.touched = false;
		assertEquals(before + 200, map.cam_y, 1);
		Fixture.main.render();
		assertTrue(map.cam_y > before + 200);
		Fixture.frames(1);
		assertEquals(0, map.cam_dy, 0);
	}

	@Test
	public void storyTextShowsTheCharacterOfItsChapterAndATapGoesOn() throws Exception {
		// Coma stage 21 is the second chapter's story. KVADRATUSREGIONS is what BodyAnimation
		// picks in that branch for an id remainder of 2.
		UIClass.currentcoma = 21;
		UIClass.shownextcoma(false);
		TextScreen text = (TextScreen) Fixture.screen();
		assertEquals("Chapter 2", text.texttitle);
		assertEquals(Textures.KVADRATUSREGIONS.first(), text.bodyanimation.avatars.get(0).first());
		// A tap moves progress to 22, starts the stage and must release the text screen's batches
		// and fonts.
		Fixture.tap(240, 360);
		Fixture.released(text);
		assertEquals(22, UIClass.currentcoma);
		assertEquals(22, UIClass.maxcoma);
		assertTrue(Fixture.screen() instanceof GameScreen);
	}

	@Test
	public void stagesPast36StartOnlyWhenPaid() {
		// Past stage 36, a paid start in each branch only calls showbillingactivity and stays in
		// the menu. With no bridge it also stays.
		UIClass.currentUFO = 38;
		UIClass.shownextufo(true);
		UIClass.currentcoma = 37;
		UIClass.shownextcoma(true);
		assertEquals("[showbillingactivity, showbillingactivity]", Fixture.bridgecalls.toString());
		assertTrue(Fixture.screen() instanceof MenuScreen);

		UIClass.bridgeinterface = null;
		UIClass.shownextufo(true);
		assertTrue(Fixture.screen() instanceof MenuScreen);

		// After setscreenhight the same start opens the Chapter 3 story.
		UIClass.setscreenhight();
		UIClass.shownextufo(true);
		assertEquals("Chapter 3", ((TextScreen) Fixture.screen()).texttitle);
	}

	@Test
	public void allChaptersAsksTheBillingScreen() {
		// Waits for the menu, opens the campaign list, waits for it to appear, then taps the
		// all-chapters item.
		Fixture.frames(1);
		Fixture.tap(Fixture.item(BodyMenuItem.CAMPAIGN));
		Fixture.frames(1.5f);
		Fixture.tap(Fixture.item(BodyMenuItem.ALLCHAPTERS));
		assertEquals("[showbillingactivity]", Fixture.bridgecalls.toString());
	}

	@Test
	public void lastStageShowsEightPicturesThenTheSuccessAndATapReturnsToTheMenu() {
		UIClass.currentUFO = 71;
		UIClass.shownextufo(false);
		EndScreen end = (EndScreen) Fixture.screen();
		assertTrue(end.ufo);
		// Each update of just over 5 s adds one picture. After eight, the last one is end34, and a
		// tap returns to the menu.
		for (int i = 0; i < 8; i++) end.update(5.01f);
		assertEquals(8, end.pictures.size);
		assertEquals(Textures.end34, end.pictures.peek().avatars.get(0).first());
		Fixture.tap(240, 360);
		assertTrue(Fixture.screen() instanceof MenuScreen);
	}
}
