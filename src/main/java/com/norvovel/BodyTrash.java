/*
 * Battery pickup that drifts at a fixed velocity. When the UFO (with positive mass) touches it,
 * the UFO gains its mass and five stars burst out. Otherwise, a live gas body with change 1 that
 * it touches destroys both of them and bursts five sword particles. It also removes itself from
 * World.bodytrash once it falls half a screen below the bottom or its lifetime ends.
 */
package com.norvovel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class BodyTrash extends Body {

	float TTL;//time to live
	float time;
	
	public BodyTrash(float argx, float argy, float argdx, float argdy, float argm, boolean longlife) {
		super(argx, argy);
		dx=argdx;
		dy=argdy;
		avatars.add(new Array<TextureRegion>());
		if(UIClass.gamebrunch==0){
			avatars.get(0).add(Textures.BATARY);
		}
		if(UIClass.gamebrunch==1){
			avatars.get(0).add(Textures.BATARY2);
		}
		avatardt=10;///STATIC
		avatarcurrentnum=0;
		width=World.height/15f;
		height=width;
		if(longlife){
			// This lifetime is long enough that in practice it never expires.
			TTL=100500;
		}else{
			TTL=4;//sec
		}
		time=TTL;
		m=argm;
	}
	
	@Override
	public void update(float dt) {
		super.update(dt);
		x+=dx*dt;
		y+=dy*dt;
		time-=dt;
		// A UFO with no mass left cannot collect pickups, so the gas check runs instead.
		if(collision(World.bodyufo)&&(World.bodyufo.m>0)){
			World.bodyufo.m+=m;
			World.bodytrash.removeValue(this, true);
			//STARS
			World.bodystars.add(new BodyStar(x,y,0,World.dy,0));
			// The five velocities have magnitude World.dy and point 72 degrees apart (90°, 18°,
			// 162°, −54°, 234°), which gives an even burst.
			World.bodystars.add(new BodyStar(x,y,World.dy*0.95f,World.dy*0.31f,0));
			World.bodystars.add(new BodyStar(x,y,-World.dy*0.95f,World.dy*0.31f,0));
			World.bodystars.add(new BodyStar(x,y,World.dy*0.59f,-World.dy*0.81f,0));
			World.bodystars.add(new BodyStar(x,y,-World.dy*0.59f,-World.dy*0.81f,0));
			GameScreen.m1c++;
			Main.playsound(Main.SOUND_TYIN, 1);
			GameScreen.achievements.newbonus();
		}else{
			///check collision with gas bodies
			for(int i=0;i<World.bodygas.size;i++){
				if((World.bodygas.get(i).alive)&&(World.bodygas.get(i).change==1)&&(collision(World.bodygas.get(i)))){
					World.bodygas.removeValue(World.bodygas.get(i), true);
					World.bodytrash.removeValue(this, true);
					//STARS
					World.bodystars.add(new BodyStar(x,y,0,World.dy,1));
					World.bodystars.add(new BodyStar(x,y,World.dy*0.95f,World.dy*0.31f,1));
					World.bodystars.add(new BodyStar(x,y,-World.dy*0.95f,World.dy*0.31f,1));
					World.bodystars.add(new BodyStar(x,y,World.dy*0.59f,-World.dy*0.81f,1));
					World.bodystars.add(new BodyStar(x,y,-World.dy*0.59f,-World.dy*0.81f,1));
					Main.playsound(Main.SOUND_SH, 1);
					// Only one gas body is consumed per frame; stopping here also skips the
					// elements shifted by the removal.
					break;
				}
			}
		}
		if(y<-0.5f*World.height){
			World.bodytrash.removeValue(this, true);
		}
		if(time<=0){
			World.bodytrash.removeValue(this, true);	
		}
	}

}
