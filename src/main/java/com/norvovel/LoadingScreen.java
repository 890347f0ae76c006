/*
 * Shows a "Loading..." text while an AssetManager, kept in Main.manager, loads three textures, and
 * one of them is named after Main.language. Each update polls the manager and counts go5 down once
 * loading has finished. Textures is built on the second such frame, and the menu screen opens on
 * the sixth.
 */
package com.norvovel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class LoadingScreen extends Screen {
	GLCommon gl = Gdx.gl;
	
	/**
	 * Counts frames after loading ends: textures are built when it reaches 3, and the menu opens
	 * once it drops below 0.
	 */
	private int go5 = 5;
	private BitmapFont font = new BitmapFont(Gdx.files.internal("data/txt/font.fnt"), false);
	
	public LoadingScreen(Game game) {
		super(game);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		spriteBatch.begin();
		// Scales the font against a 480-pixel-high screen, so 960 gives 2 and a font scale of 1.0;
		// present reuses this scale.
		float fontscale = SCREEN_HEIGHT/ 480f;
		font.setScale(0.5f * fontscale);
		font.draw(spriteBatch, "Loading...", SCREEN_WIDTH_REAL * 0.4f, SCREEN_HEIGHT_REAL * 0.52f);
		spriteBatch.end();		
		
		Main.manager = new AssetManager();
		Main.manager.load("data/all-back.png", Texture.class);
		Main.manager.load("data/all-menu-" + Main.language + ".png", Texture.class);
		
		Main.manager.load(	"data/all-game.png", Texture.class);
		

	}

	@Override
	public void update(float deltaTime) {
		if (Main.manager.update()) {
  go5--;
  }
		if (go5 == 3) {
			Main.textures = new Textures();
			Textures.updateback();
			Textures.updategame();
			Textures.updatemenu();
		}
		
		if (go5 < 0) {
		UIClass.game.setScreen(new MenuScreen(Main.game));
		}
	}

	@Override
	public void present(float deltaTime) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		spriteBatch.begin();
		font.draw(spriteBatch, "Loading...", SCREEN_WIDTH_REAL * 0.4f, SCREEN_HEIGHT_REAL * 0.52f);
		spriteBatch.end();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		spriteBatch.dispose();
		font.dispose();
	}
}
