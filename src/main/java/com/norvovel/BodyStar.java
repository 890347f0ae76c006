/*
 * Short-lived particle that moves at a fixed velocity and removes itself from World.bodystars
 * after one second. Mode 0 shows a star; any other mode shows swords.
 */
package com.norvovel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class BodyStar extends Body {

	public float TTL;//time to live
	
	public BodyStar(float argx, float argy, float argdx, float argdy, int argmode) {
		super(argx, argy);
		dx=argdx;
		dy=argdy;
		width=World.width/20.0f;;
		height=width;
		avatars.add(new Array<TextureRegion>());
		if(argmode==0){//star
			avatars.get(0).add(Textures.STAR);
		}
		else{//sword for strelka
			avatars.get(0).add(Textures.SWORDS);
		}
		// A frame time of 10 seconds, longer than its life, keeps the single frame static.
		avatardt=10;
		TTL=1;//sec
	}
	
	@Override
	public void update(float dt) {
		super.update(dt);
		x+=dx*dt;
		y+=dy*dt;
		TTL-=dt;
		if(TTL<0){
			World.bodystars.removeValue(this, true);
		}
	}

}
