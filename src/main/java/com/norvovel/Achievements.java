/*
 * Tracks achievement conditions during a level and unlocks them once each. Gameplay reports events
 * through newkill, newbonus and newdamage, and update(dt) must be called every frame. Each update
 * runs the kill window, the bonus window, the World.WA display-time check and the win check, in
 * that order. Kills and bonuses are counted over a rolling one-second window. Every unlock goes
 * through newach, which sets the flag in UIClass.achmas, saves, and queues the matching text into
 * the TextPool.
 */
package com.norvovel;

import com.badlogic.gdx.utils.Array;

public class Achievements
{	
	/**
	 * Set by newdamage and only cleared by init, so one hit anywhere in the level blocks the
	 * no-damage chapter achievements.
	 */
	private boolean																			damaged;
	private int 																			glava, uroven;
	private TextPool																		mtextpool;
	private int 																			killslastsecond;
	private Array<timeunit> 																killtimes;
	/**
	 * Counts each timer down by dt and drops the expired ones, so killslastsecond equals the
	 * number of live entries. The thresholds are checked every frame, and newach ignores
	 * achievements already held.
	 */
	private void update_kills (float dt)
	{
		for ( int i = 0 ; i < killtimes.size ; i++ )
		{
			killtimes.get(i).time -= dt;
			if ( killtimes.get(i).time <= 0.0f )
			{
				killslastsecond--;
				// removeValue with identity true removes this exact object; i-- re-checks the slot
				// that the next element shifts into.
				killtimes.removeValue(killtimes.get(i), true);
				i--;
		}	}
		if ( killslastsecond >= 3 ) newach(5);
		if ( killslastsecond >= 10 ) newach(6);
		if ( killslastsecond >= 25 ) newach(7);
	}
							
	private int              																bonuslastsecond;
	private Array<timeunit> 																bonustimes;
	private void update_bonus (float dt)
	{
		for ( int i = 0 ; i < bonustimes.size ; i++ )
		{
			bonustimes.get(i).time -= dt;
			if ( bonustimes.get(i).time <= 0.0f )
			{
				bonuslastsecond--;
				bonustimes.removeValue(bonustimes.get(i), true);
				i--;
		}	}
		if ( bonuslastsecond >= 5 ) newach(8);
		if ( bonuslastsecond >= 10 ) newach(9);
	}
	
	private int goldtempUFO, goldtempcoma;
	/**
	 * Counts the entries equal to 3 in each results array. If both counts reach 47 it returns
	 * 100500, which passes every threshold in update_win; otherwise it returns the count for the
	 * active branch, where gamebrunch 0 selects UFO.
	 */
	private int count_gold()
	{
		goldtempUFO = 0;
		goldtempcoma = 0;
		for ( int i = 0 ; i < UIClass.resultsUFO.length ; i++ )
			if ( UIClass.resultsUFO[i] == 3 ) goldtempUFO++;
		for ( int i = 0 ; i < UIClass.resultscoma.length ; i++ )
			if ( UIClass.resultscoma[i] == 3 ) goldtempcoma++;
		if ( goldtempUFO >= 47 && goldtempcoma >= 47 ) return 100500;
		if ( UIClass.gamebrunch == 0 )
			return goldtempUFO;
		else
			return goldtempcoma;
	}
	
	private void update_wa()
	{
		if ( World.WA != null )
		{
			if ( World.WA.timetodisplay >= 25.0f ) newach(17);
			if ( World.WA.timetodisplay >= 100.0f ) newach(18);
			if ( World.WA.timetodisplay >= 250.0f ) newach(19);
		}
	}
	
	/**
	 * Runs on every update while the win holds and World.WA is null; repeats do nothing because
	 * newach acts only on a zero flag.
	 */
	private void update_win()
	{
		if ( GameScreen.win && World.WA == null )
		{
			// glava 1 to 4 maps to achievement ids 0 to 3.
			if ( !damaged && glava > 0 && glava < 5 ) newach(glava-1);
			if ( GameScreen.stats1+GameScreen.stats2 == 10 ) newach(4);
			if ( World.bodyufo.m < 200.0f ) newach(10);
			if ( count_gold() >= 1 ) newach(11);
			if ( count_gold() >= 10 ) newach(12);
			if ( count_gold() >= 25 ) newach(13);
			if ( count_gold() >= 47 ) newach(14);
			if ( count_gold() >= 100500 ) newach(15);
			if ( UIClass.maxcoma >= 56 && UIClass.maxUFO >= 56 ) newach(16);
	}	}
	
	private void init()
	{
		damaged = false;
		killtimes = new Array<timeunit>();
		killslastsecond = 0;
		bonustimes = new Array<timeunit>();
		bonuslastsecond = 0;
		if ( UIClass.gamebrunch == 0 ) uroven = UIClass.currentUFO;
		else uroven = UIClass.currentcoma;
		// For example, uroven 20 gives glava 1, 21 and 36 give 2, 37 and 60 give 3, and 61 or more
		// gives 4.
		if ( uroven < 21 ) glava = 1;
		else if ( uroven < 37 ) glava = 2;
		else if ( uroven < 61 ) glava = 3;
		else glava = 4;
	}
	
	private class timeunit
	{
		public float																			time;
		public timeunit (float argtime)
		{
			time = argtime;
		}
	}
	
	/**
	 * Each kill stays counted until 1.0 s of dt has passed in update_kills.
	 */
	public void newkill()
	{
		killslastsecond++;
		killtimes.add( new timeunit(1.0f) );
	}
	
	public void newbonus()
	{
		bonuslastsecond++;
		bonustimes.add( new timeunit(1.0f) );
	}
	
	public void newdamage()
	{
		damaged = true;
	}
	
	public void update (float dt)
	{
		update_kills( dt );
		update_bonus( dt );
		update_wa();
		update_win();
	}
	
	/**
	 * The flag is set before savecurrent so the saved state includes it, and the text is queued
	 * only on the first unlock.
	 */
	private void newach(int nach)
	{
		if ( UIClass.achmas[nach] == 0 )
		{
			UIClass.achmas[nach] = 1;
			UIClass.savecurrent();
			mtextpool.put( mtextpool.getfromfile("data/txt/UI/texts-"+Main.language+"/ach-get-"+nach+".txt") );
	}	}

	public Achievements()
	{
		init();
	}
	
	public Achievements( TextPool argtextpool )
	{
		mtextpool = argtextpool;
		init();
}	}
