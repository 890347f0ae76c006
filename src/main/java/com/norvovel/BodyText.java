/*
 * Text label that removes itself from World.bodytext after 5 seconds, unless it is immortal.
 */
package com.norvovel;

public class BodyText extends Body {

	float time=5;//seconds until removal
	boolean immortal;
	String text;
	
	public BodyText(float argx, float argy, String argtext) {
		super(argx, argy);
		text=argtext;
		immortal=false;
	}

	/**
	 * Only this constructor sets a size and a hint, and it allows the label to be immortal.
	 */
	public BodyText(float argx, float argy, String argtext,boolean argimmortal,int arghint) {
		super(argx, argy);
		text=argtext;
		immortal=argimmortal;
		width=Screen.SCREEN_WIDTH*0.5f;
		height=Screen.SCREEN_HEIGHT*0.05f;
		hint=arghint;
	}
	
	@Override
	public void update(float dt) {
		if(!immortal){
			time-=dt;
			if(time<=0){
				World.bodytext.removeValue(this, true);
			}
		}
	}

}
