package com.norvovel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.objenesis.ObjenesisStd;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * Sets up, without natives or a GL context, the state the program would have made before a job
 * runs: the desktop's files, a 720x720 window, the loaded regions, Main's sound state, a fresh
 * save, and a World whose font and music are left out. Everything after that is the real code.
 */
class Fixture {
	static final ObjenesisStd OBJENESIS = new ObjenesisStd();
	/** The game's calls to the bridge, by name. */
	static final List<String> bridgecalls = new ArrayList<String>();
	/** The texts shown in the game's text pool. */
	static final List<String> texts = new ArrayList<String>();

	static void start() throws Exception {
		Gdx.files = new LwjglFiles();
		Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] { Input.class },
				(proxy, method, args) -> method.getReturnType() == boolean.class ? (Object) false
						: method.getReturnType() == float.class ? (Object) 0f
								: method.getReturnType() == int.class ? (Object) 0 : null);
		Screen.SCREEN_WIDTH_REAL = 720;
		Screen.SCREEN_HEIGHT_REAL = 720;
		Screen.SCREEN_WIDTH = 480;
		Screen.SCREEN_HEIGHT = 720;
		Screen.START_X = 120;
		Screen.START_Y = 0;
		Main.language = "en";
		for (Field f : Textures.class.getFields()) {
			if (!Modifier.isStatic(f.getModifiers())) continue;
			if (f.getType() == TextureRegion.class) f.set(null, new TextureRegion());
			if (f.getType() == Array.class) {
				Array<TextureRegion> frames = new Array<TextureRegion>();
				for (int i = 0; i < 8; i++) frames.add(new TextureRegion());
				f.set(null, frames);
			}
		}
		while (Textures.MENUREGIONS.size < 56) Textures.MENUREGIONS.add(new TextureRegion());
		set(Main.class, "soundstimes", new float[6]);
		set(Main.class, "soundsperiods", new float[6]);
		Main.sounds = new Sound[6];
		Main.spool = new Array<Sound>();
		Gdx.files.external("norvovel-current.txt").delete();
		UIClass.currentUFO = 0;
		UIClass.currentcoma = 0;
		UIClass.gamebrunch = 0;
		UIClass.currentlevel = UIClass.EASY;
		UIClass.godmode = false;
		UIClass.loadcurrent();
		UIClass.loadUI();
		Controller.type = Controller.TYPE_CONTROL_RIGHT;
		World.patterns = null;
		GameScreen.win = false;
		GameScreen.lose = false;
		texts.clear();
		GameScreen.textpool = new TextPool(null, null) {
			@Override
			void put(String text) {
				texts.add(text);
				super.put(text);
			}
		};
		GameScreen.achievements = new Achievements(GameScreen.textpool);
		bridgecalls.clear();
		UIClass.bridgeinterface = (BridgeInterface) Proxy.newProxyInstance(BridgeInterface.class.getClassLoader(),
				new Class<?>[] { BridgeInterface.class }, (proxy, method, args) -> {
					bridgecalls.add(method.getName() + (args != null && args.length == 1 ? args[0] : ""));
					return null;
				});
	}

	static void set(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/**
	 * A World as its constructor leaves it, less the font and the thruster sound.
	 */
	static World world(String level) {
		World world = OBJENESIS.newInstance(World.class);
		World.width = Screen.SCREEN_WIDTH;
		World.height = Screen.SCREEN_HEIGHT;
		World.dy = World.height / 5f;
		World.btypes = new boolean[20];
		World.bodyplanet = new Array<BodyPlanet>();
		World.bodygas = new Array<BodyGas>();
		World.bodytrash = new Array<BodyTrash>();
		World.bodyenemy = new Array<BodyCrab>();
		World.bodyfriend = new Array<BodyCrab>();
		World.bodydust = new Array<BodyDust>();
		World.bodystars = new Array<BodyStar>();
		World.bodytext = new Array<BodyText>();
		World.center = new BodyDust(World.width / 2f, World.height / 2f, 0);
		World.top = new BodyDust(World.width / 2f, 11f * World.height, 0);
		World.bottom = new BodyDust(World.width / 2f, -10f * World.height, 0);
		World.time = 0f;
		World.skip321 = false;
		World.g = 0.07f;
		World.dustdt = 0.1f;
		World.dusttime = 0f;
		World.WA = null;
		Controller.defaultdy = World.dy;
		World.bodyufo = new BodyUFO(World.width / 2f, World.height / 2f);
		World.bodyufo.kshield = World.keasy;
		if (level != null) world.loadlevel(level);
		else World.level = new Array<Leveltask>();
		World.map = new Array<Task>();
		return world;
	}

	/**
	 * Runs the world at 60 frames a second for the given time.
	 */
	static void run(World world, float seconds) {
		for (int i = 0; i < seconds * 60; i++) world.update(1 / 60f);
	}
}
