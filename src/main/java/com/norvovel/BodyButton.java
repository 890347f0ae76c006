/*
 * Builds a button whose hint keeps its type. Each type fills state 0 with one region, and a check
 * box also fills state 1. The size comes from the screen width.
 */
package com.norvovel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * A button: type 1 a check box (state 0 clear, 1 checked), 2 next, 3 "+5", 4, 5 and 6 easy,
 * normal and hard.
 */
public class BodyButton extends Body {

	public BodyButton(float argx, float argy) {
		this(argx, argy, 2);
	}

	public BodyButton(float argx, float argy, int argtype) {
		super(argx, argy);
		hint = argtype;
		avatars.add(new Array<TextureRegion>());
		width = Screen.SCREEN_WIDTH * 0.6f;
		// The default is a wide bar a quarter as high as it is wide: with a screen width of 480 it
		// is 288 by 72.
		height = width / 4;
		switch (argtype) {
		case 1:
			avatars.add(new Array<TextureRegion>());
			avatars.get(0).add(Textures.CHECKREGIONS.get(0));
			avatars.get(1).add(Textures.CHECKREGIONS.get(1));
			width = Screen.SCREEN_WIDTH * 0.1f;
			height = width;
			break;
		case 2:
			avatars.get(0).add(Textures.MENUREGIONS.get(BodyMenuItem.NEXT * 4 + 3));
			break;
		case 3:
			avatars.get(0).add(Textures.PLUS5);
			width = Screen.SCREEN_WIDTH * 0.15f;
			height = width;
			break;
		default:
			// Types 4, 5 and 6 take the first of the four regions of items EASY, EASY+1 and
			// EASY+2, while NEXT takes the fourth of its four.
			avatars.get(0).add(Textures.MENUREGIONS.get((BodyMenuItem.EASY + argtype - 4) * 4));
		}
	}
}
