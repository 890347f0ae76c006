/*
 * Detail screen for a single achievement. It reads the text file chosen by numchild for the
 * current language, splits it into a title (the first substring) and a body, and builds three star
 * sprites and a button. Each frame it draws the background, stars, text backdrop, texts and button
 * in that order. Escape, Back or a tap on the button returns to the achievements list.
 */
package com.norvovel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public class AchievementsChildScreen extends Screen 
{
	BitmapFont																			font;
	SpriteBatch																			spriteBatch;
	float 																				fontscale;
	FileHandle 																			handle;
	public String 																		textcontent, texttitle;
	BodyButton 																			btnnext;
	Body																				achava, achava2, achava3;
	/**
	 * Selects ach-<n>.txt; the constructor must assign it before calling initialize.
	 */
	private int 																		numchild;
	
    void initialize()
    {
    	// Scales relative to a 480-unit height and then halves it; SCREEN_HEIGHT 960 gives
    	// fontscale 2 and a font scale of 1.0.
    	fontscale = SCREEN_HEIGHT/480.0f;
    	handle =  Gdx.files.internal("data/txt/UI/texts-"+Main.language+"/ach-"+numchild+".txt");
    	textcontent = handle.readString();
    	StringBB tsbb = new StringBB( textcontent );
    	texttitle = tsbb.substrings.get(0);
    	// textcontent is reused: it first holds the raw file, then is rebuilt from substrings 1
    	// onward, each followed by CRLF.
    	textcontent = "";
    	for ( int i = 1 ; i < tsbb.substrings.size ; i++ )
    		textcontent += tsbb.substrings.get(i) + "\r\n";
        font = new  BitmapFont(Gdx.files.internal("data/txt/font.fnt"), false);
    	font.setScale( fontscale*0.5f );
    	spriteBatch	= new	SpriteBatch();
    	// Two side stars sit at 0.44 and 0.62 of the width and are 0.08 wide. The centre star at
    	// 0.53 sits slightly higher and is larger at 0.11 wide. Height is set equal to width, so
    	// each star is square.
    	achava2 = new Body( 0.44f * SCREEN_WIDTH , 0.725f * SCREEN_HEIGHT )
    	{
    	};
    	achava2.setconstangle( 0.0f );
    	achava2.avatars.add( new Array<>() );
    	achava2.avatars.get(0).add( Textures.STAR );
    	achava2.width = 0.08f * SCREEN_WIDTH;
    	achava2.height = achava2.width;
    	achava3 = new Body( 0.62f * SCREEN_WIDTH , 0.725f * SCREEN_HEIGHT )
    	{
    	};
    	achava3.setconstangle( 0.0f );
    	achava3.avatars.add( new Array<>() );
    	achava3.avatars.get(0).add( Textures.STAR );
    	achava3.width = 0.08f * SCREEN_WIDTH;
    	achava3.height =  achava3.width;
    	achava = new Body( 0.53f * SCREEN_WIDTH , 0.735f * SCREEN_HEIGHT )
    	{
    	};
    	achava.setconstangle( 0.0f );
    	achava.avatars.add( new Array<>() );
    	achava.avatars.get(0).add( Textures.STAR );
    	achava.width = 0.11f * SCREEN_WIDTH;
    	achava.height =  achava.width;
    	
    	// Centred horizontally, with its y set from the screen width (0.075 of it).
    	btnnext = new BodyButton( SCREEN_WIDTH/2 , Screen.SCREEN_WIDTH * 0.075f , 2 );
    }
	
	public AchievementsChildScreen(Game game, int argnumchild) 
	{
		super(game);
		numchild = argnumchild;
		initialize();
	}

	@Override
	public void update(float deltaTime) 
	{
		// isKeyPressed reports a key being held rather than a fresh press, so this is checked on
		// every frame the key is down.
		if ( Gdx.input.isKeyPressed(Input.Keys.ESCAPE) || Gdx.input.isKeyPressed(Input.Keys.BACK) ) game.setScreen(new AchievementsScreen(game));
		// justTouched is true only on the frame a touch begins, and the raw input coordinates go
		// to isinside.
		if ( Gdx.input.justTouched() && btnnext.isinside(Gdx.input.getX(), Gdx.input.getY(), true) ) game.setScreen(new AchievementsScreen(game));
	}

	@Override
	public void present(float deltaTime) 
	{
		GL10 g = Gdx.graphics.getGL10();
		// The later draws cover the earlier ones, so the order below sets which sprite sits on
		// top.
		g.glClear(GL10.GL_COLOR_BUFFER_BIT);
		spriteBatch.begin();
		spriteBatch.draw(Textures.SPACE, START_X, START_Y, SCREEN_WIDTH, SCREEN_HEIGHT);
		spriteBatch.setColor( Color.WHITE );
		// Body x and y are centres, so half the size is subtracted and the START offset added to
		// get the lower-left corner.
		spriteBatch.draw( achava2.avatars.get(0).get( 0 ) , START_X + achava2.x-achava2.width/2.0f , START_Y + achava2.y-achava2.height/2.0f , achava2.width , achava2.height );
		spriteBatch.draw( achava3.avatars.get(0).get( 0 ) , START_X + achava3.x-achava3.width/2.0f , START_Y + achava3.y-achava3.height/2.0f , achava3.width , achava3.height );
		spriteBatch.draw( achava.avatars.get(0).get( 0 ) , START_X + achava.x-achava.width/2.0f , START_Y + achava.y-achava.height/2.0f , achava.width , achava.height );
		spriteBatch.draw(Textures.TEXTBACK, START_X + SCREEN_WIDTH*0.0f, START_Y + SCREEN_HEIGHT*0.1f, SCREEN_WIDTH, SCREEN_HEIGHT*0.9f);
		// The title is centred in a box 0.9 of the width at 0.92 of the height. The body is
		// left-aligned in a box 0.88 wide starting at 0.62.
		font.drawWrapped(spriteBatch, texttitle, START_X + SCREEN_WIDTH*0.05f, START_Y + SCREEN_HEIGHT*0.92f , SCREEN_WIDTH*0.9f, HAlignment.CENTER );
		font.drawWrapped(spriteBatch, textcontent, START_X + SCREEN_WIDTH*0.05f, START_Y + SCREEN_HEIGHT*0.62f , SCREEN_WIDTH*0.88f, HAlignment.LEFT );
		spriteBatch.draw( btnnext.avatars.get( btnnext.state ).get( btnnext.avatarcurrentnum ) , START_X + btnnext.x-btnnext.width/2.0f , START_Y + btnnext.y-btnnext.height/2.0f , btnnext.width , btnnext.height );
		spriteBatch.end();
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
