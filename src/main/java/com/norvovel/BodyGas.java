package com.norvovel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * One exhaust puff of the craft. m is the fuel it carries; change is 1 while the craft is armed
 * (BodyUFO.piu), and such plasma hurts enemies and trash.
 */
public class BodyGas extends Body {

	public int change;
	float time;
	static float TTL = 0.5f;

	public BodyGas(float argx, float argy, float argdx, float argdy, float argm) {
		super(argx, argy);
		avatars.add(new Array<TextureRegion>());
		avatars.add(new Array<TextureRegion>());
		avatars.get(0).addAll(Textures.GASREGIONS);
		avatars.get(1).addAll(Textures.PLASMAREGIONS);
		revive(argx, argy, argdx, argdy, argm);
	}

	public void revive(float argx, float argy, float argdx, float argdy, float argm) {
		alive = true;
		x = argx;
		y = argy;
		dx = argdx;
		dy = argdy;
		m = argm;
		width = World.width / 30;
		height = width;
		change = World.bodyufo.piu ? 1 : 0;
		state = change;
		time = 0;
		avatarcurrentnum = 0;
		avatartime = 0;
		avatardt = TTL / Math.max(avatars.get(state).size, 1);
	}

	@Override
	public void update(float dt) {
		super.update(dt);
		x += dx * dt;
		y += dy * dt;
		time += dt;
		if (time >= TTL) {
			alive = false;
		}
	}
}
