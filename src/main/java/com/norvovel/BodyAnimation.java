package com.norvovel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * The character who tells a story text: id 1000 to 1004 in the UFO branch, 2000 to 2004 in the
 * Coma branch, by the chapter reached.
 */
public class BodyAnimation extends Body {

	public BodyAnimation(float argx, float argy, int argid) {
		super(argx, argy);
		avatars.add(new Array<TextureRegion>());
		Array<TextureRegion> frames;
		switch (argid % 1000) {
		case 0:
		case 1:
			frames = argid < 2000 ? Textures.KVADRATUSREGIONS : Textures.VASILIYREGIONS;
			break;
		case 2:
			frames = argid < 2000 ? Textures.VASILIYREGIONS : Textures.KVADRATUSREGIONS;
			break;
		case 3:
			frames = Textures.IMPERATORREGIONS;
			break;
		default:
			frames = Textures.POVSTANECREGIONS;
		}
		avatars.get(0).addAll(frames);
		avatardt = 0.15f;
		width = Screen.SCREEN_WIDTH * 0.35f;
		height = width;
	}
}
