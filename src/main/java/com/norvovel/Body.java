package com.norvovel;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * Base of every thing on a screen: x and y are its centre in field coordinates, avatars holds
 * one list of frames per state. Children in animation are drawn around the body by World.render.
 */
public abstract class Body {
	/**
	 * Frame orders: looping (the default), forth and back, or forth and back to a random frame
	 * below the middle.
	 */
	public static final int ANIM_LOOP = 0;
	public static final int ANIM_CHELNOK = 1;
	public static final int ANIM_CHELNOK_TO_RND_SRD = 2;

	public float x, y, dx, dy;
	public float width, height;
	public float m, mnormal, DPS;
	public float kshield = 1;
	public float angle;
	public int state, hint;
	public boolean alive = true;
	public boolean inscreen, spinbydxy;

	public Array<Array<TextureRegion>> avatars = new Array<Array<TextureRegion>>();
	public int avatarcurrentnum;
	public float avatardt = 0.1f;
	public float avatartime;
	public int crement = 1;
	public boolean avatar_newcycle;
	public int animtype = ANIM_LOOP;

	public Array<Body> animation = new Array<Body>();
	public float animdx, animdy, sdvigcentrax, sdvigcentray;
	float constangle;

	public Body(float argx, float argy) {
		x = argx;
		y = argy;
	}

	/**
	 * Steps the frames of the current state. avatar_newcycle is set when a cycle ends: past the
	 * last frame when looping, back at the first frame (or the random turning frame) otherwise.
	 */
	public void update(float dt) {
		avatartime += dt;
		while (avatartime >= avatardt) {
			avatartime -= avatardt;
			int frames = avatars.size > state ? avatars.get(state).size : 0;
			avatarcurrentnum += crement;
			if (animtype == ANIM_LOOP) {
				if (avatarcurrentnum >= frames) {
					avatarcurrentnum = 0;
					avatar_newcycle = true;
				}
			} else {
				if (avatarcurrentnum >= frames - 1) {
					avatarcurrentnum = Math.max(frames - 1, 0);
					crement = -1;
				}
				int turn = animtype == ANIM_CHELNOK ? 0 : (int) (Math.random() * frames / 2);
				if (crement < 0 && avatarcurrentnum <= turn) {
					avatarcurrentnum = Math.max(avatarcurrentnum, 0);
					crement = 1;
					avatar_newcycle = true;
				}
			}
		}
	}

	public boolean isinside(float argx, float argy) {
		return Math.abs(argx - x) <= width / 2 && Math.abs(argy - y) <= height / 2;
	}

	/**
	 * With fromtouch the point is in touch coordinates: y grows downward from the top of the real
	 * screen, and the play area starts at START_X, START_Y.
	 */
	public boolean isinside(float argx, float argy, boolean fromtouch) {
		if (fromtouch) {
			return isinside(argx - Screen.START_X, Screen.SCREEN_HEIGHT_REAL - argy - Screen.START_Y);
		}
		return isinside(argx, argy);
	}

	/**
	 * Bodies are circles whose diameter is the mean of width and height.
	 */
	public boolean collision(Body b) {
		float r = (width + height + b.width + b.height) / 4;
		return (x - b.x) * (x - b.x) + (y - b.y) * (y - b.y) < r * r;
	}

	/**
	 * Off the field by more than a quarter of its height.
	 */
	public boolean isout() {
		float margin = World.height / 4;
		return x < -margin || x > World.width + margin || y < -margin || y > World.height + margin;
	}

	/**
	 * The centre is off the field.
	 */
	public boolean isoutsmall() {
		return x < 0 || x > World.width || y < 0 || y > World.height;
	}

	/**
	 * Mirrors this body's velocity about the line between the two centres, when it moves toward b.
	 */
	public void reflection(Body b) {
		float nx = x - b.x;
		float ny = y - b.y;
		float len = (float) Math.sqrt(nx * nx + ny * ny);
		if (len == 0) return;
		nx /= len;
		ny /= len;
		float vn = dx * nx + dy * ny;
		if (vn < 0) {
			dx -= 2 * vn * nx;
			dy -= 2 * vn * ny;
		}
	}

	/**
	 * A health bar over the body: red for an enemy, green for a friend, on black.
	 */
	public void renderhp(SpriteBatch spriteBatch, boolean enemy) {
		if (m <= 0) return;
		float k = Math.min(m / mnormal, 1f);
		float bx = Screen.START_X + x - width / 2;
		float by = Screen.START_Y + y + height / 2;
		float bh = World.height / 120;
		spriteBatch.draw(Textures.PXBLACK, bx, by, width, bh);
		spriteBatch.draw(enemy ? Textures.PXRED : Textures.PXGREEN, bx, by, width * k, bh);
	}

	/**
	 * The angle this child keeps against its parent; the body starts turned by it.
	 */
	public void setconstangle(float argangle) {
		constangle = argangle;
		angle = argangle;
	}

	public void setangle(float parentangle) {
		angle = parentangle + constangle;
	}

	public void setsize(float argwidth, float argheight) {
		width = argwidth;
		height = argheight;
	}

	/**
	 * Places a child at its parent's centre plus its offset; World.render turns it about the
	 * parent's centre.
	 */
	public void setxy(float argx, float argy) {
		x = argx + animdx;
		y = argy + animdy;
	}

	public void setanimdxdy(float argdx, float argdy) {
		animdx = argdx;
		animdy = argdy;
	}

	public void setsdvigcentra(float argx, float argy) {
		sdvigcentrax = argx;
		sdvigcentray = argy;
	}
}
