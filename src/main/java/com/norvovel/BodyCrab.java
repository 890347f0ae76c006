/*
 * Runs one game body whose behaviour is chosen by a numeric type code, for either the enemy or the
 * friendly side. The constructor picks the side from the enemy flag and UIClass.gamebrunch, sets a
 * default edge target and the own and opposing body arrays, then switchtype sets size, mass,
 * damage and animation frames through getavatar. makeship3, makeship4, maketower and makeray
 * attach child BodyCrab objects of type 500 or 501 as decorations that the parent moves each
 * frame. Each update retargets to the nearest live opposing body, runs the type's movement, damage
 * and shooting, and on zero mass switches to state 1, spawns stars and later removes itself from
 * its own array. The static boss fields let the boss types pass their position to the type 106
 * bodies.
 */
package com.norvovel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class BodyCrab extends Body {
	/**
	 * Frame codes for getavatar. Each type adds its plain code first and the _D code second, so
	 * the _D frames always sit at avatars index 1.
	 */
	static int AVATAR_MAIN = 0;
	static int AVATAR_SUPPORT = 1;
	static int AVATAR_BULLET = 2;
	static int AVATAR_TOWER = 3;
	static int AVATAR_MAIN_D = 100;
	static int AVATAR_SUPPORT_D = 101;
	static int AVATAR_BULLET_D = 102;
	
	/**
	 * DX, DY and GIP are per-frame scratch values: the offset from the target and its Euclidean
	 * length.
	 */
	float DX;//for calculations
	float DY;
	float GIP;
	float scratch;
	/**
	 * Used only while setting up type 101: it first holds the distance to the target, then the
	 * factor dxy divided by that distance.
	 */
	public float tempgip;
	
	/**
	 * Body hit by the most recent ray; makeray and updateray measure the beam from this body.
	 */
	Body raytarget;
	/**
	 * Keeps SOUND_PA to at most one play per body. Single-hit types set it when they spend
	 * themselves on a target, so that impact plays no death sound.
	 */
	private boolean played_pa=false;
	public int type;
	/**
	 * Speed magnitude for the homing types; type 103 grows it each frame.
	 */
	float dxy;
	/**
	 * Seconds between shots; TTB accumulates frame time against it.
	 */
	public float bulletperiod;
	public boolean enemy;
	Body target;
	public float time;
	/**
	 * TTL limits the lifetime only for type 101, whose age is counted in time.
	 */
	public float TTL, TTB;
	/**
	 * parrentarray is this body's own side: spawned bullets go there and the body removes itself
	 * from it. targetarray is the opposing side that targeting scans.
	 */
	Array<BodyCrab> parrentarray;
	Array<BodyCrab> targetarray;
	/**
	 * Static, so shared by every instance. Types 105 and 108 write the position each update, and
	 * type 106 reads bossx and bossy to orbit it.
	 */
	private static float bossx, bossy, bossdx, bossdy;

	/**
	 * root marks a body placed by the level rather than spawned by another body; only root bodies
	 * are mirrored to the other side of the screen.
	 */
	public BodyCrab(float argx, float argy, float argdxy, boolean argenemy, int argtype, boolean root) {
		super(argx, argy);
		spinbydxy=false;
		type = argtype;
		state = 0;
		dxy = argdxy;
		enemy = argenemy;
		// The side depends on both the enemy flag and the game branch. With gamebrunch 0 an enemy
		// heads for World.bottom; with gamebrunch 1 it heads for World.top.
		if(enemy){
			if(UIClass.gamebrunch == 0){ target = World.bottom; } else { target = World.top; }
			parrentarray = World.bodyenemy; 
			targetarray = World.bodyfriend;
		} else {
			if(UIClass.gamebrunch == 0){ target = World.top; } else { target = World.bottom; }
			parrentarray = World.bodyfriend; 
			targetarray = World.bodyenemy;
		}
		// This must run before switchtype, because case 101 aims its velocity at the target chosen
		// here.
		if(type == 101){ //bullets pick a target at once
			inscreen = true;
			targeting();
		}
		TTB = 0;
		time = 0;
		TTL = 3;
		bulletperiod = 2;
		// Counts every BodyCrab constructed, including child animation bodies.
		GameScreen.m2z ++;
		switchtype();		
		avatarcurrentnum = 0;
		avatardt = 0.07f;
		
		// This runs after switchtype so that the dy it set for types 102 and 107 is also flipped.
		// Example: with World.height 800, y 100 becomes 700 and dy changes sign.
		if(root && type != 109 && type!= 111)
			if((enemy && UIClass.gamebrunch == 0) ||
				(!enemy && UIClass.gamebrunch == 1)){
				dy*=-1; y = World.height - y;
			}
		// Non-root type 102 bodies, such as those spawned by boss 105, move opposite to the
		// default World.dy*0.5 direction.
		if(!root && type == 102){ dy *= -1; } 
	}
	/**
	 * Sets stats per type. mnormal is the full-health mass that the bosses compare m against.
	 * width and height are set before getavatar because makeship3, makeship4 and maketower size
	 * their children from them. Unknown codes keep the Body defaults.
	 */
	private void switchtype(){
		switch(type){
		case 100: // PINK MEDUSE
			DPS = 14;
			width = World.width/10;
			height = width;
			m = 50;
			mnormal = 50;
			avatars.add(getavatar(AVATAR_MAIN));
			avatars.add(getavatar(AVATAR_MAIN_D));
			break;
		case 101: // PINK INK
			DPS = 19;
			avatardt = 0.05f;
			width = World.width/20;
			m = 25;
			mnormal = 25;
			// Scales the offset to the target by dxy over the distance, so the speed equals dxy.
			// Example: an offset of (30,40) with dxy 10 gives distance 50, factor 0.2 and velocity
			// (6,8). With no target, m = -1 kills the bullet on its first update.
			if(target != null){
				tempgip = (target.x - x)*(target.x - x);
				tempgip += (target.y - y)*(target.y - y);
				tempgip = (float)Math.sqrt(tempgip);
	        	tempgip = dxy / tempgip;
	        	dx = (target.x - x)*tempgip;
	        	dy = (target.y - y)*tempgip;
			} else { m = -1; }
			height = width;
			avatars.add(getavatar(AVATAR_BULLET));
			avatars.add(getavatar(AVATAR_BULLET));
			break;
		case 102: // 	YELLOW BABY
			DPS = 39;
			dx = 0;
			dy = World.dy * 0.5f;
			width = World.width/7;
			height = width;
			m = 70;
			mnormal = 70;
			avatars.add(getavatar(AVATAR_MAIN));
			avatars.add(getavatar(AVATAR_MAIN_D));
			break;
		case 103: //	YELLOW LASER
			avatardt = 0.05f;
			DPS = 39;
			width = World.width/10;
			height = width;
			m = 25;
			mnormal = 25;
			avatars.add(getavatar(AVATAR_SUPPORT));
			avatars.add(getavatar(AVATAR_SUPPORT_D));
			break;
		case 104: //	WHITE
			DPS = 39;
			width = World.width/9;
			height = width;
			m = 50;
			mnormal = 50;
			avatars.add(getavatar(AVATAR_MAIN));
			avatars.add(getavatar(AVATAR_MAIN_D));
			break;
		case 105: //	BOSS WHITE
			bulletperiod = 1f;
			DPS = 1000;
			dx = 0;
			dy = 0;
			width = World.width/5;
			height = width;
			m = 50*50;
			mnormal = 50*50;
			avatars.add(getavatar(AVATAR_MAIN));
			avatars.add(getavatar(AVATAR_MAIN_D));
			break;
		case 106: // сфера
			DPS = 200;
			width = World.width/20;
			height = width;
			m = 400;
			mnormal = 400;
			avatars.add(getavatar(AVATAR_SUPPORT));
			avatars.add(getavatar(AVATAR_SUPPORT_D));
			break;
		case 107: //	SMALL RED
			avatardt = 0.05f;
			DPS = 39;
			dx = 0;
			dy = World.dy * 0.5f;
			width = World.width/10;
			height = width;
			m = 25;
			mnormal = 25;
			avatars.add(getavatar(AVATAR_SUPPORT));
			avatars.add(getavatar(AVATAR_SUPPORT_D));
			break;
		case 108: //	BOSS BLACK
			bulletperiod = 1f;
			DPS = 1000;
			dx = 0;
			dy = 0;
			width = World.width/5;
			height = width;
			m = 100*100;
			mnormal = 100*100;
			avatars.add(getavatar(AVATAR_MAIN));
			avatars.add(getavatar(AVATAR_MAIN_D));
			break;
		case 109: //	RAYER
			bulletperiod = 2f;
			DPS = 195;
			dx = 0;
			dy = -World.dy;
			width = World.width/10;
			height = World.width/5;
			m = 130;
			mnormal = 100;
			// Lowered by 0.2*width before getavatar(AVATAR_TOWER), so the tower children and the
			// planet are placed from the shifted y.
			y-=0.2f*World.width;
			avatars.add(getavatar(AVATAR_TOWER));
			avatars.add(getavatar(AVATAR_MAIN_D));
			// Adds a BodyPlanet just below the tower's bottom edge, offset a further 0.03 of the
			// screen width.
			World.bodyplanet.add(new BodyPlanet(x, y - height/2 - World.width*0.03f,
						60000, World.width*0.14f));
			break;
		case 110: //	KINGSRAYER
			bulletperiod = 1f;
			DPS = 195;
			dx = 0;
			dy = -World.dy;
			width = World.width/10;
			height = World.width/5;
			// This mass is overwritten every update with the UFO's mass, and the avatars are plain
			// single-pixel regions.
			m = 100500;
			mnormal = 100500;
			y-=0.2f*World.width;
			avatars.add(new Array<TextureRegion>());
			avatars.add(new Array<TextureRegion>());
			avatars.get(0).add(Textures.PXRED);
			avatars.get(1).add(Textures.PXBLACK);
			break;
		case 111: //	BLUE laser
			DPS = 19;
			avatardt = 1;
			width = World.width/20;
			m = 25;
			mnormal = 25;
			dx = 0;
			dy = -1.5f*World.dy;
			height = width;
			// Only index 0 gets a frame; the second avatar array stays empty.
			avatars.add(new Array<TextureRegion>());
			avatars.add(new Array<TextureRegion>());
			avatars.get(0).add(Textures.ICE);
			break;
			
			
			// Types 500 and 501 are decoration only. They never call getavatar, so building them
			// from makeship3 and the other helpers does not recurse, and update skips all their
			// game logic.
			case 500: // Enemy MINI Classic Animation
				height = World.width/10;
				width = height/2;
		        animtype = ANIM_CHELNOK_TO_RND_SRD;
				avatars.add(Textures.FLAMEREGIONS);
				break;
			
			case 501: // Enemy MINI COMA Animation
				avatardt = 0.04f;
				height = World.width/10;
				width = height/2;
		        animtype = ANIM_CHELNOK_TO_RND_SRD;
				avatars.add(Textures.DUGAREGIONS);
				break;
		}
		
	}
	/**
	 * Chooses frames by level band: below 21, 21 to 36, and 37 or more, the last only while
	 * UIClass.currentUFO is under its threshold. Any combination not matched returns null; for
	 * example, AVATAR_TOWER exists only in the top band. Ship support frames also set spinbydxy so
	 * the sprite faces its velocity.
	 */
	public static Array<TextureRegion> getavatar2(int lvlcurrent,boolean metaenemy, int avatartype, BodyCrab thiscrab){

    	Array<TextureRegion> ret = null;
    	if(lvlcurrent < 21){ //classic ufo game
			if(metaenemy){ //enemy
					if(avatartype == AVATAR_MAIN)
			    		ret = Textures.MEDUSEREGIONS;
					if(avatartype == AVATAR_MAIN_D)
						ret = Textures.MEDUSEDREGIONS;
					if(avatartype == AVATAR_SUPPORT)
						ret = Textures.MEDUSE2REGIONS;
					if(avatartype == AVATAR_SUPPORT_D)
			    		ret = Textures.MEDUSE2DREGIONS;
					if(avatartype == AVATAR_BULLET)
			    		ret = Textures.BULLETREGIONS;
				}
				else {//enemy NLO
					
					if(avatartype == AVATAR_MAIN)
			    		ret = Textures.SHIPREGIONS;
					if(avatartype == AVATAR_MAIN_D)
						ret = Textures.SHIPDREGIONS;
					if(avatartype == AVATAR_SUPPORT){
						ret = Textures.SHIP2REGIONS;
						thiscrab.spinbydxy = true;
					}
					if(avatartype == AVATAR_SUPPORT_D){
			    		ret = Textures.SHIP2DREGIONS;
			    		thiscrab.spinbydxy = true;
					}
					if(avatartype == AVATAR_BULLET)
			    		ret = Textures.BULLETREGIONS;
				}
			} //////////////////////////////////////////////////////////////////////////
		
		
		else { if(lvlcurrent < 37){//coma

			if(metaenemy){ //coma enemy
			if(avatartype == AVATAR_MAIN)
	    		ret = Textures.CRABREGIONS;
			if(avatartype == AVATAR_MAIN_D)
				ret = Textures.CRABDREGIONS;
			if(avatartype == AVATAR_SUPPORT)
				ret = Textures.MEDUSE2REGIONS;
			if(avatartype == AVATAR_SUPPORT_D)
	    		ret = Textures.MEDUSE2DREGIONS;
			if(avatartype == AVATAR_BULLET)
				ret = Textures.BULLETREGIONS;
		}
		else {//coma enemy NLO
			if(avatartype == AVATAR_MAIN)
	    		ret = Textures.CLEANERREGIONS;
				
			if(avatartype == AVATAR_MAIN_D)
				ret = Textures.CLEANERDREGIONS;
			if(avatartype == AVATAR_SUPPORT){
				ret = Textures.SHIP2REGIONS;
				thiscrab.spinbydxy = true;
			}
			if(avatartype == AVATAR_SUPPORT_D){
	    		ret = Textures.SHIP2DREGIONS;
	    		thiscrab.spinbydxy = true;
			}
			if(avatartype == AVATAR_BULLET)
	    		ret = Textures.BULLETREGIONS;
		}
	} else {//////////////////////////////////////
		//БОССЫ
		if(UIClass.currentUFO < 6130500){
			//SHIP3
			if(avatartype == AVATAR_TOWER)
	    		ret = maketower(thiscrab);
			if(metaenemy){ //NLO Medusa
				if(avatartype == AVATAR_MAIN){
		    		ret = makeship3(thiscrab);
				}
				if(avatartype == AVATAR_MAIN_D)
					ret = Textures.SHIP3DREGIONS;
				if(avatartype == AVATAR_SUPPORT){
					ret = Textures.SHIP2REGIONS;
					thiscrab.spinbydxy = true;
				}
				if(avatartype == AVATAR_SUPPORT_D){
		    		ret = Textures.SHIP2DREGIONS;
		    		thiscrab.spinbydxy = true;
				}
				if(avatartype == AVATAR_BULLET)
		    		ret = Textures.BULLETREGIONS;
			}
			else {//NLO Crab
				if(avatartype == AVATAR_MAIN){
					ret = makeship4(thiscrab);
				}
				if(avatartype == AVATAR_MAIN_D)
					ret = Textures.SHIP4DREGIONS;
				if(avatartype == AVATAR_SUPPORT){
					ret = Textures.SHIP2REGIONS;
					thiscrab.spinbydxy = true;
				}
				if(avatartype == AVATAR_SUPPORT_D){
		    		ret = Textures.SHIP2DREGIONS;
		    		thiscrab.spinbydxy = true;
				}
				if(avatartype == AVATAR_BULLET)
		    		ret = Textures.BULLETREGIONS;
			}
		}
		
	}
		}
    	return ret;
	}
	
	
	/**
	 * Adds three children placed relative to the parent's size: two type 500 flames at 135 and 225
	 * degrees, and one type 501 arc at 0 degrees. With a null body it only returns the single
	 * SHIP3 frame.
	 */
	static Array<TextureRegion> makeship3(BodyCrab argthiscrab){
		Array<TextureRegion> ret2 = new Array<TextureRegion>();
		ret2.add(Textures.SHIP3);
		if(argthiscrab != null){
			argthiscrab.spinbydxy = true;
			argthiscrab.animation.add(new BodyCrab(argthiscrab.x, 
					argthiscrab.y, argthiscrab.dxy, argthiscrab.enemy, 500, false));
			argthiscrab.animation.get(0).setconstangle(135);
			argthiscrab.animation.get(0).setsize(argthiscrab.width/4, argthiscrab.width/2);
			argthiscrab.animation.get(0).setanimdxdy(0, argthiscrab.height*0.7f);
			
			
			argthiscrab.animation.add(new BodyCrab(argthiscrab.x, 
					argthiscrab.y, argthiscrab.dxy, argthiscrab.enemy, 500, false));
			argthiscrab.animation.get(1).setconstangle(225);
			argthiscrab.animation.get(1).setsize(argthiscrab.width/4, argthiscrab.width/2);
			argthiscrab.animation.get(1).setanimdxdy(0, argthiscrab.height*0.7f);
			
			
			argthiscrab.animation.add(new BodyCrab(argthiscrab.x, 
					argthiscrab.y, argthiscrab.dxy, argthiscrab.enemy, 501, false));
			argthiscrab.animation.get(2).setconstangle(0);
			argthiscrab.animation.get(2).setsize(argthiscrab.width*0.44f, argthiscrab.width*0.11f);
			argthiscrab.animation.get(2).setanimdxdy(-argthiscrab.width*0.05f, argthiscrab.height*0.6f);
			
		}

		return ret2;
	}
	
	
	/**
	 * Like makeship3, but adds a single type 500 flame at 180 degrees, offset 0.4 of the height.
	 */
	static Array<TextureRegion> makeship4(BodyCrab argthiscrab){
		Array<TextureRegion> ret2 = new Array<TextureRegion>();
		ret2.add(Textures.SHIP4);
		if(argthiscrab != null){
			argthiscrab.spinbydxy = true;
			argthiscrab.animation.add(new BodyCrab(argthiscrab.x, 
					argthiscrab.y, argthiscrab.dxy, argthiscrab.enemy, 500, false));
			argthiscrab.animation.get(0).setconstangle(180);
			argthiscrab.animation.get(0).setsize(argthiscrab.width/4, argthiscrab.width/2);
			argthiscrab.animation.get(0).setanimdxdy(0, argthiscrab.height*0.4f);
		}
		return ret2;
	}
	
	/**
	 * Adds three type 501 arcs stacked at 0.1, 0.2 and 0.4 of the height and always returns
	 * TOWERREGIONS. These three children are why the rayer's beam later lands at animation index
	 * 3.
	 */
	static Array<TextureRegion> maketower(BodyCrab argthiscrab){
		if(argthiscrab != null){
			argthiscrab.animtype = ANIM_CHELNOK;
			
			argthiscrab.animation.add(new BodyCrab(argthiscrab.x, 
					argthiscrab.y, argthiscrab.dxy, argthiscrab.enemy, 501, false));
			argthiscrab.animation.get(0).setconstangle(0);
			argthiscrab.animation.get(0).setsize(argthiscrab.width*0.6f, argthiscrab.width*0.3f);
			argthiscrab.animation.get(0).setanimdxdy(0, argthiscrab.height*0.1f);
			
			argthiscrab.animation.add(new BodyCrab(argthiscrab.x, 
					argthiscrab.y, argthiscrab.dxy, argthiscrab.enemy, 501, false));
			argthiscrab.animation.get(1).setconstangle(180);
			argthiscrab.animation.get(1).setsize(argthiscrab.width*0.6f, argthiscrab.width*0.3f);
			argthiscrab.animation.get(1).setanimdxdy(0, argthiscrab.height*0.2f);
			
			
			argthiscrab.animation.add(new BodyCrab(argthiscrab.x, 
					argthiscrab.y, argthiscrab.dxy, argthiscrab.enemy, 501, false));
			argthiscrab.animation.get(2).setconstangle(180);
			argthiscrab.animation.get(2).setsize(argthiscrab.width*0.6f, argthiscrab.width*0.3f);
			argthiscrab.animation.get(2).setanimdxdy(0, argthiscrab.height*0.4f);
		}
		return Textures.TOWERREGIONS;
	}
	
	
    /**
     * Appends a type 501 beam from a point 0.3*height above the centre to raytarget. Its length is
     * the distance plus 0.2*width; for an offset of (30,40) that is 50 + 0.2*width. The beam is
     * shifted by half its length so one end sits at the pivot, and atan2 turns it toward the
     * target. A target straight below gives atan2(0, positive) = 0, so the angle is -90.
     */
    private void makeray(){
    	float tdx = x - raytarget.x;
    	float tdy = y + height*0.3f - raytarget.y;
    	float tw = (float)Math.sqrt(tdx*tdx + tdy*tdy) + width*0.2f;
		animation.add(new BodyCrab(x, 
				y, dxy, enemy, 501, false));
		animation.get(animation.size -1).setsize(tw, width*0.4f);
		animation.get(animation.size -1).setanimdxdy(tw/2 - width*0.2f, height*0.3f);
		animation.get(animation.size -1).setsdvigcentra(0, height*0.3f);
		animation.get(animation.size -1).setconstangle(-90 + (float)(Math.atan2(-tdx, tdy)*180/Math.PI));
    }
    
    /**
     * Recomputes an existing beam's length, offset and angle exactly as makeray does, so the beam
     * keeps tracking moving bodies while it is shown.
     */
    private void updateray(int argn){
    	float tdx = x - raytarget.x;
    	float tdy = y + height*0.3f - raytarget.y;
    	float tw = (float)Math.sqrt(tdx*tdx + tdy*tdy) + width*0.2f;
		animation.get(argn).setsize(tw, width*0.4f);
		animation.get(argn).setanimdxdy(tw/2 - width*0.2f, height*0.3f);
		animation.get(argn).setsdvigcentra(0, height*0.3f);
		animation.get(argn).setconstangle(-90 + (float)(Math.atan2(-tdx, tdy)*180/Math.PI));
    }
    

	/**
	 * In branch 1 the level comes from currentcoma and the enemy flag is inverted, so each side
	 * uses the other side's artwork.
	 */
	private Array<TextureRegion> getavatar(int avatartype){
    	int lvlcurrent;
		boolean enemy;
		if(UIClass.gamebrunch == 0){
			lvlcurrent = UIClass.currentUFO;
			enemy = this.enemy;
		} else {// коматозник информация
			lvlcurrent = UIClass.currentcoma;
			enemy = !this.enemy;
		}
		return getavatar2(lvlcurrent, enemy, avatartype, this);
	}
	
	/**
	 * Starts from the edge target for the body's side. On screen, an enemy also takes the UFO as a
	 * candidate at its real distance; otherwise the search radius squared is 16*height², a radius
	 * of four screen heights. The loop keeps the strictly nearest opposing body that is alive, on
	 * screen and not type 110. Example: UFO at 900 and a friend at 400 squared units picks the
	 * friend. If nothing is found, the edge or UFO target stays.
	 */
	private void targeting(){
		float xxyy = World.height*World.height*16; int numtarget = -1;
		if(UIClass.gamebrunch == 0){
    	if(enemy) { target = World.bottom; }
    	else { 		target = World.top; }} 
    	if(UIClass.gamebrunch == 1){ 
        	if(!enemy) { target = World.bottom; }
        	else { 		target = World.top; }} 
		if(!isoutsmall()){
		if(this.enemy){
				target = World.bodyufo;
				float dex = World.bodyufo.x - x;
				float dey = World.bodyufo.y - y;
				xxyy = dex*dex + dey*dey;
			}
			for(int i = 0; i<targetarray.size; i++){
				if(targetarray.get(i).type != 110){
	    		float dex = targetarray.get(i).x - x;
	    		float dey = targetarray.get(i).y - y;
	    		if((targetarray.get(i).m > 0) && (!targetarray.get(i).isoutsmall())){
	    			if((dex*dex+dey*dey) < xxyy){
	    				xxyy = dex*dex+dey*dey;
	    				numtarget = i;
	    				}
	    			}
				}		
			}
		if(numtarget > -1){
			target = targetarray.get(numtarget);
		}
		}
	}
	
    /**
     * Only types below 500 run game logic; decoration children are moved solely by their parent's
     * loop at the end.
     */
    @Override
    public void update(float dt) { 
    	super.update(dt);
    	if(type < 500){
    	// A dying body leaves its array once Body reports a finished animation cycle in state 1;
    	// the flag is cleared right after so it is read only once.
    	if(avatar_newcycle && (state == 1)){
    		parrentarray.removeValue(this, true);
		}
    	avatar_newcycle = false;
    	// inscreen latches once the body has been on screen. Until then it heads for World.center,
    	// and afterwards leaving the screen sets m = -1 and kills it.
    	if(!isoutsmall()){ inscreen = true; }
    	if(isoutsmall() && !inscreen){ target = World.center; }
    	else { targeting(); }
    	if(inscreen && isout()){ m = -1; }
    	// Only state 0 runs the type behaviours; a dying body just drifts at half speed.
    	if (state == 0) {
    		switch(type){
			// Homes at speed dxy. On contact it deals DPS per second and undoes this frame's step,
			// so it sticks to the target instead of passing through.
			case 100: // PINK MEDUSE
				DX = x - target.x;
				DY = y - target.y;
				GIP = (float) Math.sqrt(DX * DX + DY * DY);
				dx = -DX*dxy/GIP;
				dy = -DY*dxy/GIP;
				x += dx * dt;
				y += dy * dt;
				if (collision(target)) {
					target.m -= target.kshield * DPS * dt;
					x -= dx * dt;
					y -= dy * dt;
					if (target == World.bodyufo) {
						GameScreen.achievements.newdamage();
						Main.playsound(Main.SOUND_O, 1.0f);
					}
				}
				break;
			case 101: // PINK INK
				// Spins at 720 degrees per second. The while loop keeps the angle above -360.
				angle -= 720 * dt;
				while (angle < -360)
					angle += 360;
				x += dx * dt;
				y += dy * dt;

				// Does single-hit damage only to a living target, then dies; otherwise it expires
				// once time passes TTL.
				if (collision(target)) {
					if (target.m > 0) {
						target.m -= target.kshield * DPS;
						m = -1;
						played_pa = true;
						if (target == World.bodyufo) {
							GameScreen.achievements.newdamage();
							Main.playsound(Main.SOUND_O, 1.0f);
						}
					}
				}
				time += dt;
				if (time > TTL) {
					m = -1;
				}
				break;
			case 102: // 	YELLOW BABY
				x += dx * dt;
				y += dy * dt;
				if (collision(target)) {
					target.m -= target.kshield * DPS * dt;
					x -= dx * dt;
					y -= dy * dt;
					if (target == World.bodyufo) {
						GameScreen.achievements.newdamage();
						Main.playsound(Main.SOUND_O, 1.0f);
					}
				}
				// A while loop rather than an if, so a long frame fires every shot it owes. Edge
				// and centre targets get no bullets.
				TTB += dt;
				while (TTB > bulletperiod) {
					TTB -= bulletperiod;
					if (target == null || target == World.top
							|| target == World.center
							|| target == World.bottom) {
					} else
						parrentarray.add(new BodyCrab(x, y, World.dy * 2,
								enemy, 101, false));
				}
				// Removed once a third of a screen height beyond the edge it travels toward.
				if (y < -World.height / 3 && enemy) {
					parrentarray.removeValue(this, true);
				}
				if (y > 4 * World.height / 3 && !enemy) {
					parrentarray.removeValue(this, true);
				}
				break;
			case 103: // 	YELLOW LASER
				if (target != null) {
					DX = x - target.x;
					DY = y - target.y;
					GIP = (float) Math.sqrt(DX * DX + DY * DY);
					dx = -DX * dxy / GIP;
					dy = -DY * dxy / GIP;
					x += dx * dt;
					y += dy * dt;
					// Speed grows by the factor (1 + dt) each frame, for example 2 to 2.2 at dt
					// 0.1, capped at 5*World.dy. A hit counts on the UFO even when its mass is not
					// positive.
					dxy += dxy * dt;
					if (dxy > 5 * World.dy) {
						dxy = 5 * World.dy;
					}
					if (collision(target) && ((target.m > 0) || (target == World.bodyufo))) {
						target.m -= target.kshield * DPS;
						m = -1;
						played_pa = true;
						if (target == World.bodyufo) {
							GameScreen.achievements.newdamage();
							Main.playsound(Main.SOUND_O, 1.0f);
						}
					}
				}
				break;
			case 104: // WHITE
				if (target != null) {
					DX = x - target.x;
					DY = y - target.y;
					GIP = (float) Math.sqrt(DX * DX + DY * DY);
					dx = -DX * dxy / GIP;
					dy = -DY * dxy / GIP;
					x += dx * dt;
					y += dy * dt;
				}
				if (collision(target)) {
					target.m -= target.kshield * DPS * dt;
					x -= dx * dt;
					y -= dy * dt;
					if (target == World.bodyufo) {
						GameScreen.achievements.newdamage();
						Main.playsound(Main.SOUND_O, 1.0f);
					}
				}
				// Fires slow type 103 homing shots every bulletperiod.
				TTB += dt;
				while (TTB > bulletperiod) {
					TTB -= bulletperiod;
					parrentarray.add(new BodyCrab(x, y, World.dy * 0.2f, enemy,
							103, false));
				}
				break;
			case 105: // BOSS WHITE
				// Pulls toward 0.8 of the screen height, with upward speed capped at 0.5*World.dy.
				// Example: at y = 0.5H, dy = 0.9*World.dy is clamped to 0.5; at y = 0.9H, dy =
				// -0.3*World.dy.
				dy = (y-World.height*0.8f)/World.height*(-3)*World.dy;
				if (dy > World.dy * 0.5f) {
					dy = World.dy * 0.5f;
				}
				x += dx * dt;
				y += dy * dt;
				if (!collision(target)) {
					// Accelerating toward the vertical centre line makes the boss sway from side
					// to side.
					if (x > World.width / 2) {
						dx -= World.dy * dt / 5;
					} else {
						dx += World.dy * dt / 5;
					}
				} else {
					target.m -= target.kshield * DPS * dt;
					x -= dx * dt;
					y -= dy * dt;
					if (target == World.bodyufo) {
						GameScreen.achievements.newdamage();
						Main.playsound(Main.SOUND_O, 1.0f);
					}
				}
				bossx = x;
				bossy = y;
				bossdx = dx;
				bossdy = dy;
				TTB += dt;

				while (TTB > bulletperiod) {
					TTB -= bulletperiod;
					// The spawn type follows remaining health: above 80% type 104, above 60% type
					// 102, above 40% type 103, otherwise type 101. Spawns are always marked enemy.
					if (m > mnormal * 0.8f)
						parrentarray.add(new BodyCrab(x, y, World.dy * 0.5f,
								true, 104, false));
					else
						if (m > mnormal * 0.6f)
							parrentarray.add(new BodyCrab(x, y, World.dy * 0.5f,
									true, 102, false));
						else
							if (m > mnormal * 0.4f)
								parrentarray.add(new BodyCrab(x, y, World.dy * 0.5f,
										true, 103, false));
							else
								parrentarray.add(new BodyCrab(x, y, World.dy * 0.5f,
										true, 101, false));
				}
				break;
			// Snaps to radius 0.1*width around the boss, then moves along the tangent at World.dy,
			// so it orbits. Example: an offset of 0.2*width is pulled to 0.1*width. The boss
			// position comes from whichever boss updated last.
			case 106: // сфера
				DX = x - bossx;
				DY = y - bossy;
				GIP = (float) Math.sqrt(DX * DX + DY * DY);

				x =  bossx - (bossx - x)*(World.width*(0.1f)/GIP);
				y =  bossy - (bossy- y)*(World.width*(0.1f)/GIP);
				dx = DY * (World.dy) / GIP;
				dy = -DX * (World.dy) / GIP;				
				
				x += dx * dt;
				y += dy * dt;
				if (collision(target)) {
					target.m -= target.kshield * DPS * dt;
					if (target == World.bodyufo) {
						GameScreen.achievements.newdamage();
						Main.playsound(Main.SOUND_O, 1.0f);
					}
				}
				break;
			case 107: //	SMALL RED
				// Accelerates horizontally toward the screen centre at World.dy per second, then
				// hits once like the ink bullet.
				if (x > World.width / 2) {
					dx -= World.dy * dt;
				} else {
					dx += World.dy * dt;
				}
				x += dx * dt;
				y += dy * dt;
				if (collision(target)) {
					if (target.m > 0) {
						target.m -= target.kshield * DPS;
						m = -1;
						played_pa = true;
						if (target == World.bodyufo) {
							GameScreen.achievements.newdamage();
							Main.playsound(Main.SOUND_O, 1.0f);
						}
					}
				}
				if (y < -World.height / 3 && enemy) {
					parrentarray.removeValue(this, true);
				}
				if (y > 4 * World.height / 3 && !enemy) {
					parrentarray.removeValue(this, true);
				}
				break;
			case 108: // BOSS BLACK
				// Velocity points toward the UFO, scaling with the distance and with m/mnormal, so
				// the boss slows as it is damaged.
				dx = (x-World.bodyufo.x)/World.height*(-4)*World.dy*m/mnormal;
				dy = (y-World.bodyufo.y)/World.height*(-4)*World.dy*m/mnormal;
				x += dx * dt;
				y += dy * dt;
				if (!collision(target)) {
					if (x > World.width / 2) {
						dx -= World.dy * dt / 5;
					} else {
						dx += World.dy * dt / 5;
					}
				} else {
					target.m -= target.kshield * DPS * dt;
					x -= dx * dt;
					y -= dy * dt;
					if (target == World.bodyufo) {
						GameScreen.achievements.newdamage();
						Main.playsound(Main.SOUND_O, 1.0f);
					}
				}
				bossx = x;
				bossy = y;
				bossdx = dx;
				bossdy = dy;
				TTB += dt;

				while (TTB > bulletperiod) {
					TTB -= bulletperiod;
					// Above 60% health it fires type 103, above 30% type 101, otherwise type 100.
					if (m > mnormal * 0.6f)
						parrentarray.add(new BodyCrab(x, y, World.dy * 0.5f,
								true, 103, false));
					else
						if (m > mnormal * 0.3f)
							parrentarray.add(new BodyCrab(x, y, World.dy * 0.5f,
									true, 101, false));
						else
							parrentarray.add(new BodyCrab(x, y, World.dy * 0.5f,
									true, 100, false));
				}
				break;
			case 109: //	RAYER
				x += dx * dt;
				y += dy * dt;
				TTB += dt;
				// The beam is child index 3, after the tower's three children, and is shown only
				// for the first 10% of each period. Damage is applied at once when it fires, not
				// over the beam's lifetime.
				if (animation.size >= 4) {
					if (TTB >= bulletperiod * 0.1f) {
						animation.removeIndex(3);
					} else {
						updateray(3);
					}
				}

				while (TTB > bulletperiod) {
					TTB -= bulletperiod;
					if (target == null || target == World.top
							|| target == World.center
							|| target == World.bottom) {
					} else {
						raytarget = target;
						target.m -= target.kshield * DPS;
						makeray();
						if (target == World.bodyufo) {
							GameScreen.achievements.newdamage();
							Main.playsound(Main.SOUND_O, 1.0f);
						}
					}
				}
				if (y < -World.height / 3) {
					parrentarray.removeValue(this, true);
				}
				break;
			case 110: //	KINGSRAYER
				// Follows the UFO's position and mass exactly. With no tower children, its beam is
				// child index 0.
				x = World.bodyufo.x;
				y = World.bodyufo.y;
				m = World.bodyufo.m;
				TTB += dt;
				if (animation.size >= 1) {
					if (TTB >= bulletperiod * 0.1f) {
						animation.removeIndex(0);
					} else {
						updateray(0);
					}
				}

				while (TTB > bulletperiod) {
					TTB -= bulletperiod;
					if (target == null || target == World.top
							|| target == World.center
							|| target == World.bottom) {
					} else {
						raytarget = target;
						target.m -= target.kshield * DPS;
						makeray();
					}
				}
				break;
			case 111: // BLUE LASER
				angle -= 720 * dt;
				while (angle < -360)
					angle += 360;
				x += dx * dt;
				y += dy * dt;

				if (collision(target)) {
					if (target.m > 0) {
						target.m -= target.kshield * DPS;
						// Besides the hit, raises the UFO's paralized counter once per hit.
						if(target == World.bodyufo)
							World.bodyufo.paralized++;
						m = -1;
						played_pa = true;
						if (target == World.bodyufo) {
							GameScreen.achievements.newdamage();
							Main.playsound(Main.SOUND_O, 1.0f);
						}
					}
				}
	
				if (y < -World.height / 3) {
					parrentarray.removeValue(this, true);
				}
	
				break;
    		};
    	} else {
    		x += dx * 0.5f * dt;
    		y += dy * 0.5f * dt;
    	}
    	if(spinbydxy){
    		// Faces the direction of travel, with 0 degrees meaning moving up.
    		angle = (float) ((Math.atan2(-dx, dy)*180)/Math.PI);
    	}
    	if(m > 0){
    		if(enemy){
				// Only enemies take damage from gas: 5 times the gas mass for each live gas with
				// change 1 it touches. The gas is removed, and i-- stops the next element from
				// being skipped after the shift.
				for(int i = 0; i < World.bodygas.size; i++){
					if(World.bodygas.get(i).alive && World.bodygas.get(i).change == 1){
						if(collision(World.bodygas.get(i))){
							m -= World.bodygas.get(i).m*5;
							World.bodygas.removeValue(World.bodygas.get(i), true);
							i--;
						}
					}
				}
    		}
    		// Kills in the same frame the mass drops to zero or below. The sound plays only when
    		// on screen and not already played, and the five stars fly out about 72 degrees apart.
    		if(m<=0){
        		setstate(1);
    			if(!isoutsmall() && !played_pa){ 
    				Main.playsound(Main.SOUND_PA, 1.0f);
					}
    			played_pa = true;
    			GameScreen.achievements.newkill();
				World.bodystars.add(new BodyStar(x, y, 0, World.dy, 1));
				World.bodystars.add(new BodyStar(x, y, 
						World.dy*0.95f, World.dy*0.31f, 1));
				World.bodystars.add(new BodyStar(x, y, 
						-World.dy*0.95f, World.dy*0.31f, 1));
				World.bodystars.add(new BodyStar(x, y, 
						World.dy*0.59f, -World.dy*0.81f, 1));
				World.bodystars.add(new BodyStar(x, y, 
						-World.dy*0.59f, -World.dy*0.81f, 1));
				GameScreen.m2c ++;
    		}
    	} else{
    		// Runs every frame while m <= 0; setstate ignores the repeat calls, and played_pa
    		// stops the sound from repeating.
    		if(state == 0 && !isoutsmall() && !played_pa){ Main.playsound(Main.SOUND_PA, 1.0f); played_pa = true; }
    		setstate(1); } 
    	// Each child is placed on the parent, updated, then given the parent's angle.
    	for(int i = 0; i < animation.size; i++){
    		animation.get(i).setxy(x, y);
    		animation.get(i).update(dt);
    		animation.get(i).setangle(angle);
    	}
    	} 
    }
    /**
     * Resets the frame index only on a real change, so calling it every frame does not restart the
     * death animation.
     */
    public void setstate(int i){
    	if(state != i){
    		state = i;
    		avatarcurrentnum = 0;
    	}
    }
}
