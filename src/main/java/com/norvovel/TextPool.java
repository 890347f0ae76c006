/*
 * Shows short text lines that stack on screen and each vanish after a set time. put sets a line's
 * place just past the highest y in use and gives it a lifetime that grows when lines come quickly.
 * update counts down every line and the shared time bonus. render draws every live line with the
 * shared font and batch, so it must run between that batch's begin and end calls.
 */
package com.norvovel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public class TextPool {

	/**
	 * Gap between lines, and also the y of the first line when none are shown.
	 */
	private float stepy = Screen.SCREEN_HEIGHT * 0.1f;
	private float constx = Screen.SCREEN_WIDTH *  0.000f;
	
	public Array<textstruct> textarray;
	
	private float TTL =  3.0f;
	
	SpriteBatch spriteBatch;
	
	BitmapFont font;

	/**
	 * Extra lifetime for the next line. put raises it by timebonusconst and update lowers it by
	 * elapsed time, never below zero.
	 */
	private float timebonus;
	private float timebonusconst;
	
	
	public TextPool(SpriteBatch argspriteBatch, BitmapFont argfont){
		
		textarray = new Array<textstruct>();
		
		spriteBatch = argspriteBatch;
		
		font = argfont;
		
		timebonus  = 0.0f;
		timebonusconst =  1.0f;
		 
	}
	
	void update(float dt){
		
		// Backwards, since an entry that expires removes itself from the array.
		for(int i=textarray.size-1; i >= 0; i--)
			textarray.get(i).update(dt);
		
		timebonus-= dt;
		
		if (timebonus < 0)
			timebonus = 0;
	}
	
	/**
	 * Worked example with no lines shown and a bonus of 0: the first line gets y = stepy and 3 s
	 * of life, then the bonus is 1; a second line right after gets y = 2*stepy and 4 s. Each call
	 * also plays a sound.
	 */
	void put(String args){
		
		float posy = stepy;
		
		// place the new line below the lowest one still shown
		for(int i=0; i < textarray.size; i++)
		if(textarray.get(i).y >= posy)
			posy = textarray.get(i).y + stepy;
		
		textarray.add(new textstruct(args, posy, TTL + timebonus, this));
		
		timebonus += timebonusconst;
		
		Main.playsound(Main.SOUND_PA, 1.0f);
	}
	
	String getfromfile(String filename){

		FileHandle handle = Gdx.files.internal(filename);
		
		return handle.readString(); 
		
	}
	
	void render(){
		
		for(int i=0; i < textarray.size; i++)
			font.drawWrapped(spriteBatch, textarray.get(i).s, Screen.START_X + constx, textarray.get(i).y + Screen.START_Y, Screen.SCREEN_WIDTH * 1.0f, BitmapFont.HAlignment.LEFT);
		 		 
	}
	
	/**
	 * One shown line with its text, y offset and remaining seconds. It keeps a reference to its
	 * pool so it can remove itself once time runs out.
	 */
	private class textstruct {
		public textstruct(String args, float argy, float argtime, TextPool argparent){
			
			s = args;
			y = argy;
			time = argtime;
			parent = argparent;
		}
		
		String s;
		float y;
		float time;
		
		TextPool parent;
		
		public void update(float dt){
			
			time-=dt;
			
			if(time<=0){
				// Removal matches by identity, so another entry with equal text is not touched.
				parent.textarray.removeValue(this, true);
			}
		}
		
	}
	
}
