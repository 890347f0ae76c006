/*
 * Planet that scrolls down the play field and pulls on the UFO, or pushes it away when
 * UIClass.gamebrunch is not 0. On contact it bounces the UFO and drains its mass in proportion to
 * the change in the UFO's velocity. The texture set depends on the level, or on the player's
 * current progress counter. revive() lets a dead instance be reused with a new position and mass.
 */
package com.norvovel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class BodyPlanet extends Body {

	int level;
	
	public static float SIZE_BIG;
	public static float SIZE_NORMAL;
	public static float SIZE_SMALL;
	
	float DX;
	float DY;
	float a;
	float gravisign;
	
	/**
	 * Width uses a 320-unit reference, so an argwidth of 32 gives World.width/10. DPS scales the
	 * collision damage with the planet's mass.
	 */
	private void init(float argm, float argwidth){
		if(UIClass.gamebrunch==0){
			gravisign=1;
		}else{
			gravisign=-1;			
		}
		m=argm;
		angle=(float) (360*Math.random());
		width=World.width*argwidth/320.0f;
		height=width;
		DPS=m/1500f;
		avatardt=0.065f;
		avatars.add(getavatar());
		avatarcurrentnum=0;
		avatartime=0;
		dx=0;
		dy=-World.dy;
	}
	
	public BodyPlanet(float argx, float argy, float argm, float argwidth) {
		super(argx,argy);
		level=-1;
		init(argm, argwidth);
	}

	public BodyPlanet(float argx, float argy, float argm, float argwidth, int arglevel) {
		super(argx,argy);
		level=arglevel;
		init(argm, argwidth);
	}

	/**
	 * Width, level and dy are kept from the first init. Only the position, mass, spin and texture
	 * set are reset.
	 */
	public void revive(float argx, float argy, float argm, float argwidth){
		alive=true;
		x=argx;
		y=argy;
		if(UIClass.gamebrunch==0){
			gravisign=1;
		}else{
			gravisign=-1;			
		}
		m=argm;
		angle=(float) (360*Math.random());
		if(avatars!=null){
			avatars.clear();
		}
		avatars.add(getavatar());
		avatarcurrentnum=0;
		avatartime=0;
	}
	
	/**
	 * Progress below 21 uses EARTHREGIONS, 21–36 EARTH2, 37–60 EARTH3 with its own animation and
	 * no rotation, and 61 or more EARTH4. A non-null World.WA forces EARTH3 in every case.
	 */
	private Array<TextureRegion> getavatar(){
		int lvlcurrent;
		if(level>=0){
			lvlcurrent=level;
		}else{
			if(UIClass.gamebrunch==0){
				lvlcurrent=UIClass.currentUFO;
			}else{
				lvlcurrent=UIClass.currentcoma;
			}
		}
		Array<TextureRegion> ret;
		if(lvlcurrent<21){
			ret=Textures.EARTHREGIONS;
		}else{
			if(lvlcurrent<37){
				ret=Textures.EARTH2REGIONS;
			}else{
				if(lvlcurrent<61){
					ret=Textures.EARTH3REGIONS;
					this.animtype=ANIM_CHELNOK_TO_RND_SRD;
					this.angle=0;
				    avatardt=0.15f;
				}else{
					ret=Textures.EARTH4REGIONS;
				}
			}
		}
		if(World.WA!=null){
			ret=Textures.EARTH3REGIONS;
			this.animtype=ANIM_CHELNOK_TO_RND_SRD;
			this.angle=0;
			avatardt=0.15f;
		}
		return ret;
	}
	
	@Override
	public void update(float dt) {
		super.update(dt);
		// Only planets built without a level (level -1) scroll and interact; levelled planets stay
		// where they are.
		if((level==-1)&&(World.bodyufo!=null)){
			y-=World.dy*dt;
			if(y<1.5f*World.height){
				// Offsets are rescaled to 320 units per screen height, so the pull does not depend
				// on the display size.
				DX=(World.bodyufo.x-x)*320.0f/Screen.SCREEN_HEIGHT;
				DY=(World.bodyufo.y-y)*320.0f/Screen.SCREEN_HEIGHT;				
				// With gravisign 1, a is negative, which pulls the UFO toward the planet.
				a = (float) (-gravisign*(World.g*dt*m/Math.sqrt(DX*DX+DY*DY)));
				// Each branch adds a times the axis share of the distance. For DX=3 and DY=4
				// (distance 5), dx changes by a*3/5 and dy by a*4/5. A zero component skips its
				// branch, which avoids dividing by zero.
				if(DX>0){
					World.bodyufo.dx+=a/ Math.sqrt((DY*DY)/(DX*DX)+1);
				}
				if(DX<0){
					World.bodyufo.dx-=a/ Math.sqrt((DY*DY)/(DX*DX)+1);
				}
				if(DY>0){
					World.bodyufo.dy+=a/Math.sqrt((DX*DX)/(DY*DY)+1);
				}
				if(DY<0){
					World.bodyufo.dy-=a/Math.sqrt((DX*DX)/(DY*DY)+1);
				}
				if(collision(World.bodyufo)){
					float tdx=World.bodyufo.dx;
					float tdy=World.bodyufo.dy;
					World.bodyufo.reflection(this);
					tdx-=World.bodyufo.dx;
					tdy-=World.bodyufo.dy;
					// Damage is the squared change in the UFO's velocity from the bounce,
					// normalised by World.dy² and scaled by DPS and the UFO's shield factor.
					World.bodyufo.m-=DPS*World.bodyufo.kshield*(tdx*tdx+tdy*tdy)/(World.dy*World.dy);
					Main.playsound(Main.SOUND_TUK, 1f);
					Main.playsound(Main.SOUND_M, 1f);
					GameScreen.achievements.newdamage();
				}
				// The planet dies once it is half a screen height below the bottom.
				if(y<-0.5f*World.height){
					alive=false;
				}
			}
		}
	}

}
