/*
 * Shows the detail page for one earned award. initialize reads a language-specific text file
 * chosen by the award number, splits off its first line as the title, and prepares a font, a
 * batch, the award icon and a continue button. update runs each frame and goes back to the award
 * list on Escape, on Back, or on a tap on the button. present redraws the background, icon, text
 * panel, title, body text and button in that order. The constructor must store the award number
 * before it calls initialize, because both the file path and the icon index read it.
 */
package com.norvovel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class TrofChildScreen extends Screen{
	/**
	 * Award index, used both in the text file name and as the index into Textures.TROFREGIONS.
	 */
	private int numchild;
	SpriteBatch spriteBatch;
	BitmapFont font;
	FileHandle handle;
	public String textcontent;//контент строки
	public String texttitle;//название строки
	/**
	 * Static, so every initialize rewrites it; 480 is the reference height, so a 960-pixel-high
	 * screen gives 2 and a font scale of 1.
	 */
	public static float fontscale;
	Body trofava;//аватарка приза 
		
	BodyButton btnnext;//кнопка продолжить

	void initialize(){
		//установка масштаба шрифта
		fontscale=SCREEN_HEIGHT/480.0f;	
		//загрузка тескта описания приза
		handle=Gdx.files.internal("data/txt/UI/texts-"+Main.language+"/trof-"+numchild+".txt");
		textcontent=handle.readString();
		//разбиение текста на строки
		StringBB tsbb=new StringBB(textcontent);	
		// The first substring becomes the title and the loop below rejoins the rest with \r\n, so
		// a file that yields a single substring leaves textcontent empty.
		texttitle=tsbb.substrings.get(0);
		//объединение текста
		textcontent="";
		for (int i = 1;i<tsbb.substrings.size;i++){
			textcontent+=tsbb.substrings.get(i)+"\r\n";
		};
		//шрифт для текста
		font=new BitmapFont(Gdx.files.internal("data/txt/font.fnt"), false);
		font.setScale(fontscale*0.5f);
		//объект для рисования
		spriteBatch = new SpriteBatch();
		//тело аватарки приза
		trofava=new Body(SCREEN_WIDTH*0.53f, SCREEN_HEIGHT*0.71f){};	
		trofava.setconstangle(0);
		// The icon gets one frame list holding one frame, which present reads back as
		// avatars.get(0).get(0).
		trofava.avatars.add(new Array<TextureRegion>());		
		trofava.avatars.get(0).add(Textures.TROFREGIONS.get(numchild));
		trofava.width=SCREEN_WIDTH*0.2f;
		trofava.height=trofava.width;
		
		//кнопка продолжить
		btnnext=new BodyButton(SCREEN_WIDTH/2, Screen.SCREEN_WIDTH*0.075f, 2);
	}	
	public TrofChildScreen(Game game, int argnumchild) {
		super(game);
		// Must be set before initialize runs, since initialize reads it.
		numchild = argnumchild;
		initialize();
	}
	@Override
	public void update(float deltaTime) {
		// isKeyPressed reports a held key, so this fires on any frame while Escape or Back is
		// down.
		if ((Gdx.input.isKeyPressed(Keys.ESCAPE))||(Gdx.input.isKeyPressed(Keys.BACK))) 
			{game.setScreen(new TrofScreen(game));}
		if (Gdx.input.justTouched()){
			if (btnnext.isinside(Gdx.input.getX(), Gdx.input.getY(), true)){
				game.setScreen(new TrofScreen(game));
			}
			
		}
	}

	@Override
	public void present(float deltaTime) {
		// Bodies store centre coordinates, so each draw subtracts half the width and height and
		// adds the START_X/START_Y offset; later draws land on top, so the text panel is drawn
		// over the icon's area.
		Gdx.graphics.getGL10().glClear(GL10.GL_COLOR_BUFFER_BIT);	
		
			spriteBatch.begin();											
			//рисуем фон              
			spriteBatch.draw(Textures.SPACE, Screen.START_X, Screen.START_Y, SCREEN_WIDTH, SCREEN_HEIGHT);
			spriteBatch.setColor(Color.WHITE);	
			//аватарка приза
			spriteBatch.draw(trofava.avatars.get(0).get(0), Screen.START_X+trofava.x -trofava.width/2, Screen.START_Y+trofava.y -trofava.height/2, 
					trofava.width, trofava.height) ;
		
			

			spriteBatch.draw(Textures.TEXTBACK, Screen.START_X+SCREEN_WIDTH*0.0f, Screen.START_Y+SCREEN_HEIGHT*0.1f, 
					SCREEN_WIDTH, SCREEN_HEIGHT*0.9f);
			//рисование заголовка
			font.drawWrapped(spriteBatch ,texttitle, Screen.START_X+SCREEN_WIDTH*0.05f, Screen.START_Y+SCREEN_HEIGHT*0.92f, 
					SCREEN_WIDTH*0.9f, HAlignment.CENTER);
			//рисование текста
			font.drawWrapped(spriteBatch ,textcontent, Screen.START_X+SCREEN_WIDTH*0.05f, Screen.START_Y+SCREEN_HEIGHT*0.62f, 
					SCREEN_WIDTH*0.88f, HAlignment.LEFT);	
			
			//рисование следовать вперед
			spriteBatch.draw(btnnext.avatars.get(btnnext.state).get(btnnext.avatarcurrentnum),Screen.START_X+btnnext.x-btnnext.width/2,
					Screen.START_Y+btnnext.y-btnnext.height/2,btnnext.width,btnnext.height);		

			spriteBatch.end();				
			sleep();	
	}
	@Override
	public void dispose() {
		// This screen's own batch hides the one Screen made, so both are released.
		spriteBatch.dispose();
		super.spriteBatch.dispose();
		font.dispose();
	}
	@Override
	public void pause() {
		
	}
	@Override
	public void resume() {		
	}
}
