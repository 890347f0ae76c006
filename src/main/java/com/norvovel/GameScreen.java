/*
 * Runs one level. The constructor picks the UI state from the game type and calls initialize,
 * which resets the static flags and counters and builds the world, the controller, the font, the
 * text pool and the achievements. update handles taps for pausing, skipping the countdown, leaving
 * a finished level and opening the market page. It holds the world until the device is level and
 * the go3210 countdown has run out. present draws the world, the letterbox bars, the energy gauge
 * and any pause, lose or win overlay. The static flags are public, so other classes can read or
 * set them.
 */
package com.norvovel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class GameScreen extends  Screen {
	/**
	 * Built from the level string in initialize. It is stepped only in update and drawn in
	 * present.
	 */
	World world;
	BitmapFont font;

	/**
	 * Makes sure a new quick-game record is written once per screen, even though present runs
	 * every frame while the lose screen shows.
	 */
	boolean recordsaved;

	/**
	 * lose and win are both cleared in initialize. Either one turns the next tap into leaving the
	 * level, and each picks its own overlay in present.
	 */
	public static boolean lose;
	public static boolean goworld = false;
	public static boolean ready;
	/**
	 * Latches true once the device is level, or at once when the controller is not gyro-based.
	 * Taps are ignored until then.
	 */
	public static boolean rovno;

	public static boolean paused;
	static BodyMus bodymusic;
	static BodyMus bodysounds;

	public static boolean hasnotifyaboutgyro;

	int x = 0;
	int y = 0;

	public String levelnum;

	public static boolean win;
	/**
	 * Seconds the end overlay has been showing. The lose and win overlays both add to it, and it
	 * paces their text and medal animations.
	 */
	static float wintime;

	static float fontscale;

	static TextPool textpool;

	public static Achievements achievements;

	/**
	 * sc1 counts the stars drawn this frame and sc1old the count from the frame before, so a new
	 * star is noticed on the one frame it first appears.
	 */
	int sc1, sc1old;
	int sc2, sc2old;
	BodyButton btnplus5;

	/**
	 * Counter pairs turned into ratios (m1c/m1z, m2c/m2z) for the star and sword ratings on the
	 * win screen. They are reset here and filled in by other code.
	 */
	public static int m1c, m1z, m2c, m2z;

	public static int stats1;
	public static int stats2;

	BodyMedals bodymedals;

	/**
	 * Counted down by one per update call, not by time, once goworld is set. Starting at 30, the
	 * world begins stepping on the 30th update after goworld.
	 */
	static float go3210;

	/**
	 * Energy ratio m/mnormal, clamped to 0..1, that sets the height of the green gauge.
	 */
	static float mk = 0.0f;

	GLCommon gl = Gdx.gl;


	/**
	 * initialize runs for both game types. Only the UI state depends on gametype.
	 */
	public GameScreen (Game game, String level, String gametype) {
		super(game);
		if (gametype.equals("run"))
			Main.setuistate(Main.UIGAMERUN);
		else
			Main.setuistate(Main.UIGAMEGUN);
			initialize(level);
	}	

	public void initialize (String level) {

		// Placed off-screen at (-W, -W) so no tap can hit it until the win screen moves it into
		// view.
		btnplus5 = new BodyButton((-SCREEN_WIDTH), (-SCREEN_WIDTH), 3);
		hasnotifyaboutgyro = false;
		
		recordsaved = false;
		// Keeps the record as it stood at level start, so the lose screen still compares against
		// the old value after a new record is saved.
		UIClass.lastrecord = UIClass.record;
		
		sc1 = 0; sc1old = 0;//проверка на то, нужно ли воспроизводить звук получения звезды
		sc2 = 0; sc2old = 0;//проверка на то, нужно ли воспроизводить звук получения меча
		
		m1c = 0; m2c=0;
		m1z = 0; m2z=0;

		bodymusic = new BodyMus(SCREEN_WIDTH*0.1f,SCREEN_WIDTH*0.1f, BodyMus.MUSIC);
		bodysounds = new BodyMus(SCREEN_WIDTH*0.9f,SCREEN_WIDTH*0.1f, BodyMus.SOUNDS);

		wintime = 0;
		win = false;
		lose = false;
		paused = false;
		ready = false;
		goworld = false;
		rovno = false;

		bodymedals = new BodyMedals(SCREEN_WIDTH/2, SCREEN_HEIGHT/3, UIClass.currentlevel+1);

		GameScreen.fontscale = SCREEN_HEIGHT/320;

		font = new BitmapFont(Gdx.files.internal("data/txt/font.fnt"), false);
		// A local variable that shadows the static fontscale. The font scale is 0.5 at 480 px
		// height and 0.25 at 240 px.
		float fontscale = (float)SCREEN_HEIGHT/480;
		font.setScale(0.5f*fontscale);
		textpool = new TextPool(spriteBatch, font);



		world = new World(level);

		Controller.initialize();
	
		achievements = new Achievements(textpool);
		go3210 = 30;
		
		// Sets the viewport to the real screen size. The letterbox bars in present cover the area
		// outside START_X/START_Y.
		gl.glViewport(0, 0, SCREEN_WIDTH_REAL, SCREEN_HEIGHT_REAL);
	}

	

	@Override
	public void update (float deltaTime) {
		//--------------------------------------------GAME SCREEN PAUSE---------
		
		if (Gdx.input.justTouched() && rovno)
		{
			// Runs on every accepted tap, before any of the branches below.
			Main.settrrvolume(0.0f);
			if (btnplus5.isinside(Gdx.input.getX(), Gdx.input.getY(), true))
			{
				//открыть страницу в магазине
				if (UIClass.bridgeinterface != null) UIClass.bridgeinterface.showmarketpage();
			} else {
				// After the level ends, a tap leaves it. A quick game (World.WA set) returns to
				// quick-game mode, and otherwise the map of the current branch opens.
				if ((lose || win)) {
					if (World.WA != null)
					{
						UIClass.showquicgame();
					} else
					{
						if (UIClass.gamebrunch == 0)
							UIClass.shownextufo(false);
						if (UIClass.gamebrunch == 1)
							UIClass.shownextcoma(false);
					}
				} else {
					//если еще не отсчитал 3 секунды, попробовать пропустить
					if (World.time > 3 || World.skip321) {
						boolean switchpause = true;
						// When paused, taps on the music or sound button change that setting and
						// keep the pause. When not paused, a tap that lands on the controller
						// steers instead of pausing.
						if (paused) {
							bodymusic.update();
							bodysounds.update();



							if (bodysounds.touched(Gdx.input.getX(), Gdx.input.getY())) {
								switchpause = false;
							}
							if (bodymusic.touched(Gdx.input.getX(), Gdx.input.getY())) {
								switchpause = false;
							}

														 
						} else {
							// Input y grows downward from the top, while drawing y grows upward,
							// so y is flipped against the real screen height.
							if (Controller.touched(Gdx.input.getX(), SCREEN_HEIGHT_REAL - Gdx.input.getY())) {
								switchpause = false;
							}
						}
						
						//переключить паузу

						if (switchpause) {
							paused = !paused;
						}
					}
					else
					{
						World.bodyufo.paralized = 0;
						World.skip321 = true;
					}
				}
		}
			
				
		}
		//---------------------------------------ОБРАБОТКА WIN ECRAN
		
		if (win && (UIClass.maxUFO >= 8 || UIClass.maxcoma >= 8))
		{
			btnplus5.x = SCREEN_WIDTH * 0.9f;
			btnplus5.y =  SCREEN_HEIGHT-SCREEN_WIDTH * 0.1f;
		}
		
		//--------------------------------------------GAME SCREEN PLAY----------
		if (Gdx.input.isTouched())
		{
			Controller.touched(Gdx.input.getX(), SCREEN_HEIGHT_REAL-Gdx.input.getY());
		}
		
		//ожидаем, пока устройство не будет держаться ровно

		
		rovno = rovno || (Controller.type != Controller.TYPE_GYRO) || (Math.abs(Gdx.input.getRoll()) < 10 && Math.abs(Gdx.input.getPitch()) < 10); 
		
		// The world and the achievements only advance when the countdown is over, the game is not
		// paused and the device has been level.
		if (go3210 <= 0 && !paused && rovno)
		{
			world.update(deltaTime);
			achievements.update(deltaTime);
		}

		if (goworld) go3210 -= 1;

		// A quick game returns to the main menu, and a normal level returns to its branch map.
		if (Gdx.input.isKeyPressed(Keys.ESCAPE) || Gdx.input.isKeyPressed(Keys.BACK)) {
			if (World.WA == null)
				game.setScreen(new MapScreen(game,UIClass.gamebrunch));
			else
				game.setScreen(new MenuScreen(game));
		}
		
		// After 4 seconds of gyro control on a device without a gyroscope, the player is alerted
		// once and control switches to the right-hand on-screen controller.
		if (Controller.type == Controller.TYPE_GYRO && World.time >= 4 && (!Controller.hasGyroscope) && (!hasnotifyaboutgyro)) 
		{
			if (UIClass.bridgeinterface != null)
			{
				UIClass.bridgeinterface.alert(0);
			}
			hasnotifyaboutgyro = true;
			Controller.initialize(Controller.TYPE_CONTROL_RIGHT);
		}
		textpool.update(deltaTime);
	}

	
	@Override
	public void present (float deltaTime) {
		//отрисовка всего
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		spriteBatch.begin();
		spriteBatch.draw(Textures.SPACE, START_X, START_Y, SCREEN_WIDTH, SCREEN_HEIGHT);
		//отрисовка игры 
		world.render(spriteBatch, deltaTime);
		//черные поля по краям экрана
		spriteBatch.draw(Textures.PXBLACK,-10,0,START_X+10,SCREEN_HEIGHT_REAL);
		spriteBatch.draw(Textures.PXBLACK,START_X+SCREEN_WIDTH,0,START_X+10,SCREEN_HEIGHT_REAL);
		spriteBatch.draw(Textures.PXBLACK,0,-10,SCREEN_WIDTH_REAL,START_Y+10);
		spriteBatch.draw(Textures.PXBLACK,0,START_Y+SCREEN_HEIGHT,SCREEN_WIDTH_REAL,START_Y+10);
		
		//считаем состояние аккумулятора 
		mk =  World.bodyufo.m/World.bodyufo.mnormal;
		if (mk < 0) mk = 0;
		if (mk > 1) mk = 1;
		
		// Gauge track on the left edge. With a real height of 480, it starts at y = 245 and is 230
		// px tall (240 - 10). At mk = 0.5 the green fill is 115 px.
		spriteBatch.draw(Textures.PXBLACK, SCREEN_HEIGHT_REAL/96, SCREEN_HEIGHT_REAL/2 + SCREEN_HEIGHT_REAL/96, SCREEN_HEIGHT_REAL/96, (SCREEN_HEIGHT_REAL/2-SCREEN_HEIGHT_REAL/48));
		spriteBatch.draw(Textures.PXGREEN, SCREEN_HEIGHT_REAL/96, SCREEN_HEIGHT_REAL/2 + SCREEN_HEIGHT_REAL/96, SCREEN_HEIGHT_REAL/96, mk*(SCREEN_HEIGHT_REAL/2-SCREEN_HEIGHT_REAL/48));
		spriteBatch.draw(Textures.HPBAR, 0, SCREEN_HEIGHT_REAL/2, SCREEN_HEIGHT_REAL/32, SCREEN_HEIGHT_REAL / 2);
		// Draws round(0.5 + m/mnormal) battery icons going down from the middle. A ratio of 1
		// gives round(1.5) = 2 icons and 0.3 gives 1. This count is not clamped the way mk is.
		for (int i = 0; i < Math.round((0.5f + (World.bodyufo.m / World.bodyufo.mnormal))); i++) {
			if (UIClass.gamebrunch == 0)
				spriteBatch.draw(Textures.BATARY, 0, -i* 1.2f *SCREEN_HEIGHT_REAL/32 + SCREEN_HEIGHT_REAL / 2 - 1.2f *SCREEN_HEIGHT_REAL/32, SCREEN_HEIGHT_REAL / 32,SCREEN_HEIGHT_REAL / 32);
			if (UIClass.gamebrunch == 1)
				spriteBatch.draw(Textures.BATARY2, 0, -i* 1.2f *SCREEN_HEIGHT_REAL/32 + SCREEN_HEIGHT_REAL / 2 - 1.2f *SCREEN_HEIGHT_REAL/32, SCREEN_HEIGHT_REAL / 32,SCREEN_HEIGHT_REAL / 32);
		}
		//отрисовка контроллера
		if (Controller.type != Controller.TYPE_GYRO) spriteBatch.draw(Textures.CONTROLLER, Controller.x-Controller.width/2f, Controller.y-Controller.height/2f, Controller.width, Controller.height);
		
		if (paused)
		{
			spriteBatch.draw(Textures.PXBLACKALPHA, 0, 0,SCREEN_WIDTH_REAL,SCREEN_HEIGHT_REAL);
			spriteBatch.draw(Textures.TEXTPAUSE,SCREEN_WIDTH_REAL/2-(SCREEN_WIDTH*(80)/320), SCREEN_HEIGHT_REAL/2, SCREEN_WIDTH*160/320,SCREEN_WIDTH*50/320);
			spriteBatch.draw(bodymusic.avatars.get(bodymusic.state).get(bodymusic.avatarcurrentnum), START_X + bodymusic.x-bodymusic.width/2f, START_Y + bodymusic.y-bodymusic.height/2f, bodymusic.width, bodymusic.height);
		
			spriteBatch.draw(bodysounds.avatars.get(bodysounds.state).get(bodysounds.avatarcurrentnum), START_X + bodysounds.x-bodysounds.width/2f, START_Y + bodysounds.y-bodysounds.height/2f, bodysounds.width, bodysounds.height);
		
				
		}
		float kup;
		//экран проигрыша
		if (lose)
		{
			spriteBatch.draw(Textures.PXBLACKALPHA, 0, 0,SCREEN_WIDTH_REAL,SCREEN_HEIGHT_REAL);
			if (World.WA == null)
			{
				spriteBatch.draw(Textures.TEXTEH,SCREEN_WIDTH_REAL/2-(SCREEN_WIDTH*(80)/320), SCREEN_HEIGHT_REAL/2, SCREEN_WIDTH*160/320,SCREEN_WIDTH*50/320);
			}
			else
			{
				// The record is kept in tenths. A time of 12.34 is saved as round(123.4) = 123 and
				// shown as 12.3.
				if (World.WA.timetodisplay > UIClass.lastrecord/10f)
				{
					if (!recordsaved)
					{
						recordsaved = true;
						UIClass.record = Math.round(World.WA.timetodisplay*10);
						UIClass.savecurrent();
					}
					spriteBatch.draw(Textures.TEXTUSPEH,SCREEN_WIDTH_REAL/2-(SCREEN_WIDTH*(80)/320), SCREEN_HEIGHT_REAL/2, SCREEN_WIDTH*160/320,SCREEN_WIDTH*50/320);
				} else
				{
					spriteBatch.draw(Textures.TEXTEH,SCREEN_WIDTH_REAL/2-(SCREEN_WIDTH*(80)/320), SCREEN_HEIGHT_REAL/2, SCREEN_WIDTH*160/320,SCREEN_WIDTH*50/320);
				}
				wintime += deltaTime;
				// The time line appears after 1 second and the old-record line after 2 seconds.
				if (wintime > 1) font.drawWrapped(spriteBatch, World.quickgametext.substrings.get(0)+ " " + String.valueOf(World.WA.timetodisplay), START_X,START_Y + World.height*0.35f,World.width*0.7f, BitmapFont.HAlignment.RIGHT );
				if (wintime > 2) font.drawWrapped(spriteBatch, World.quickgametext.substrings.get(1)+ " " + String.valueOf(UIClass.lastrecord/10f), START_X,START_Y + World.height*0.25f,World.width*0.7f, BitmapFont.HAlignment.RIGHT );
			}
		}
		
		
		if (win && (World.WA==null))
		{
			spriteBatch.draw(Textures.PXBLACKALPHA, 0, 0,SCREEN_WIDTH_REAL,SCREEN_HEIGHT_REAL);
			//вывод кнопки плюс фив
			spriteBatch.draw(btnplus5.avatars.get(btnplus5.state).get(btnplus5.avatarcurrentnum), START_X + btnplus5.x-btnplus5.width/2f, START_Y + btnplus5.y-btnplus5.height/2f, btnplus5.width, btnplus5.height);
			wintime += deltaTime;
			
			// Star rating from the m1 ratio. A ratio of 0 gives 0 stars, up to 0.1 gives 1, up to
			// 0.2 gives 2, up to 0.5 gives 3, up to 0.8 gives 4 and above that 5. For example, 3
			// of 10 is 0.3, which gives 3 stars.
			if (m1z == 0) stats1 = 0; 
			else
				if (m1c/(float)m1z == 0) stats1 = 0;
				else
					if (m1c/(float)m1z <= 0.1f) stats1 = 1; else
						if (m1c/(float)m1z <= 0.2f) stats1 = 2;	else
							if (m1c/(float)m1z <= 0.5f) stats1 = 3;	else
								if (m1c/(float)m1z <= 0.8f) stats1 = 4;	else
									stats1 = 5;
			// Sword rating is round(0.45 + 5 × ratio). A ratio of 0 gives 0, 0.5 gives round(2.95)
			// = 3 and 1 gives round(5.45) = 5.
			if (m2z == 0) stats2 = 0; else stats2 = Math.round(0.45f+5f*(m2c/(float)m2z));
			
			// Vertical lift of the whole win layout: 50/320 of the play width, which is 50 px at a
			// width of 320.
			kup = (SCREEN_WIDTH*50/320);
			//печать ключей
			for (int i = 0; i < 5; i++)
			{
				spriteBatch.draw(Textures.PXRED, SCREEN_WIDTH_REAL/2-(70-i*35)*SCREEN_WIDTH/320 , SCREEN_HEIGHT_REAL/2 + kup - (SCREEN_WIDTH*32/320), SCREEN_WIDTH*4/320, SCREEN_WIDTH*4/320);
				spriteBatch.draw(Textures.PXRED, SCREEN_WIDTH_REAL/2-(70-i*35)*SCREEN_WIDTH/320 , SCREEN_HEIGHT_REAL/2 + kup - (SCREEN_WIDTH*82/320), SCREEN_WIDTH*4/320, SCREEN_WIDTH*4/320);
				
			}
			
			
			// Counts restart from zero each frame and are compared with the previous frame's
			// totals.
			sc1old = sc1;
			sc2old = sc2;
			sc1 = 0;
			sc2 = 0;

				
			//печать звезд и мечей
			for (int i = 0; i < stats1; i++)
			{
				
				// Star i appears once wintime passes 1 + 0.5·i seconds: at 1 s, then 1.5 s, 2 s
				// and so on.
				if ((wintime - 1) > 0.5f*i)  { 
					//рисуем звезду на экране
					sc1++;
					spriteBatch.draw(Textures.STAR, SCREEN_WIDTH_REAL/2-(85-i*35)*SCREEN_WIDTH/320 , SCREEN_HEIGHT_REAL/2 + kup - (SCREEN_WIDTH*48/320), SCREEN_WIDTH*32/320, SCREEN_WIDTH*32/320);
					//если сейчас нужно сгенерировать звезду.. 
					if (sc1 > sc1old)
					{
						float ax = SCREEN_WIDTH/2-(69-i*35)*SCREEN_WIDTH/320;
						float ay = SCREEN_HEIGHT_REAL/2 + kup - (SCREEN_WIDTH*32/320);
						World.bodystars.add(new BodyStar(ax, ay, 0, World.dy, 0));
						World.bodystars.add(new BodyStar(ax, ay, World.dy*0.95f, World.dy*0.31f, 0));
						World.bodystars.add(new BodyStar(ax, ay, -World.dy*0.95f, World.dy*0.31f, 0));
						World.bodystars.add(new BodyStar(ax, ay, World.dy*0.59f, -World.dy*0.81f, 0));
						World.bodystars.add(new BodyStar(ax, ay, -World.dy*0.59f, -World.dy*0.81f, 0));
						Main.playsound(Main.SOUND_TYIN, 1);
						sc1old = sc1;
					}
				} 
			}
			for (int i = 0; i < stats2; i++)
			{
				
				// Swords follow the same schedule but start at 4 seconds, after up to five stars
				// have finished at 3 seconds.
				if ((wintime - 4 - 0) > 0.5f*i) {
					//рисуем меч на экране
					sc2++;
					spriteBatch.draw(Textures.SWORDS, SCREEN_WIDTH_REAL/2-(85-i*35)*SCREEN_WIDTH/320 , SCREEN_HEIGHT_REAL/2 + kup - (SCREEN_WIDTH*98/320), SCREEN_WIDTH*32/320, SCREEN_WIDTH*32/320);

					//если сейчас нужно сгенерировать звезду.. 
					if (sc2 > sc2old)
					{
						float ax = SCREEN_WIDTH/2-(69-i*35)*SCREEN_WIDTH/320;
						float ay = SCREEN_HEIGHT_REAL/2 + kup - (SCREEN_WIDTH*82/320);
						World.bodystars.add(new BodyStar(ax, ay, 0, World.dy, 1));
						World.bodystars.add(new BodyStar(ax, ay, World.dy*0.95f, World.dy*0.31f, 1));
						World.bodystars.add(new BodyStar(ax, ay, -World.dy*0.95f, World.dy*0.31f, 1));
						World.bodystars.add(new BodyStar(ax, ay, World.dy*0.59f, -World.dy*0.81f, 1));
						World.bodystars.add(new BodyStar(ax, ay, -World.dy*0.59f, -World.dy*0.81f, 1));
						Main.playsound(Main.SOUND_PA, 1);
						sc2old = sc2;
					}
				} 
			}
			
			if (win) bodymedals.render(spriteBatch,0);
			
			spriteBatch.draw(Textures.TEXTUSPEH,SCREEN_WIDTH_REAL/2-(SCREEN_WIDTH*(80)/320), kup+ SCREEN_HEIGHT_REAL/2, SCREEN_WIDTH*160/320,SCREEN_WIDTH*50/320);
			if (UIClass.gamebrunch == 0)
			{
				// Branch 0 uses the ufo battery and current ufo avatar, and branch 1 uses the coma
				// variants.
				spriteBatch.draw(Textures.BATARY, SCREEN_WIDTH_REAL/2-(SCREEN_WIDTH*(120)/320), SCREEN_HEIGHT_REAL/2 + kup - (SCREEN_WIDTH*50/320), SCREEN_WIDTH*32/320,SCREEN_WIDTH*32/320);
				spriteBatch.draw(BodyCrab.getavatar2(UIClass.currentUFO, true , BodyCrab.AVATAR_MAIN, null).get(0), SCREEN_WIDTH_REAL/2-(SCREEN_WIDTH*(120)/320), SCREEN_HEIGHT_REAL/2 + kup - (SCREEN_WIDTH*100/320), SCREEN_WIDTH*32/320,SCREEN_WIDTH*32/320);
			}
			if (UIClass.gamebrunch == 1)
			{
				spriteBatch.draw(Textures.BATARY2, SCREEN_WIDTH_REAL/2-(SCREEN_WIDTH*(120)/320), SCREEN_HEIGHT_REAL/2 + kup - (SCREEN_WIDTH*50/320), SCREEN_WIDTH*32/320,SCREEN_WIDTH*32/320);
				spriteBatch.draw(BodyCrab.getavatar2(UIClass.currentcoma, false , BodyCrab.AVATAR_MAIN, null).get(0), SCREEN_WIDTH_REAL/2-(SCREEN_WIDTH*(120)/320), SCREEN_HEIGHT_REAL/2 + kup - (SCREEN_WIDTH*100/320), SCREEN_WIDTH*32/320,SCREEN_WIDTH*32/320);
			}
		}
		
		//текст
		textpool.render();
		//подсказка для управления
		
		if (!rovno)
		{
			spriteBatch.draw(Textures.ROVNO, SCREEN_WIDTH_REAL/2-SCREEN_WIDTH*50/320, SCREEN_HEIGHT_REAL/2, SCREEN_WIDTH*100/320, SCREEN_WIDTH*100/320);
			spriteBatch.draw(Textures.TEXTROVNO, SCREEN_WIDTH_REAL/2 - (SCREEN_WIDTH*128/320), SCREEN_HEIGHT_REAL/2-SCREEN_WIDTH*100/320, SCREEN_WIDTH*256/320, SCREEN_WIDTH*100/320);
		}
		
		spriteBatch.end();
		sleep();
	}
	
	
	@Override
	public void pause () {
	}

	@Override
	public void resume () {
	}

	@Override
	public void dispose () {
   		
		// Releases the world, the sprite batch and the font created for this screen. The screen
		// should not be drawn again after this.
		world.dispose();
		spriteBatch.dispose();
		font.dispose();
	}
}
