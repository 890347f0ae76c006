package com.norvovel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * Background dust falling down the field; state 1 is nearer, so larger and faster. Unmoved dust
 * also marks World.top, bottom and center.
 */
public class BodyDust extends Body {

	public BodyDust(float argx, float argy, int argstate) {
		super(argx, argy);
		avatars.add(new Array<TextureRegion>());
		avatars.add(new Array<TextureRegion>());
		avatars.get(0).add(Textures.PXGRAY);
		avatars.get(1).add(Textures.PXGRAY);
		revive(argx, argy, argstate);
	}

	public void revive(float argx, float argy, int argstate) {
		alive = true;
		x = argx;
		y = argy;
		state = argstate;
		avatarcurrentnum = 0;
		width = World.width / (150 - 50 * state);
		height = width;
		dy = -World.dy * (0.5f + state);
	}

	@Override
	public void update(float dt) {
		y += dy * dt;
		if (y < 0) {
			alive = false;
		}
	}
}
