/*
 * Draws a row of three medals, each made of a base image with an emblem ystep below it. The number
 * passed in (0–3) sets how many medals use the coloured textures; the rest use the S variants.
 * Medals light up from the left: render_3 draws at x-xstep, render_2 at x and render_1 at x+xstep.
 * Positions are offset by Screen.START_X/START_Y, centred by subtracting half the size, and
 * shifted by cam_y so the row scrolls with the camera.
 */
package com.norvovel;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class BodyMedals extends Body {

	private int number;
	private float xstep;
	private float ystep;
	
	public BodyMedals(float argx, float argy, int argnumber) {
		super(argx, argy);
		number=argnumber;
		// Medals are 5% of the screen width wide and 7% apart, which leaves a 2% gap. The emblem
		// sits half a spacing below its base.
		xstep=Screen.SCREEN_WIDTH*0.07f;
		ystep=xstep*0.5f;
		width=Screen.SCREEN_WIDTH*0.05f;
		height=width;
	}


	public void render(SpriteBatch spriteBatch, float cam_y){
		// Any number outside 0–3 matches no case, so nothing is drawn.
		switch (number) {
		case 0:
			render_3(spriteBatch, cam_y,false);
			render_2(spriteBatch, cam_y,false);
			render_1(spriteBatch, cam_y,false);
			break;
		case 1:
			render_3(spriteBatch, cam_y,true);
			render_2(spriteBatch, cam_y,false);
			render_1(spriteBatch, cam_y,false);
			break;	
		case 2:
			render_3(spriteBatch, cam_y,true);
			render_2(spriteBatch, cam_y,true);
			render_1(spriteBatch, cam_y,false);
			break;	
		case 3:
			render_3(spriteBatch, cam_y,true);
			render_2(spriteBatch, cam_y,true);	
			render_1(spriteBatch, cam_y,true);
			break;	
		}
	}
	
	/**
	 * Left medal with the MEDAL3 emblem. It is the first to be coloured once number is 1 or more.
	 */
	private void render_3(SpriteBatch spriteBatch, float cam_y,boolean argcolor){
		if(argcolor){
			spriteBatch.draw(Textures.MEDAL0, Screen.START_X+x-xstep-width/2, Screen.START_Y+y-height/2-cam_y, width, height);
			spriteBatch.draw(Textures.MEDAL3, Screen.START_X+x-xstep-width/2, Screen.START_Y+y-ystep-height/2-cam_y, width, height);
		}else{
			spriteBatch.draw(Textures.MEDAL0S, Screen.START_X+x-xstep-width/2, Screen.START_Y+y-height/2-cam_y, width, height);
			spriteBatch.draw(Textures.MEDAL3S, Screen.START_X+x-xstep-width/2, Screen.START_Y+y-ystep-height/2-cam_y, width, height);
		}
	}
	
	private void render_2(SpriteBatch spriteBatch, float cam_y,boolean argcolor){
		if(argcolor){
			spriteBatch.draw(Textures.MEDAL0, Screen.START_X+x-width/2, Screen.START_Y+y-height/2-cam_y, width, height);
			spriteBatch.draw(Textures.MEDAL2, Screen.START_X+x-width/2, Screen.START_Y+y-ystep-height/2-cam_y, width, height);
		}else{
			spriteBatch.draw(Textures.MEDAL0S, Screen.START_X+x-width/2, Screen.START_Y+y-height/2-cam_y, width, height);
			spriteBatch.draw(Textures.MEDAL2S, Screen.START_X+x-width/2, Screen.START_Y+y-ystep-height/2-cam_y, width, height);
		}
	}
	
	private void render_1(SpriteBatch spriteBatch, float cam_y,boolean argcolor){
		if(argcolor){
			spriteBatch.draw(Textures.MEDAL0, Screen.START_X+x+xstep-width/2, Screen.START_Y+y-height/2-cam_y, width, height);
			spriteBatch.draw(Textures.MEDAL1, Screen.START_X+x+xstep-width/2, Screen.START_Y+y-ystep-height/2-cam_y, width, height);
		}else{
			spriteBatch.draw(Textures.MEDAL0S, Screen.START_X+x+xstep-width/2, Screen.START_Y+y-height/2-cam_y, width, height);
			spriteBatch.draw(Textures.MEDAL1S, Screen.START_X+x+xstep-width/2, Screen.START_Y+y-ystep-height/2-cam_y, width, height);
		}
	}
	
}
