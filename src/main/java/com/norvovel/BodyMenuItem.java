/*
 * Menu entry whose frames come from a block of four regions in MENUREGIONS chosen by hint,
 * followed by shared regions 28–30. Items start on their last frame. When an item is not the one
 * selected by MenuScreen.activelistnumber, it plays forward to its last frame. When it is selected
 * and the static clear flag is set, it plays back to frame 0.
 */
package com.norvovel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class BodyMenuItem extends Body {

	/**
	 * These ids are used as hint values. Each id picks the block of regions starting at id*4.
	 */
	static int CAMPAIGN=0;
	static int QUICKGAME=1;
	static int EXIT=2;
	static int PART1=3;
	static int PART2=4;
	static int ALLCHAPTERS=5;
	static int BACK=6;
	static int NEXT=7;	
	static int EASY=8;
	static int NORMAL=9;
	static int HARD=10;
	static int SETTINGS=11;
	static int TROF=12;
	static int ACH=13;
	
	public int listnumber;
	public int check012;
	public static boolean clear;
	public static float animdt;
	
	public float maxwidth;
	public float maxheight;
	
	public BodyMenuItem( float argx, float argy, int argln, int arghint, int argcheck012) {
		super(argx, argy);
		listnumber=argln;
		hint=arghint;
		check012=argcheck012;
		maxwidth=0.7f*Screen.SCREEN_WIDTH;
		maxheight=maxwidth/4f;
		width=maxwidth;
		height=maxheight;
		avatars.add(new Array<TextureRegion>());
		// NEXT gets only the single region 31 (7*4+3), and avatarcurrentnum keeps its inherited
		// value. Any other hint, for example EXIT (2), gets regions 8–11 and then 28–30, seven
		// frames in all, and starts on frame 6.
		if(hint==NEXT){//NEXT
			avatars.get(0).add(Textures.MENUREGIONS.get(hint*4+3));
		}else{
			avatars.get(0).add(Textures.MENUREGIONS.get(hint*4));
			avatars.get(0).add(Textures.MENUREGIONS.get(hint*4+1));
			avatars.get(0).add(Textures.MENUREGIONS.get(hint*4+2));
			avatars.get(0).add(Textures.MENUREGIONS.get(hint*4+3));
			avatars.get(0).add(Textures.MENUREGIONS.get(28));
			avatars.get(0).add(Textures.MENUREGIONS.get(29));
			avatars.get(0).add(Textures.MENUREGIONS.get(30));
			avatarcurrentnum=6;
		}
		avatardt=0.12f;
		avatartime=0;
	}

	@Override
	public void update(float dt) {
		// Frames are read from avatars.get(state), and this constructor only fills list 0, so
		// state must stay 0 for these items.
		if((MenuScreen.activelistnumber!=listnumber)&&(avatarcurrentnum<avatars.get(state).size-1)){
			avatartime+=dt;//inactive item steps forward through its frames
			if(avatartime>=avatardt){
				avatartime-=avatardt;
				avatarcurrentnum++;
			}
		}
		if((MenuScreen.activelistnumber==listnumber)&&clear){
			if(avatarcurrentnum>0){
				avatartime+=dt;//active item steps back through its frames
				if(avatartime>=avatardt){
					avatartime-=avatardt;
					avatarcurrentnum--;
				}
			}
		}
	}
	
	
	
}
