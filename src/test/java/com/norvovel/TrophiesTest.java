/*
 * Checks TrofScreen's static trophy rules, which read maxUFO and maxcoma from UIClass. It also
 * checks the grid and child screens built from those rules.
 */
package com.norvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * Trophies: their thresholds, the stages that announce them, the grid and their screens.
 */
public class TrophiesTest {

	@Before
	public void start() throws Exception {
		Fixture.start();
	}

	@Test
	public void thresholdsOfBothPartsAreStrictlyAbove() {
		// Trophy 0 needs maxUFO of 3 and trophy 2 needs maxcoma of 10. One less leaves either
		// trophy absent.
		UIClass.maxUFO = 2;
		assertFalse(TrofScreen.istrofpresent(0));
		UIClass.maxUFO = 3;
		assertTrue(TrofScreen.istrofpresent(0));
		assertFalse(TrofScreen.istrofpresent(1));
		UIClass.maxcoma = 9;
		assertFalse(TrofScreen.istrofpresent(2));
		UIClass.maxcoma = 10;
		assertTrue(TrofScreen.istrofpresent(2));
		assertFalse(TrofScreen.istrofpresent(3));
	}

	@Test
	public void eachTrophyIsAnnouncedOnItsStageOfItsPart() {
		// gettrofs maps a stage to the trophies it announces: 1009 gives 2 and 1043 gives 11,
		// while 43 gives none, so the thousands count in the lookup.
		assertEquals("[0]", TrofScreen.gettrofs(2).toString());
		assertEquals("[2]", TrofScreen.gettrofs(1009).toString());
		assertEquals("[11]", TrofScreen.gettrofs(1043).toString());
		assertEquals(0, TrofScreen.gettrofs(43).size);
	}

	@Test
	public void gridShowsEarnedTrophiesInColourAndOpensOnlyThose() throws Exception {
		UIClass.maxUFO = 10;
		Fixture.main.setScreen(new TrofScreen(Fixture.main));
		TrofScreen grid = (TrofScreen) Fixture.screen();
		assertEquals(14, grid.trofs.size);
		assertSame(Textures.TROFREGIONS.get(1), grid.trofs.get(1).avatars.get(0).first());
		// With maxUFO at 10, trophy 1 uses its colour region and trophy 2 its gray one. Tapping
		// the gray one keeps the grid.
		assertSame(Textures.TROFGRAYREGIONS.get(2), grid.trofs.get(2).avatars.get(0).first());
		Fixture.tap(grid.trofs.get(2));
		assertSame(grid, Fixture.screen());
		Fixture.tap(grid.trofs.get(1));
		TrofChildScreen child = (TrofChildScreen) Fixture.screen();
		assertEquals("Trophy 1", child.texttitle);
		Fixture.released(grid);
		Fixture.tap(child.btnnext);
		Fixture.released(child);
		// Next on the child returns to a TrofScreen, and next there returns to the menu with list
		// 1 active.
		Fixture.tap(((TrofScreen) Fixture.screen()).btnnext);
		assertEquals(1, MenuScreen.activelistnumber);
	}
}
