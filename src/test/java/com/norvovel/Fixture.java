package com.norvovel;

import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.verify;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * The desktop program as Starter joins it, without natives or a GL context: a 720x720 window
 * whose GL calls, sprite batches and fonts do nothing, silent audio, and the regions that
 * LoadingScreen would have cut from the sheets. Main starts for real; from there on every job
 * runs through the game's own code.
 */
class Fixture {
	/** The game's calls to the bridge, by name and argument. */
	static final List<String> bridgecalls = new ArrayList<String>();
	/** The texts put in the game's text pool. */
	static final List<String> texts = new ArrayList<String>();
	/** Music and sounds: what is playing now, and every play in order. */
	static final Set<String> playing = java.util.Collections.synchronizedSet(new HashSet<String>());
	static final List<String> played = java.util.Collections.synchronizedList(new ArrayList<String>());
	static final Set<Integer> keys = new HashSet<Integer>();
	static int touchx, touchy;
	static boolean touched, justtouched;
	static boolean exited;
	static Main main;
	static Object mocks;

	static void start() throws Exception {
		if (mocks == null) mocks = new Object[] { mockConstruction(SpriteBatch.class), mockConstruction(BitmapFont.class) };
		Gdx.files = new LwjglFiles();
		Gdx.gl = Gdx.gl10 = stub(GL10.class, null);
		Gdx.graphics = stub(Graphics.class, (p, m, a) -> m.getName().startsWith("get") && m.getReturnType() == int.class ? 720
				: m.getName().equals("getGL10") ? Gdx.gl10 : m.getName().equals("getDeltaTime") ? 1 / 60f : null);
		Gdx.audio = stub(Audio.class, (p, m, a) -> {
			String name = ((FileHandle) a[0]).name();
			return stub(m.getReturnType(), (p2, m2, a2) -> {
				if (m2.getName().equals("play")) {
					played.add(name);
					playing.add(name);
				}
				if (m2.getName().equals("stop") || m2.getName().equals("dispose")) playing.remove(name);
				return m2.getName().equals("isPlaying") ? playing.contains(name) : null;
			});
		});
		Gdx.app = stub(Application.class, (p, m, a) -> {
			exited |= m.getName().equals("exit");
			return null;
		});
		Gdx.input = stub(Input.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getX": return touchx;
			case "getY": return touchy;
			case "isTouched": return touched;
			case "justTouched": return justtouched;
			case "isKeyPressed": return keys.contains(a[0]);
			default: return null;
			}
		});
		keys.clear();
		playing.clear();
		touched = justtouched = exited = false;
		Gdx.files.external("norvovel-current.txt").delete();
		UIClass.currentUFO = UIClass.currentcoma = UIClass.gamebrunch = 0;
		UIClass.currentlevel = UIClass.EASY;
		Controller.type = Controller.TYPE_GYRO;
		World.patterns = null;
		World.WA = null;
		GameScreen.win = GameScreen.lose = false;
		bridgecalls.clear();
		UIClass.bridgeinterface = stub(BridgeInterface.class, (p, m, a) -> {
			bridgecalls.add(m.getName() + (a != null && a.length == 1 ? a[0] : ""));
			return null;
		});

		Main.setlanguage("en");
		main = new Main();
		main.create();
		for (Field f : Textures.class.getFields()) {
			if (!Modifier.isStatic(f.getModifiers())) continue;
			if (f.getType() == TextureRegion.class) f.set(null, new TextureRegion());
			if (f.getType() == Array.class) {
				Array<TextureRegion> frames = new Array<TextureRegion>();
				int size = f.getName().equals("MENUREGIONS") ? 56 : f.getName().startsWith("TROF") ? 14 : 8;
				for (int i = 0; i < size; i++) frames.add(new TextureRegion());
				f.set(null, frames);
			}
		}
		main.setScreen(new MenuScreen(main));
		texts.clear();
		played.clear();
		GameScreen.textpool = new TextPool(null, null) {
			@Override
			void put(String text) {
				texts.add(text);
				super.put(text);
			}
		};
		GameScreen.achievements = new Achievements(GameScreen.textpool);
	}

	/**
	 * An interface whose calls answer the handler, or zero, false and null.
	 */
	@SuppressWarnings("unchecked")
	static <T> T stub(Class<T> type, InvocationHandler handler) {
		if (!type.isInterface()) return null;
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
			Object answer = handler == null ? null : handler.invoke(p, m, a);
			if (answer != null || !m.getReturnType().isPrimitive()) return answer;
			Class<?> t = m.getReturnType();
			return t == boolean.class ? false : t == float.class ? 0f : t == long.class ? 0L : t == void.class ? null : (Object) 0;
		});
	}

	static Screen screen() {
		return main.screen;
	}

	/**
	 * Frames of the current screen at 60 a second.
	 */
	static void frames(float seconds) {
		for (int i = 0; i < seconds * 60; i++) main.render();
	}

	/**
	 * Updates of the current screen at 60 a second, without drawing.
	 */
	static void updates(float seconds) {
		for (int i = 0; i < seconds * 60; i++) main.screen.update(1 / 60f);
	}

	/**
	 * A tap at a point given in field coordinates of the play area, as the finger would touch it.
	 */
	static void tap(float fieldx, float fieldy) {
		touchx = (int) (Screen.START_X + fieldx);
		touchy = (int) (Screen.SCREEN_HEIGHT_REAL - Screen.START_Y - fieldy);
		touched = justtouched = true;
		main.render();
		touched = justtouched = false;
	}

	/**
	 * The item of the shown menu that has this hint.
	 */
	static BodyMenuItem item(int hint) {
		for (BodyMenuItem item : ((MenuScreen) main.screen).bmi) if (item.hint == hint) return item;
		throw new AssertionError(hint);
	}

	/**
	 * Fails unless the screen, now left, has released each sprite batch and font that it holds.
	 */
	static void released(Screen left) throws Exception {
		for (Class<?> c = left.getClass(); c != Object.class; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields()) {
				f.setAccessible(true);
				Object held = Modifier.isStatic(f.getModifiers()) ? null : f.get(left);
				if (held instanceof SpriteBatch) verify((SpriteBatch) held).dispose();
				if (held instanceof BitmapFont) verify((BitmapFont) held).dispose();
			}
	}

	static void tap(Body body) {
		tap(body.x, body.y);
	}

	/**
	 * Runs the world at 60 frames a second for the given time.
	 */
	static void run(World world, float seconds) {
		for (int i = 0; i < seconds * 60; i++) world.update(1 / 60f);
	}
}
