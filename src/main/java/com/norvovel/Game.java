package com.norvovel;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

/**
 * Root of the program: holds the current Screen and drives it every frame.
 */
public abstract class Game implements ApplicationListener {
	Screen screen;

	public abstract Screen getStartScreen();

	@Override
	public void create() {
		screen = getStartScreen();
	}

	/**
	 * The old screen is paused and disposed. A screen may call this from its own update.
	 */
	public void setScreen(Screen argscreen) {
		screen.pause();
		screen.dispose();
		screen = argscreen;
	}

	@Override
	public void render() {
		float dt = Gdx.graphics.getDeltaTime();
		screen.update(dt);
		screen.present(dt);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		screen.pause();
	}

	@Override
	public void resume() {
		screen.resume();
	}

	@Override
	public void dispose() {
		screen.pause();
		screen.dispose();
	}
}
