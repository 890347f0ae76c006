/*
 * Runs the main menu. Each update spawns or revives one falling dust body on a fixed interval,
 * advances the dust, the logo and every menu item, and handles Back and taps; present then draws
 * the background, dust, logo, the visible menu list and the two audio toggles. Menu items belong
 * to list 0 or list 1. activelistnumber chooses which list takes taps, and the list in
 * prevlistnumber stays drawn until every item's animation reaches its last frame and
 * BodyMenuItem.clear turns true. The dust array and sizes on World, and the clear flag on
 * BodyMenuItem, are static state shared with those classes.
 */
package com.norvovel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

public class MenuScreen extends Screen
{
	
	/**
	 * brunchUFO is passed to MapScreen for PART1 and brunchCOMA for PART2.
	 */
	static int brunchUFO=0;
	static int brunchCOMA=1;
	int brunchtostart=0;
	/**
	 * Static, so it survives across MenuScreen instances; each constructor overwrites it, and
	 * CAMPAIGN and BACK taps move it between 0 and 1.
	 */
	public static int activelistnumber;
	/**
	 * Set to -1 at construction, a number no item carries, so nothing is drawn in the not-clear
	 * phase until a tap copies the active list into it.
	 */
	public static int prevlistnumber;
	static BodyMus bodysounds;
	static BodyMus bodymusic;
	
	BodyLogo bodylogo;
	Array<BodyMenuItem> bmi;
	float time;
	BitmapFont font;
	SpriteBatch spriteBatch;
	Rectangle rectstart;
	
	
	/**
	 * dustdt is the spawn interval in seconds and dusttime accumulates time toward it.
	 */
	static float dustdt,dusttime;
	
	/**
	 * Opens straight into the given list, for example 1 to show the campaign entries first.
	 */
	public MenuScreen(Game game,int arglistnumber) 
	{
		super(game);
		Main.setuistate(Main.UIMENU);
		activelistnumber=arglistnumber;		
		prevlistnumber=-1;
		initialize();
		
		
	}
	public MenuScreen(Game game) 
	{
		super(game);
		Main.setuistate(Main.UIMENU);
		activelistnumber=0;
		prevlistnumber=-1;
		initialize();
		
		
	}
	
	public void initialize()
	{
		// With 0.1 s between spawns, about ten dust bodies appear per second.
		dustdt=0.1f;
		dusttime=0;
		
		time=0;
		// Replacing the shared array drops any dust left by a previous screen.
		World.bodydust=new Array<BodyDust>();
		World.width=SCREEN_WIDTH;
		World.height=SCREEN_HEIGHT;
		World.dy=SCREEN_HEIGHT/5;
		
		bmi=new Array<BodyMenuItem>();
		bodylogo=new BodyLogo(SCREEN_WIDTH/2,SCREEN_HEIGHT-0.11f*SCREEN_WIDTH);
		// The third argument is the list number. The five list-0 entries step down by 0.7/5 of the
		// height, from 3.7/5 to 0.9/5, and list 1 reuses the same five heights, so each list fills
		// the same slots.
		bmi.add(new BodyMenuItem(SCREEN_WIDTH/2,SCREEN_HEIGHT*3.7f/5f,0,BodyMenuItem.CAMPAIGN,0));
		bmi.add(new BodyMenuItem(SCREEN_WIDTH/2,SCREEN_HEIGHT*3.0f/5f,0,BodyMenuItem.QUICKGAME,0));
		bmi.add(new BodyMenuItem(SCREEN_WIDTH/2,SCREEN_HEIGHT*2.3f/5f,0,BodyMenuItem.ACH,0));
		bmi.add(new BodyMenuItem(SCREEN_WIDTH/2,SCREEN_HEIGHT*1.6f/5f,0,BodyMenuItem.SETTINGS,0));
		bmi.add(new BodyMenuItem(SCREEN_WIDTH/2,SCREEN_HEIGHT*0.9f/5f,0,BodyMenuItem.EXIT,0));
		
		bmi.add(new BodyMenuItem(SCREEN_WIDTH/2,SCREEN_HEIGHT*3.7f/5f,1,BodyMenuItem.PART1,0));
		bmi.add(new BodyMenuItem(SCREEN_WIDTH/2,SCREEN_HEIGHT*3.0f/5f,1,BodyMenuItem.PART2,0));
		bmi.add(new BodyMenuItem(SCREEN_WIDTH/2,SCREEN_HEIGHT*2.3f/5f,1,BodyMenuItem.TROF,0));
		bmi.add(new BodyMenuItem(SCREEN_WIDTH/2,SCREEN_HEIGHT*1.6f/5f,1,BodyMenuItem.ALLCHAPTERS,0));
		bmi.add(new BodyMenuItem(SCREEN_WIDTH/2,SCREEN_HEIGHT*0.9f/5f,1,BodyMenuItem.BACK,0));
		
		// The toggles sit in the bottom corners, at 10% and 90% of the width, raised by 10% of the
		// width.
		bodymusic=new BodyMus(SCREEN_WIDTH*0.1f,SCREEN_WIDTH*0.1f,BodyMus.MUSIC);
		bodysounds=new BodyMus(SCREEN_WIDTH*0.9f,SCREEN_WIDTH*0.1f,BodyMus.SOUNDS);
		// Starts in the not-clear phase so the animations run before clear can be set again.
		BodyMenuItem.clear=false;
		BodyMenuItem.animdt=0.5f;
		font = new BitmapFont();
		font.setColor(Color.BLUE);
		font.setScale(3);
		spriteBatch = new SpriteBatch();
		rectstart=new Rectangle(0,Gdx.graphics.getHeight()/2-30,Gdx.graphics.getWidth(),60);
		
		
	}
	boolean itemsatlastframe;
	@Override
	public void update(float dt) 
	{
		time += dt;
		// When the interval has passed, a dead dust body is reused if World.getfirstdeaddust
		// returns an index of 0 or more, otherwise a new one is added. Either way it starts at a
		// random x across the width, at the top edge, with a type of 0 or 1 from floor(random*2).
		dusttime+=dt;
		if (dusttime>=dustdt)
		{
			// Resetting to zero rather than subtracting dustdt drops the leftover time, so at most
			// one body is spawned per frame.
			dusttime=0;
			int tint=World.getfirstdeaddust();
			if (tint<0)
			{
				World.bodydust.add(new BodyDust((float) (SCREEN_WIDTH*Math.random()),SCREEN_HEIGHT, (int) (Math.floor(Math.random()*2))));
			}
			else
			{
				World.bodydust.get(tint).revive((float) (SCREEN_WIDTH*Math.random()),SCREEN_HEIGHT, (int) (Math.floor(Math.random()*2)));
			}
			
		}
		for (int i=0;i<World.bodydust.size;i++)
		{
			if (World.bodydust.get(i).alive)
			{
				World.bodydust.get(i).update(dt);
			}
		}
		
		// itemsatlastframe stays true only if every item has reached the last frame of its current
		// animation. Only then is BodyMenuItem.clear set and the active list drawn.
		itemsatlastframe=true;
		bodylogo.update(dt);
		// The 0.5 s delay keeps the menu from exiting on a Back press made in its first half
		// second.
		if (time>0.5f && Gdx.input.isKeyPressed(Keys.BACK))
		{
			UIClass.savecurrent();
			Gdx.app.exit();
		}
		for (int i=0;i<bmi.size;i++)
		{
			bmi.get(i).update(dt);
			// The last frame is index size-1 of the frame list for the item's current state; with
			// six frames an item counts as finished only at index 5.
			if(bmi.get(i).avatarcurrentnum<bmi.get(i).avatars.get(bmi.get(i).state).size-1)
			{
				itemsatlastframe=false;
			}
		}
		
		if (itemsatlastframe)
		{
			BodyMenuItem.clear=true;
		}
		
		if(Gdx.input.justTouched()) 
		{
			// debug: tapping the bottom of the screen changes the current chapter
			if(UIClass.godmode)
			{
				// getY counts down from the top, so values above 9/10 of the real height lie in
				// the bottom strip. The right half raises currentUFO, the left half lowers it, and
				// currentcoma is set to match.
				if (Gdx.input.getY()>SCREEN_HEIGHT_REAL*9/10)
				{
					if(Gdx.input.getX()>SCREEN_WIDTH_REAL/2)
					{
						UIClass.currentUFO++;
						UIClass.currentcoma=UIClass.currentUFO;
					}
					else
					{
						UIClass.currentUFO--;
						UIClass.currentcoma=UIClass.currentUFO;
					}
				}
			}
			for (int i=0;i<bmi.size;i++)
			{
				// An item takes the tap only if it is in the active list and its frame index is
				// below 5. The y value is flipped into bottom-up play-area coordinates: with a
				// real height of 1000, START_Y of 50 and a touch at y 300, the item tests
				// 1000-300-50 = 650.
				if (bmi.get(i).avatarcurrentnum<5&&bmi.get(i).listnumber==activelistnumber&&bmi.get(i).isinside(Gdx.input.getX()-START_X,SCREEN_HEIGHT_REAL-Gdx.input.getY()-START_Y))
				{
					// The tapped list becomes the previous list and clear goes false, so the old
					// list stays drawn until the new animations finish.
					prevlistnumber=activelistnumber;
					BodyMenuItem.clear=false;
					if (bmi.get(i).hint==BodyMenuItem.TROF)
					{
						game.setScreen(new TrofScreen(game));
					}
					if (bmi.get(i).hint==BodyMenuItem.ACH)
					{
						game.setScreen(new AchievementsScreen(game));
					}
					if (bmi.get(i).hint==BodyMenuItem.ALLCHAPTERS)
					{
						if (!UIClass.checkscreenhight())
						{
							if (UIClass.bridgeinterface!=null)
							{
								UIClass.bridgeinterface.showbillingactivity();
							}
						}
						
					}
					if (bmi.get(i).hint==BodyMenuItem.CAMPAIGN)
					{
						activelistnumber=1;
					}
					if (bmi.get(i).hint==BodyMenuItem.PART1)
					{
						brunchtostart=brunchUFO;
						game.setScreen(new MapScreen(game,brunchtostart));
					}
					if (bmi.get(i).hint==BodyMenuItem.PART2)
					{
						brunchtostart=brunchCOMA;
						game.setScreen(new MapScreen(game,brunchtostart));
					}
					
					if (bmi.get(i).hint==BodyMenuItem.BACK)
					{
						// From list 1 this returns to the top-level list 0.
						activelistnumber--;
						
					}
					if (bmi.get(i).hint==BodyMenuItem.EXIT)
					{
						UIClass.savecurrent();
						Gdx.app.exit();
					}
					if (bmi.get(i).hint==BodyMenuItem.QUICKGAME)
					{
						UIClass.showquicgame();
					}
					if (bmi.get(i).hint==BodyMenuItem.SETTINGS)
					{
						UIClass.showsettings();
					}
				}
			}
			// The toggles receive raw top-down touch coordinates, unlike the menu items, and are
			// updated only on frames with a tap.
			bodysounds.touched(Gdx.input.getX(), Gdx.input.getY());
			bodymusic.touched(Gdx.input.getX(), Gdx.input.getY());
			
			bodymusic.update();
			bodysounds.update();
		
		}
		
		
		
	}

	@Override
	public void present(float deltaTime) 
	{
		GL10 gl = Gdx.graphics.getGL10(); 
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT); 
		
		
		
		spriteBatch.begin();
		spriteBatch.draw(Textures.SPACE, START_X, START_Y, SCREEN_WIDTH, SCREEN_HEIGHT);
		for (int i=0;i<World.bodydust.size;i++)
		{
			if (World.bodydust.get(i).alive)
			{
				// Every body is drawn centred on its x and y, shifted by START_X and START_Y into
				// the play area.
				spriteBatch.draw(World.bodydust.get(i).avatars.get(World.bodydust.get(i).state).get(World.bodydust.get(i).avatarcurrentnum),START_X+World.bodydust.get(i).x-World.bodydust.get(i).width/2f,START_Y+World.bodydust.get(i).y-World.bodydust.get(i).height/2f, World.bodydust.get(i).width, World.bodydust.get(i).height);
				
			}
		}
		spriteBatch.draw(bodylogo.avatars.get(bodylogo.state).get(bodylogo.avatarcurrentnum),START_X+bodylogo.x-bodylogo.width/2,START_Y+bodylogo.y-bodylogo.height/2f,bodylogo.width,bodylogo.height);
		for (int i=0;i<bmi.size;i++)
		{
			// && binds tighter than ||, so an item is drawn if it is in the active list while
			// clear is true, or in the previous list while clear is false; each frame shows one
			// list, and that list can be empty.
			if (bmi.get(i).listnumber==activelistnumber&&BodyMenuItem.clear||bmi.get(i).listnumber==prevlistnumber&&!BodyMenuItem.clear)
			{
				spriteBatch.draw(bmi.get(i).avatars.get(bmi.get(i).state).get(bmi.get(i).avatarcurrentnum),START_X+bmi.get(i).x-bmi.get(i).width/2f,START_Y+bmi.get(i).y-bmi.get(i).height/2f, bmi.get(i).width, bmi.get(i).height);
			}	
		}
		
		
		spriteBatch.draw(bodymusic.avatars.get(bodymusic.state).get(bodymusic.avatarcurrentnum),START_X+bodymusic.x-bodymusic.width/2f,START_Y+bodymusic.y-bodymusic.height/2f,bodymusic.width,bodymusic.height);
		spriteBatch.draw(bodysounds.avatars.get(bodysounds.state).get(bodysounds.avatarcurrentnum),START_X+bodysounds.x-bodysounds.width/2f,START_Y+bodysounds.y-bodysounds.height/2f,bodysounds.width,bodysounds.height);
		if (UIClass.godmode)
		{
			font.draw(spriteBatch, String.valueOf(UIClass.screenheight)+"; "+String.valueOf(SCREEN_HEIGHT), SCREEN_WIDTH_REAL/2, START_Y+SCREEN_HEIGHT/10);
		}
		spriteBatch.end();
		// Pads the frame to a minimum duration after drawing.
		sleep();
		
	}

	@Override
	public void pause() 
	{
		
	}

	@Override
	public void resume() 
	{
		
	}

	@Override
	public void dispose()
	{
		// This screen's own batch hides the one Screen made, so both are released.
		spriteBatch.dispose();
		super.spriteBatch.dispose();
		font.dispose();
	}

}
