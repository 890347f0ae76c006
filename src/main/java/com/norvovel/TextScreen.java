/*
 * A story text screen. It loads a text for the current language, takes its first part as the title
 * and the rest as the body, and picks an avatar by story branch and progress. A touch advances the
 * progress counter named by btype, saves it and asks UIClass to show the next item. Escape or Back
 * returns to the map. Each frame draws the background, avatar, text panel, title, body and next
 * button, then sleeps.
 */
package com.norvovel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TextScreen extends Screen  {
	
	public String textcontent;
	public String texttitle;

	public String btype;
	
	SpriteBatch spriteBatch;
	
	BitmapFont font;
	
    public static float fontscale;
    
    static FileHandle handle;
    
	BodyAnimation bodyanimation;
	BodyButton btnnext;

	public void initialize (String arg, String argbtype){
		
		// Scales the font against a 480-pixel-high layout, so a 960-pixel screen gives 2 and the
		// font is drawn at 1. The field is static, so every instance shares it.
		fontscale = SCREEN_HEIGHT / 480.0f;
		
		btype = argbtype ;
		
		// The path is data/txt/UI/texts-<language>/<arg>.txt, so each language needs its own copy
		// of every text.
		handle =  Gdx.files.internal("data/txt/UI/texts-" + Main.language + "/" + arg + ".txt");
		
		textcontent  = handle.readString();
		
		StringBB tsbb = new StringBB(textcontent);
		
		texttitle = tsbb.substrings.get(0);
		
		textcontent = "";
		
		// Joins the remaining parts with CRLF. Parts [T, A, B] give the title T and the body
		// "A\r\nB\r\n".
		for(int i=1; i < tsbb.substrings.size; i++)
			textcontent += tsbb.substrings.get(i) + "\r\n";
		
		font = new BitmapFont(Gdx.files.internal("data/txt/font.fnt"), false);
		font.setScale(fontscale * 0.5f);
		
		spriteBatch = new SpriteBatch();
				
		// avatar depends on the story branch and the progress in it
	    if(UIClass.gamebrunch == 0){
			    // Progress 0 gives avatar 1000, 1 to 20 gives 1001, 21 to 36 gives 1002, 37 to 60
			    // gives 1003, and 61 or more gives 1004. Branch 1 uses the same limits on
			    // currentcoma with ids 2000 to 2004.
			    if(UIClass.currentUFO < 1)
			    bodyanimation = new BodyAnimation(SCREEN_WIDTH * 0.530f, SCREEN_HEIGHT * 0.71f, 1000);
			    else
			    	if(UIClass.currentUFO < 21)
			    		bodyanimation = new BodyAnimation(SCREEN_WIDTH * 0.530f, SCREEN_HEIGHT * 0.71f, 1001);
				    else
				    	if(UIClass.currentUFO < 37)
				    		bodyanimation = new BodyAnimation(SCREEN_WIDTH * 0.530f, SCREEN_HEIGHT * 0.71f, 1002);
					    else
					    	if(UIClass.currentUFO < 61)
					    		bodyanimation = new BodyAnimation(SCREEN_WIDTH * 0.530f, SCREEN_HEIGHT * 0.71f, 1003);
					    	else
					    		bodyanimation = new BodyAnimation(SCREEN_WIDTH * 0.530f, SCREEN_HEIGHT * 0.71f, 1004);  			
				    }
		
		if(UIClass.gamebrunch == 1){

		    if(UIClass.currentcoma < 1)
	    		bodyanimation = new BodyAnimation(SCREEN_WIDTH * 0.530f, SCREEN_HEIGHT * 0.71f, 2000);
		    else
		    	if(UIClass.currentcoma < 21)
		    		bodyanimation = new BodyAnimation(SCREEN_WIDTH * 0.530f, SCREEN_HEIGHT * 0.71f, 2001);
			    else
			    	if(UIClass.currentcoma < 37)
			    		bodyanimation = new BodyAnimation(SCREEN_WIDTH * 0.530f, SCREEN_HEIGHT * 0.71f, 2002);
				    else
				    	if(UIClass.currentcoma < 61)
				    		bodyanimation = new BodyAnimation(SCREEN_WIDTH * 0.530f, SCREEN_HEIGHT * 0.71f, 2003);
				    	else
				    		bodyanimation = new BodyAnimation(SCREEN_WIDTH * 0.530f, SCREEN_HEIGHT * 0.71f, 2004);  			
			    }
		
		btnnext = new BodyButton (SCREEN_WIDTH/2, SCREEN_WIDTH * 0.075f);
		
	}
	
	public TextScreen(Game game, String arg, String argbtype) {
		super(game);
		
		// The UI state is set before initialize loads the files.
		Main.setuistate(Main.UITEXT);
		
		initialize(arg, argbtype);
	}


	@Override
	public void update(float deltaTime) {
		if (Gdx.input.isKeyPressed(Input.Keys.ESCAPE) || Gdx.input.isKeyPressed(Input.Keys.BACK))  {
                game.setScreen(new MapScreen(game,UIClass.gamebrunch));
		}
		
		bodyanimation.update(deltaTime);
		
	
		// Any touch counts, not only one on the button. A btype other than "UFO" or "Coma" makes a
		// touch do nothing.
		if(Gdx.input.justTouched()) {
			
			if(btype.equals("UFO") ){
				UIClass.currentUFO++;
				
				UIClass.savecurrent();
				
				UIClass.shownextufo(false);
			}
			
			if(btype.equals("Coma") ){
				UIClass.currentcoma++;
				
				UIClass.savecurrent();
				
				UIClass.shownextcoma(false);
			}
						
		}
	
	}

	@Override
	public void present(float deltaTime) {
		
		GL10 gl = Gdx.graphics.getGL10();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		spriteBatch.begin();
		
		spriteBatch.draw(Textures.SPACE, START_X, START_Y, SCREEN_WIDTH, SCREEN_HEIGHT);
		
		spriteBatch.setColor(Color.WHITE);
		
		// The avatar's x and y are its centre, so half its size is subtracted. The button below is
		// drawn the same way.
		spriteBatch.draw(bodyanimation.avatars.get(bodyanimation.state).get(bodyanimation.avatarcurrentnum), START_X + bodyanimation.x-bodyanimation.width/2, START_Y + bodyanimation.y-bodyanimation.height/2, bodyanimation.width, bodyanimation.height);		

		spriteBatch.draw(Textures.TEXTBACK, START_X + SCREEN_WIDTH * 0.000f, START_Y + SCREEN_HEIGHT * 0.1f , SCREEN_WIDTH, SCREEN_HEIGHT * 0.9f);
		
		font.drawWrapped(spriteBatch, texttitle ,START_X + SCREEN_WIDTH * 0.05f, START_Y + SCREEN_HEIGHT * 0.92f, SCREEN_WIDTH * 0.9f, BitmapFont.HAlignment.CENTER);
		font.drawWrapped(spriteBatch, textcontent ,START_X + SCREEN_WIDTH * 0.05f, START_Y + SCREEN_HEIGHT * 0.62f, SCREEN_WIDTH * 0.88f, BitmapFont.HAlignment.LEFT);
		
		spriteBatch.draw(btnnext.avatars.get(btnnext.state).get(btnnext.avatarcurrentnum), START_X + btnnext.x-btnnext.width/2, START_Y + btnnext.y-btnnext.height/2, btnnext.width, btnnext.height);		
		
		spriteBatch.end();
		
		// Screen's sleep is called after the batch ends, once per frame.
		sleep();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// This screen's own batch hides the one Screen made, so both are released.
		spriteBatch.dispose();
		super.spriteBatch.dispose();
		font.dispose();
	}

}
