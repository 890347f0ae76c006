package com.norvovel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * The lock over a level of the map that is not reached yet.
 */
public class BodyLocked extends Body {

	public BodyLocked(float argx, float argy) {
		super(argx, argy);
		avatars.add(new Array<TextureRegion>());
		avatars.get(0).add(Textures.LOCKED);
		width = Screen.SCREEN_WIDTH * 0.08f;
		height = width;
	}
}
