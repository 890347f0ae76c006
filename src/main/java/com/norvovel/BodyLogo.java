/*
 * Plays the logo frames forward and then backward in a loop, stepping once every 0.1 seconds and
 * reversing the direction at each end.
 */
package com.norvovel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class BodyLogo extends Body {

	public BodyLogo(float argx, float argy) {
		super(argx, argy);
		width=Screen.SCREEN_WIDTH*0.85f;
		height=width/4f;
		avatars.add(new Array<TextureRegion>());
		avatars.get(0).addAll(Textures.LOGOREGIONS);
		avatarcurrentnum=0;
		avatardt=0.1f;
		avatartime=0;
		crement=1;
	}
	
	@Override
	public void update(float dt) {
		avatartime+=dt;
		if(avatartime>=avatardt){
			avatartime-=avatardt;
			avatarcurrentnum+=crement;
			// Bounds checks run after the step. With 4 frames the index runs 0,1,2,3,3,2,1,0,0,1…,
			// so each end frame shows for two steps.
			if(avatarcurrentnum<0){
				crement=1;
				avatarcurrentnum=0;
			}
			if(avatarcurrentnum>avatars.get(0).size-1){
				crement=-1;
				avatarcurrentnum=avatars.get(0).size-1;
			}
		}
	}

}
