/*
 * On/off toggle icon for either music or sounds. It keeps one region in each of two lists, ISOFF
 * and ISON, and state selects which list is shown. The icon's state mirrors Main.musicon or
 * Main.soundson: it is read at construction, resynced by update() and flipped through Main on
 * touch.
 */
package com.norvovel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class BodyMus extends Body {

	static int MUSIC=0;
	static int SOUNDS=1;
	
	static int ISOFF=0;
	static int ISON=1;
	
	int type=MUSIC;//def
	
	public BodyMus(float argx, float argy, int argtype) {
		super(argx, argy);
		type=argtype;
		width=Screen.SCREEN_WIDTH*0.2f;
		height=width;
		avatars.add(new Array<TextureRegion>());
		avatars.add(new Array<TextureRegion>());
		if(argtype==MUSIC){
			avatars.get(ISOFF).add(Textures.MUSREGIONS.get(1));
			avatars.get(ISON).add(Textures.MUSREGIONS.get(0));
			if(Main.musicon){
				state=ISON;
			}else{
				state=ISOFF;
			}
		}
		if(argtype==SOUNDS){
			avatars.get(ISOFF).add(Textures.MUSREGIONS.get(3));
			avatars.get(ISON).add(Textures.MUSREGIONS.get(2));
			if(Main.soundson){
				state=ISON;
			}else{
				state=ISOFF;
			}
		}
	}
	
	/**
	 * Without a dt parameter this does not override the per-frame update. Callers must invoke it
	 * to pick up flag changes made elsewhere.
	 */
	public void update(){
		if(type==SOUNDS){
			if(Main.soundson){
				state=ISON;
			}else{
				state=ISOFF;
			}
		}
		if(type==MUSIC){
			if(Main.musicon){
				state=ISON;
			}else{
				state=ISOFF;
			}
		}
	}
	
	public boolean touched(float argx, float argy) {
		boolean result=true;
		// Converts the touch point into body space: it removes the screen offset and flips y
		// against the real screen height. The method returns true only when the point is inside,
		// so callers know the touch was consumed.
		if(isinside(argx-Screen.START_X, Screen.SCREEN_HEIGHT_REAL-argy-Screen.START_Y)){
			if(type==MUSIC){
				Main.setmusic(!Main.musicon);
				if(Main.musicon){
					state=ISON;
				}else{
					state=ISOFF;
				}
			}
			if(type==SOUNDS){
				Main.setsounds(!Main.soundson);
				if(Main.soundson){
					state=ISON;
				}else{
					state=ISOFF;
				}
			}
		}else{
				result=false;//wasn't inside
		}
		return result;
	}

}
