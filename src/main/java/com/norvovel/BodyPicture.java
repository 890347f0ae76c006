/*
 * Picture that slides from its starting point into one of four page slots, chosen by numonpage
 * 1–4. Each axis moves by half the screen size per second toward the slot's centre.
 */
package com.norvovel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class BodyPicture extends Body {

	float speedx=Screen.SCREEN_WIDTH/2;
	float speedy=Screen.SCREEN_HEIGHT/2;
	float targetx;
	float targety;
	
	public BodyPicture(float argx, float argy, TextureRegion argtexture, int numonpage) {
		super(argx, argy);
		avatars.add(new Array<TextureRegion>());
		avatars.get(0).add(argtexture);
		// Slots 1 and 4 are squares. Slots 2 and 3 are two-thirds of the screen height tall. Any
		// other value leaves the target at (0,0).
		switch (numonpage) {
		case 1://left top
			targetx=Screen.SCREEN_WIDTH*0.25f;
			targety=Screen.SCREEN_HEIGHT*5/6;
			width=Screen.SCREEN_WIDTH*0.95f*0.5f;
			height=width;
			break;
		case 2://right middle
			targetx=Screen.SCREEN_WIDTH*0.75f;
			targety=Screen.SCREEN_HEIGHT*2/3;
			width=Screen.SCREEN_WIDTH*0.95f*0.5f;
			height=Screen.SCREEN_HEIGHT*0.975f*2/3;
			break;
		case 3://left bottom
			targetx=Screen.SCREEN_WIDTH*0.25f;
			targety=Screen.SCREEN_HEIGHT*1/3;
			width=Screen.SCREEN_WIDTH*0.95f*0.5f;
			height=Screen.SCREEN_HEIGHT*0.975f*2/3;
			break;
		case 4://right bot
			targetx=Screen.SCREEN_WIDTH*0.75f;
			targety=Screen.SCREEN_HEIGHT*1/6;
			width=Screen.SCREEN_WIDTH*0.95f*0.5f;
			height=width;
			break;

		}
	}

	@Override
	public void update(float dt) {
		float oldx=x;
		float oldy=y;
		// Each axis moves independently by speed*dt. For example, with a 480-wide screen and dt of
		// 0.02, x moves 4.8 per frame.
		if(x<targetx){
			x+=speedx*dt;
		}
		if(x>targetx){
			x-=speedx*dt;
		}
		if(y<targety){
			y+=speedy*dt;
		}
		if(y>targety){
			y-=speedy*dt;
		}
		if((oldx==x)&&(oldy==y)){
			x=targetx;
			y=targety;
		}
	}

}
