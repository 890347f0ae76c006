/*
 * Holds the whole game scene in static fields: the body lists, the level schedule, the cached
 * pattern definitions, the shared font and the difficulty factors. The constructor resets that
 * state and scales the UFO by difficulty. It then calls loadlevel, which reads the level file and
 * calls loadpattern once for each new name it lists. Each update advances time, expands due level
 * entries into timed tasks through makepattern, spawns or revives bodies from due tasks, updates
 * every body and sets the win flag once nothing is left. render draws the bodies in a fixed layer
 * order, then the texts, the countdown and the quick-game overlay. Because all state is static,
 * building a new World replaces the previous one's lists.
 */
package com.norvovel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public class World {
	
	/**
	 * Three BodyDust markers that the constructor places at the screen centre, eleven screen
	 * heights above and ten screen heights below.
	 */
	static Body bottom;
	static Body top;
	static Body center;


	/**
	 * Dust, gas and planet slots are reused through their alive flags, via the getfirstdead
	 * methods; trash, crab and text lists only grow here.
	 */
	static Array<BodyPlanet> bodyplanet;
	static Array<BodyGas> bodygas;
	static Array<BodyTrash> bodytrash;
	static Array<BodyDust> bodydust;
	static Array<BodyStar> bodystars;
	static Array<BodyCrab> bodyenemy;
	static Array<BodyCrab> bodyfriend;
	static Array<BodyText> bodytext;
	static BodyUFO bodyufo;
	/**
	 * Created only for the "quick" level; while it is non-null, update never sets the win flag.
	 */
	public static Worldappends WA;

	
	static float width;
	static float height;
	
	static float g = 0.07f;
	static float yminus = 0f;
	
	static float time = 0f;
	
	/**
	 * Equals height/5 and scales task velocities: at height 480 it is 96, so a task dx of 0.5
	 * becomes 48.
	 */
	static float dy = 0f;

	/**
	 * Only created when null, so loaded patterns stay cached across levels; map holds tasks with
	 * absolute start times and level holds entries with cumulative start times.
	 */
	static Array<Pattern> patterns;
	static Array<Task> map;
	static Array<Leveltask> level;
	

	
	static FileHandle handle;
	static StringBB patterncontent;
	static StringBB levelcontent;
	static StringBB quickgametext;
	/**
	 * Dust spawns once dusttime reaches dustdt, which the constructor sets to 0.1 seconds.
	 */
	static float dustdt;
	static float dusttime;

	static int marker = 0;
	
	static int ttype = 0;
	

	/**
	 * UFO shield factors, chosen in the constructor from the current difficulty.
	 */
	static float keasy = 0.05f;
	static float knormal = 0.25f;
	static float khard = 1f;
	static boolean isplanetalive;
	/**
	 * Twenty flags: types below 500 map to btype-100 and the rest to btype-488, so 105 maps to
	 * index 5 and 503 to index 15.
	 */
	static boolean[] btypes;
	/**
	 * When true, render skips the 3-2-1 countdown; the constructor clears it.
	 */
	static boolean skip321;
	static BitmapFont font;
	/**
	 * Screen height over 480, so the font is drawn at half scale on a 480-high screen.
	 */
	static float fontscale;
	
	
	/**
	 * Resets the quick-game overlay and recomputes width, height and dy from Screen, leaving the
	 * body lists as they are.
	 */
	public static void clearsome() {
		WA = null;
		width = Screen.SCREEN_WIDTH;
		height = Screen.SCREEN_HEIGHT;
		dy = height/5f;
	}

	
	/**
	 * Dispatches on the name: plain names load a task file, "texts…" names load a localized text,
	 * and "texts-…" names spawn a friendly crab at the UFO. The name must have at least five
	 * characters for substring(0, 5).
	 */
	public void loadpattern(String s) {
	if (s.substring(0, 5).equals("texts") == false) {
		handle = Gdx.files.internal("data/txt/patterns/"+s+".txt");
		patterncontent = new StringBB(handle.readString());
		Array<String> bufs = new Array<String>();
		Array<Task> bufmap = new Array<Task>();
		int i, start, end;
		float timesum = 0f;
		// Each line is split on single spaces, so two spaces in a row give an empty column; every
		// line needs at least nine columns.
		for (i=0;i<patterncontent.substrings.size;i++) {
			start = 0;
			end = 0;
			bufs.clear();
			while (end<patterncontent.substrings.get(i).length()) {
				
				// Scans forward to the next space or the end of the line; the token is then cut
				// out and start skips past the space.
				while (end<patterncontent.substrings.get(i).length()) {
					if (patterncontent.substrings.get(i).substring(end, end+1).equals(" ")==true) {
						break;
					}
					end++;
				}
				
				
			bufs.add(patterncontent.substrings.get(i).substring(start, end));
			start = end+1;
			end = start;
			}
			// column 8 is the delay after the previous task
			timesum = timesum +Float.parseFloat(bufs.get(8));
			// Columns 0 and 1 are ints and 2 to 7 are floats; the last argument is the time from
			// the pattern start, so delays of 0, 1.5 and 0.5 give times 0, 1.5 and 2.0.
			bufmap.add(new Task(Integer.parseInt(bufs.get(0)), Integer.parseInt(bufs.get(1)), Float.parseFloat(bufs.get(2)), 
					Float.parseFloat(bufs.get(3)),Float.parseFloat(bufs.get(4)),Float.parseFloat(bufs.get(5)),
					Float.parseFloat(bufs.get(6)),Float.parseFloat(bufs.get(7)), timesum));
				
		}
		patterns.add(new Pattern(s,"",bufmap));
	} else {
		if (s.substring(0, 6).equals("texts-")==false) {
			// The tilt text has a separate "x" variant used whenever the control is not tilt.
			if (s.equals("texts/naklon")==true && Controller.type!=Controller.TYPE_GYRO) {
				handle = Gdx.files.internal("data/txt/patterns/"+Main.language+"-"+s+UIClass.gamebrunch+"x.txt");
			} else {
				handle = Gdx.files.internal("data/txt/patterns/"+Main.language+"-"+s+UIClass.gamebrunch+".txt");
			}
			// Text patterns store the file contents and have no task list.
			patterns.add(new Pattern(s,handle.readString(),null));
		} else {
			if (bodyufo!=null) {
				bodyufo.piu = true;
			}
			// Type 110 friends are not drawn in render; only their animations are.
			bodyfriend.add(new BodyCrab(bodyufo.x, bodyufo.y, 0f, false,110,true));
		}
		
	}
	}
	
	
	/**
	 * Each level line is "name delay", with delays adding up: lines "a 0", "b 2", "a 3" give
	 * entries at 0, 2 and 5, and pattern a is loaded only once.
	 */
	public void loadlevel(String s) {
		float timesum=0f;
		if (patterns==null) {
			patterns = new Array<Pattern>();
		}
		// Both schedules are replaced, so calling this again drops any pending entries and tasks.
		level = new Array<Leveltask>();
		map = new Array<Task>();
		int i,j;
		int spaceindex;
		String name;
		float argtime;
		boolean estpattern;
		handle = Gdx.files.internal("data/txt/levels/"+s+".txt");
		levelcontent = new StringBB(handle.readString());
		for (i=0;i<levelcontent.substrings.size;i++) {
			spaceindex = 0;
			// Relies on every line containing a space; substring throws once spaceindex runs past
			// the end of the line.
			while (true) {
				if (levelcontent.substrings.get(i).substring(spaceindex, spaceindex+1).equals(" ")==true) {
					break;
				}
				spaceindex++;
			}
			name = levelcontent.substrings.get(i).substring(0, spaceindex);
			argtime = Float.parseFloat(levelcontent.substrings.get(i).substring(spaceindex+1));
			timesum = timesum+argtime;
			estpattern = false;
			for (j=0;j<patterns.size;j++) {
				if (patterns.get(j).name.equals(name)==true) {
					estpattern = true;
				}
			}
			if (estpattern==false) {
				loadpattern(name);
			}
			
			level.add(new Leveltask(name, timesum));
		}
	}

	/**
	 * Marks a body type as seen, using the index mapping described at btypes.
	 */
	public static void setbtype(int btype) {
		if (btype<500) {
			btypes[btype-100] = true;
		} else {
			btypes[btype-500+12] = true;
		}
	}
	private static boolean getbtype(int btype) {
		if (btype<500) {
			return btypes[btype-100];
		} else {
			return btypes[btype-500+12];
		}
	}

	public World(String levelname) {
		width = Screen.SCREEN_WIDTH;
		height = Screen.SCREEN_HEIGHT;
		dy = height/5f;
		fontscale =  height/480f;
		// The font is shared by every World, so the last level's one is released here.
		if (font != null) font.dispose();
		font = new BitmapFont(Gdx.files.internal("data/txt/font.fnt"), false);
		font.setScale(0.5f*fontscale);
		// All type flags start cleared for the new level.
		btypes = new boolean[20];
		for (int i=0;i<20;i++) {
			btypes[i] = false;
		}
		bodyplanet = new Array<BodyPlanet>();
		bodygas = new Array<BodyGas>();
		bodytrash = new Array<BodyTrash>();
		bodyenemy = new Array<BodyCrab>();
		bodyfriend = new Array<BodyCrab>();
		bodydust = new Array<BodyDust>();
		bodystars = new Array<BodyStar>();
		bodytext = new Array<BodyText>();
		center = new BodyDust(width/2f, height/2f,0);
		top = new BodyDust(width/2f, 11f*height, 0);
		bottom = new BodyDust(width/2f, -10f*height, 0);
		time = 0f;
		skip321 = false;
		marker = 0;
		g = 0.07f;
		dustdt = 0.1f;
		dusttime = 0f;

		Controller.defaultdy = dy;
		// All three planet size constants are set to half the screen width.
		BodyPlanet.SIZE_SMALL = width/2f;
		BodyPlanet.SIZE_NORMAL = width/2f;
		BodyPlanet.SIZE_BIG = width/2f;

		bodyufo = new BodyUFO(width/2f, height/2f);
		bodyufo.paralized = 3f;
		// Exactly one of these branches sets kshield when currentlevel matches one of the three
		// difficulties.
		if (UIClass.currentlevel==UIClass.EASY) {
			bodyufo.kshield = keasy;
		}
		if (UIClass.currentlevel==UIClass.NORMAL) {
			bodyufo.kshield = knormal;
		}
		if (UIClass.currentlevel==UIClass.HARD) {
			bodyufo.kshield = khard;
		}
		// The mass multiplier depends on the level number: below 4, easy gives ×1.25, normal ×0.75
		// and hard ×0.25; from 4 to 7, normal gives ×0.75 and hard ×0.5; from 8 up, nothing
		// changes. A mass of 100 on hard at level 2 becomes 25.
		if (UIClass.currentnum<4) {
			if (UIClass.currentlevel==UIClass.EASY) {
				bodyufo.m = bodyufo.m*1.25f;
			}
			if (UIClass.currentlevel==UIClass.NORMAL) {
				bodyufo.m = bodyufo.m*0.75f;
			}
			if (UIClass.currentlevel==UIClass.HARD) {
				bodyufo.m = bodyufo.m*0.25f;
			}
		} else {
			if (UIClass.currentnum<8) {
				if (UIClass.currentlevel==UIClass.NORMAL) {
					bodyufo.m = bodyufo.m*0.75f;
				}
				if (UIClass.currentlevel==UIClass.HARD) {
					bodyufo.m = bodyufo.m*0.5f;
				}
			}
		}
		
		
		loadlevel(levelname);
		// The task map is cleared again; tasks are added only later, when update expands due level
		// entries.
		map = new Array<Task>();
		GameScreen.goworld = true;
		// The quick game adds the overlay and one planet at a random x, two screen heights up,
		// with 60000 and 45 as its last two arguments, then loads its localized text.
		if (levelname.equals("quick")) {
			WA = new Worldappends();
			bodyplanet.add(new BodyPlanet((float)(width*Math.random()),height*2f, 60000f, 45f));

			handle = Gdx.files.internal("data/txt/UI/texts-"+Main.language+"/quickgametext.txt");
			quickgametext = new StringBB(handle.readString());
			
		} else {
			WA = null;
		}
		Main.maketrr();
	}
	
	/**
	 * Copies every task of each pattern with this name, shifting its time by timeadd: a task at
	 * 1.5 in a pattern started at 4 becomes due at 5.5.
	 */
	public void makepattern(String s, float timeadd) {
		int i,j;
		for (i=0;i<patterns.size;i++) {
			if (patterns.get(i).name.equals(s)==true) {
				for (j=0;j<patterns.get(i).map.size;j++) {
					map.add(new Task(patterns.get(i).map.get(j), patterns.get(i).map.get(j).t+timeadd));
				}
			}
		}
	}
	
	/**
	 * Returns the index of the first dead dust body, or -1 when all are alive or the list is
	 * empty; the next two methods do the same for gas and planets.
	 */
	public static int getfirstdeaddust() {
		int i = 0;
		while (i<bodydust.size) {
			if (bodydust.get(i).alive==false) {
				break;
			}
			i++;
		}
		if (i>=bodydust.size) {
			i = -1;
		}
		return i;
	}
	public static int getfirstdeadgas() {
		int i = 0;
		while (i<bodygas.size) {
			if (bodygas.get(i).alive==false) {
				break;
			}
			i++;
		}
		if (i>=bodygas.size) {
			i = -1;
		}
		return i;
	}
	public static int getfirstdeadplanet() {
		int i = 0;
		while (i<bodyplanet.size) {
			if (bodyplanet.get(i).alive==false) {
				break;
			}
			i++;
		}
		if (i>=bodyplanet.size) {
			i = -1;
		}
		return i;
	}

	public void update(float dt) {
		int tint;
		int i,k;
		if (WA!=null) {
			WA.update(dt);
		}
		time = time + dt;
		
		dusttime = dusttime +dt;
		// dusttime resets to zero instead of dropping by dustdt, so the overshoot is lost: with dt
		// 0.03, dust spawns every fourth frame, 0.12 s apart.
		if (dusttime>=dustdt) {
			dusttime = 0f;
			tint = getfirstdeaddust();
			if (tint<0) {
				// New dust starts at the top edge at a random x, with a kind of 0 or 1.
				bodydust.add(new BodyDust((float)(width*Math.random()), height, (int)Math.floor(2.0*Math.random())));
			} else {
				bodydust.get(tint).revive((float)(width*Math.random()), height, (int)Math.floor(2.0*Math.random()));
			}
		}
		
		// Due entries are removed with removeIndex(i--) so the next entry is not skipped; a
		// pattern whose first task has zero delay spawns in the same frame, because the map loop
		// runs afterwards.
		for (i=0;i<level.size;i++) {
			if (level.get(i).t<=time) {
				if (level.get(i).name.substring(0, 5).equals("texts")==false) {
					makepattern(level.get(i).name, level.get(i).t);
				} else {
					for (k=0;k<patterns.size;k++) {
						if (patterns.get(k).name.equals(level.get(i).name)==true) {
							// Text entries add a BodyText; a text is drawn for as long as it stays
							// in bodytext.
							bodytext.add(new BodyText(0f,0f,patterns.get(k).text));
						}
					}
				}
				level.removeIndex(i--);
			}
		}
		// Task positions are in tenths of the screen: with width 320, x = 3 gives 96.
		for (i=0;i<map.size;i++) {
			if (map.get(i).t<=time) {
				if (map.get(i).bodytype == Task.PLANET) {
					tint = getfirstdeadplanet();
					if (tint<0) {
						bodyplanet.add(new BodyPlanet(map.get(i).x*width/10f,map.get(i).y*height/10f,map.get(i).m,map.get(i).width));
					} else {
						bodyplanet.get(tint).revive(map.get(i).x*width/10f,map.get(i).y*height/10f,map.get(i).m,map.get(i).width);
					}
				}
				if (map.get(i).bodytype == Task.TRASH) {
					bodytrash.add(new BodyTrash(map.get(i).x*width/10f,map.get(i).y*height/10f,map.get(i).dx*dy,map.get(i).dy*dy,map.get(i).m,false));
					// Each trash spawn increments the GameScreen.m1z counter.
					GameScreen.m1z++;
				}
				// Types of 100 and above are crabs: state 1 makes an enemy and state 0 a friend.
				// Any other state spawns nothing, but the task is still removed.
				if (map.get(i).bodytype >=100) {
					
					if (map.get(i).bodystate == 1) {
						bodyenemy.add(new BodyCrab(map.get(i).x*width/10f,map.get(i).y*height/10f,map.get(i).dx*dy,true,map.get(i).bodytype,true));
					} 
					if (map.get(i).bodystate == 0) {
						bodyfriend.add(new BodyCrab(map.get(i).x*width/10f,map.get(i).y*height/10f,map.get(i).dx*dy,false,map.get(i).bodytype,true));
					} 
				}
				map.removeIndex(i--);
			}
		}
		
		// Player control stops once the level is won or lost, while the bodies keep updating.
		if (GameScreen.win==false && GameScreen.lose==false) {
			Controller.update(dt);
		}
		
		for (i=0;i<bodydust.size;i++) {
			if (bodydust.get(i).alive==true) {
				bodydust.get(i).update(dt);
			}
		}
		for (i=0;i<bodystars.size;i++) {
			bodystars.get(i).update(dt);
		}
		bodyufo.update(dt);
		for (i=0;i<bodyplanet.size;i++) {
			if (bodyplanet.get(i).alive==true) {
				bodyplanet.get(i).update(dt);
			}
		}
		for (i=0;i<bodytrash.size;i++) {
			bodytrash.get(i).update(dt);
		}
		for (i=0;i<bodygas.size;i++) {
			if (bodygas.get(i).alive==true) {
				bodygas.get(i).update(dt);
			}
		}
		for (i=0;i<bodyenemy.size;i++) {
			bodyenemy.get(i).update(dt);
		}
		for (i=0;i<bodyfriend.size;i++) {
			bodyfriend.get(i).update(dt);
		}
		for (i=0;i<bodytext.size;i++) {
			bodytext.get(i).update(dt);
		}
		
		Main.soundupdate(dt);
		
		// Recomputed every frame, because planets only change their alive flag and are never
		// removed from the list.
		isplanetalive = false;
		for (i=0;i<bodyplanet.size;i++) {
			if (bodyplanet.get(i).alive==true) {
				isplanetalive = true;
			}
		}
		// The win needs no pending entries or tasks, no live planet, no trash and no enemies; the
		// inner check makes it fire only once.
		if (WA==null && level.size==0 && map.size == 0 && isplanetalive==false && bodytrash.size==0 && bodyenemy.size==0) {
			if (GameScreen.lose==false && GameScreen.win==false) {
				GameScreen.win = true;
				GameScreen.wintime = 0f;
				// Branch 0 and branch 1 each record difficulty+1 for the current slot, award
				// trophies (branch 1 ids are offset by 1000), advance the slot, and then save.
				if (UIClass.gamebrunch==0) {
					UIClass.resultsUFO[UIClass.currentUFO] = UIClass.currentlevel+1;
					puttrof(UIClass.currentUFO);
					UIClass.currentUFO++;
				}
				if (UIClass.gamebrunch==1) {
					UIClass.resultscoma[UIClass.currentcoma] = UIClass.currentlevel+1;
					puttrof(UIClass.currentcoma+1000);
					UIClass.currentcoma++;
				}
				UIClass.savecurrent();
			}		
		}
		

		
	}
	
	/**
	 * Queues one localized text message for each trophy id that TrofScreen returns for this game
	 * number.
	 */
	private void puttrof(int gm) {
		Array<Integer> temp = TrofScreen.gettrofs(gm);
		for (int i=0;i<temp.size;i++) {
			GameScreen.textpool.put(GameScreen.textpool.getfromfile("data/txt/UI/texts-"+Main.language+"/trof-get-"+String.valueOf(temp.get(i))+".txt"));
		}
		
	}
	

	

	/**
	 * Draws in a fixed order from back to front: dust, planets, trash, gas, enemies, friends, the
	 * UFO, stars and text, then the overlays. Positions are body centres shifted by half the size
	 * plus the Screen start offset.
	 */
	public void render(SpriteBatch spriteBatch, float dt) {
		int i,j;

		for (i=0;i<bodydust.size;i++) {
			if (bodydust.get(i).alive==true) {
				spriteBatch.draw(bodydust.get(i).avatars.get(bodydust.get(i).state).get(bodydust.get(i).avatarcurrentnum), Screen.START_X+bodydust.get(i).x-bodydust.get(i).width/2f, Screen.START_Y+bodydust.get(i).y-bodydust.get(i).height/2f, bodydust.get(i).width, bodydust.get(i).height);
			}
		}
		for (i=0;i<bodyplanet.size;i++) {
			if (bodyplanet.get(i).alive==true) {
			// Planets, crabs and the UFO rotate by their angle about their own centre; dust,
			// trash, gas and stars are drawn unrotated.
			spriteBatch.draw(bodyplanet.get(i).avatars.get(bodyplanet.get(i).state).get(bodyplanet.get(i).avatarcurrentnum), Screen.START_X+bodyplanet.get(i).x-bodyplanet.get(i).width/2f, Screen.START_Y+bodyplanet.get(i).y-bodyplanet.get(i).height/2f, bodyplanet.get(i).width/2f, bodyplanet.get(i).height/2f, bodyplanet.get(i).width, bodyplanet.get(i).height, 1f, 1f, bodyplanet.get(i).angle);
			}
		}
		for (i=0;i<bodytrash.size;i++) {
			spriteBatch.draw(bodytrash.get(i).avatars.get(bodytrash.get(i).state).get(bodytrash.get(i).avatarcurrentnum), Screen.START_X+bodytrash.get(i).x-bodytrash.get(i).width/2f, Screen.START_Y+bodytrash.get(i).y-bodytrash.get(i).height/2f, bodytrash.get(i).width, bodytrash.get(i).height);
		}
		for (i=0;i<bodygas.size;i++) {
			if (bodygas.get(i).alive==true) {
				spriteBatch.draw(bodygas.get(i).avatars.get(bodygas.get(i).state).get(bodygas.get(i).avatarcurrentnum), Screen.START_X+bodygas.get(i).x-bodygas.get(i).width/2f, Screen.START_Y+bodygas.get(i).y-bodygas.get(i).height/2f, bodygas.get(i).width, bodygas.get(i).height);
			}
		}
		for (i=0;i<bodyenemy.size;i++) {
			// A state with no frames skips the enemy's sprite and its animations, but its hp bar
			// is still drawn unless the type is 101 or 111.
			if (bodyenemy.get(i).avatars.get(bodyenemy.get(i).state).size>0) {
				spriteBatch.draw(bodyenemy.get(i).avatars.get(bodyenemy.get(i).state).get(bodyenemy.get(i).avatarcurrentnum), Screen.START_X+bodyenemy.get(i).x-bodyenemy.get(i).width/2f, Screen.START_Y+bodyenemy.get(i).y-bodyenemy.get(i).height/2f, bodyenemy.get(i).width/2f, bodyenemy.get(i).height/2f, bodyenemy.get(i).width, bodyenemy.get(i).height, 1f, 1f, bodyenemy.get(i).angle);
				if (bodyenemy.get(i).animation.size>0) {
					for (j=0;j<bodyenemy.get(i).animation.size;j++) {
						// Each animation's rotation origin is shifted from its centre by
						// animdx/animdy and sdvigcentrax/sdvigcentray.
						spriteBatch.draw(bodyenemy.get(i).animation.get(j).avatars.get(0).get(bodyenemy.get(i).animation.get(j).avatarcurrentnum), Screen.START_X+bodyenemy.get(i).animation.get(j).x-bodyenemy.get(i).animation.get(j).width/2f, Screen.START_Y+bodyenemy.get(i).animation.get(j).y-bodyenemy.get(i).animation.get(j).height/2f, bodyenemy.get(i).animation.get(j).width/2f-bodyenemy.get(i).animation.get(j).animdx+bodyenemy.get(i).animation.get(j).sdvigcentrax, bodyenemy.get(i).animation.get(j).height/2f-bodyenemy.get(i).animation.get(j).animdy+bodyenemy.get(i).animation.get(j).sdvigcentray, bodyenemy.get(i).animation.get(j).width, bodyenemy.get(i).animation.get(j).height, 1f, 1f, bodyenemy.get(i).animation.get(j).angle);
					}					
				}
			}
			if (bodyenemy.get(i).type!=101 && bodyenemy.get(i).type!=111) {
				bodyenemy.get(i).renderhp(spriteBatch, true);
			}
		}

		for (i=0;i<bodyfriend.size;i++) {
			// Type 110 friends draw no body and no hp bar, and type 101 friends draw no hp bar;
			// animations are drawn for every friend.
			if (bodyfriend.get(i).type!=110) {
				if (bodyfriend.get(i).avatars.get(bodyfriend.get(i).state).size>0) {
					spriteBatch.draw(bodyfriend.get(i).avatars.get(bodyfriend.get(i).state).get(bodyfriend.get(i).avatarcurrentnum), Screen.START_X+bodyfriend.get(i).x-bodyfriend.get(i).width/2f, Screen.START_Y+bodyfriend.get(i).y-bodyfriend.get(i).height/2f, bodyfriend.get(i).width/2f, bodyfriend.get(i).height/2f, bodyfriend.get(i).width, bodyfriend.get(i).height, 1f, 1f, bodyfriend.get(i).angle);
				}
				if (bodyfriend.get(i).type!=101) {
					bodyfriend.get(i).renderhp(spriteBatch, false);
				}
			}
			if (bodyfriend.get(i).animation.size>0) {
				for (j=0;j<bodyfriend.get(i).animation.size;j++) {
					spriteBatch.draw(bodyfriend.get(i).animation.get(j).avatars.get(0).get(bodyfriend.get(i).animation.get(j).avatarcurrentnum), Screen.START_X+bodyfriend.get(i).animation.get(j).x-bodyfriend.get(i).animation.get(j).width/2f, Screen.START_Y+bodyfriend.get(i).animation.get(j).y-bodyfriend.get(i).animation.get(j).height/2f, bodyfriend.get(i).animation.get(j).width/2f-bodyfriend.get(i).animation.get(j).animdx+bodyfriend.get(i).animation.get(j).sdvigcentrax, bodyfriend.get(i).animation.get(j).height/2f-bodyfriend.get(i).animation.get(j).animdy+bodyfriend.get(i).animation.get(j).sdvigcentray, bodyfriend.get(i).animation.get(j).width, bodyfriend.get(i).animation.get(j).height, 1f, 1f, bodyfriend.get(i).animation.get(j).angle);
				}					
			}
		}
		// The UFO is hidden for the first 0.1 seconds.
		if (time>0.1f) {
			spriteBatch.draw(bodyufo.avatars.get(bodyufo.state).get(bodyufo.avatarcurrentnum), Screen.START_X+bodyufo.x-bodyufo.width/2f, Screen.START_Y+bodyufo.y-bodyufo.height/2f, bodyufo.width/2f, bodyufo.height/2f, bodyufo.width, bodyufo.height, 1f, 1f, bodyufo.angle);
		}
		
		for (i=0;i<bodystars.size;i++) {
			spriteBatch.draw(bodystars.get(i).avatars.get(bodystars.get(i).state).get(bodystars.get(i).avatarcurrentnum), Screen.START_X+bodystars.get(i).x-bodystars.get(i).width/2f, Screen.START_Y+bodystars.get(i).y-bodystars.get(i).height/2f, bodystars.get(i).width, bodystars.get(i).height);
		}
		for (i=0;i<bodytext.size;i++) {
			// Every text is drawn at the same spot, 5% in from the left and 35% up, wrapped to 88%
			// of the width and centred, so several texts overlap.
			font.drawWrapped(spriteBatch, bodytext.get(i).text, Screen.START_X+width*0.05f, Screen.START_Y+height*0.35f, width*0.88f, BitmapFont.HAlignment.CENTER);
		}
		// 3-2-1 countdown before the level starts
		if (skip321==false) {
			// One frame per second of countdown, sized from a 64×128 region at width 320 and
			// centred on the real screen; at exactly 1, 2 or 3 seconds no frame is shown.
			if (time<1f && time>0f) {
				spriteBatch.draw(Textures.CDREGIONS.get(0), Screen.SCREEN_WIDTH_REAL/2-Screen.SCREEN_WIDTH*32/320, Screen.SCREEN_HEIGHT_REAL/2-Screen.SCREEN_WIDTH*64/320,Screen.SCREEN_WIDTH*64/320, Screen.SCREEN_WIDTH*128/320);
			}
			if (time<2f && time>1f) {
				spriteBatch.draw(Textures.CDREGIONS.get(1), Screen.SCREEN_WIDTH_REAL/2-Screen.SCREEN_WIDTH*32/320, Screen.SCREEN_HEIGHT_REAL/2-Screen.SCREEN_WIDTH*64/320,Screen.SCREEN_WIDTH*64/320, Screen.SCREEN_WIDTH*128/320);
			}
			if (time<3f && time>2f) {
				spriteBatch.draw(Textures.CDREGIONS.get(2), Screen.SCREEN_WIDTH_REAL/2-Screen.SCREEN_WIDTH*32/320, Screen.SCREEN_HEIGHT_REAL/2-Screen.SCREEN_WIDTH*64/320,Screen.SCREEN_WIDTH*64/320, Screen.SCREEN_WIDTH*128/320);
			}
		}
		
		if (WA!=null) {
			if (time>=3f) {
				// The quick-game overlay starts only after the three-second countdown.
				WA.render(spriteBatch,font, dt);
			}
		}
		
	}

	/**
	 * Clears only the planet, gas and trash lists; the font and the other lists are left as they
	 * are.
	 */
	public void dispose() {
		bodyplanet.clear();
		bodygas.clear();
		bodytrash.clear();
	}
}
