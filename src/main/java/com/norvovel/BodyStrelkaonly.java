/*
 * Arrow sprite placed near the centre of the screen and tilted by 45 degrees according to its
 * direction; the x passed in is always overwritten.
 */
package com.norvovel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class BodyStrelkaonly extends Body {

	public BodyStrelkaonly(float argx, float argy, boolean lefttoright, boolean left) {
		super(argx, argy);
		avatars.add(new Array<TextureRegion>());
		avatars.get(0).add(Textures.STRELKAONLY);
		avatarcurrentnum=0;
		avatardt=10;
		width=Screen.SCREEN_WIDTH/10;
		height=width;
		// Resulting x positions in sixteenths of the width: left and left-to-right 5, left only 7,
		// right and left-to-right 9, right only 11.
		if(left){
			x=Screen.SCREEN_WIDTH*5/16;
		}else{
			x=Screen.SCREEN_WIDTH*11/16;	
		}
		if(left&&(!lefttoright)){
			x=Screen.SCREEN_WIDTH*7/16;
		}
		if((!left)&&lefttoright){
			x=Screen.SCREEN_WIDTH*9/16;
		}
		if(lefttoright){
			angle=-45;
		}else{
			angle=45;	
		}
	}

}
