/*
 * Runs a spawn cycle that speeds up over time. Each update raises World.dy and shortens
 * planetperiod by the same proportion. One trash body drops halfway through each period. At the
 * period's end a dead planet is revived, or a new one is added. A rounded elapsed time is kept for
 * render to draw.
 */
package com.norvovel;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Worldappends {
    static float difficultyRate = 0.01f;
    static float planetperiod;
    float spawnTimer;
    boolean btrash;
    public float timetodisplay;
    public Worldappends() {
        spawnTimer = 0;
        btrash = false;
        planetperiod = 3f;
        timetodisplay = 0f;
    }
    public void render(SpriteBatch batch, BitmapFont font, float dt) {
        font.drawWrapped(batch, String.valueOf(timetodisplay), Screen.START_X + World.width * 0.8f,
                Screen.START_Y + World.height * 0.95f, World.width * 0.88f, BitmapFont.HAlignment.LEFT);
    }
    public void update(float dt) {
        // Rounds to one decimal, e.g. World.time 5.17 gives round(21.2)=21, so 2.1. The value
        // stops changing once GameScreen.lose is set.
        if (!GameScreen.lose) timetodisplay = Math.round((World.time - 3.05f) * 10) / 10f;

        World.dy+=World.dy * difficultyRate * dt;
        planetperiod-=planetperiod * difficultyRate * dt;
        spawnTimer+=dt;
        // btrash allows one trash spawn per period until it is cleared below.
        if (spawnTimer>=planetperiod/2 && btrash==false){
            World.bodytrash.add(new BodyTrash((float) (Math.random()*World.width),
                    World.height*2,
                    0, -World.dy, 500f, true));
            btrash = true;
        }
        if (spawnTimer>=planetperiod) {
            btrash = false;
            // Subtracting instead of zeroing carries any overshoot into the next period.
            spawnTimer -= planetperiod;
            // A negative index means no dead planet can be reused.
            int deadPlanetIndex = World.getfirstdeadplanet();
            if (deadPlanetIndex < 0)
                World.bodyplanet.add(new BodyPlanet((float) (Math.random()*World.width),
                        World.height*2,
                        60000f, 45f));
            else {
                World.bodyplanet.get(deadPlanetIndex).revive((float) (Math.random()*World.width),
                        World.height*2,
                        60000f, 45f);
            }

        }
    }
}
