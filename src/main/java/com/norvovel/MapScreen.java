/*
 * Shows a vertically scrolling map of one branch's levels and lets the player pick an unlocked
 * level and then a difficulty. The constructor selects the branch's task list and results, lays
 * out each "level" task as a planet on an upward zigzag, corrects stored results against the
 * highest unlocked level, and places the Earth above the last planet. update waits half a second
 * before reading input. It then drags or coasts the vertical scroll offset cam_y, which norm_cam_y
 * clamps, opens the difficulty overlay when an unlocked planet is tapped, and spawns dust into the
 * shared World pool. present draws the map shifted down by cam_y, then masks the letterbox
 * margins.
 */
package com.norvovel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public class MapScreen extends Screen{
    /**
     * Finger height measured from the bottom of the screen (SCREEN_HEIGHT minus the input y) in
     * this frame; pos_finger_y_old holds the previous frame's value and starts at -1.
     */
    float pos_finger_y;
    
    float time;
    /**
     * True while the difficulty overlay is open. It blocks dragging and planet taps, and makes
     * btnnext close the overlay instead of leaving the screen.
     */
    boolean fullbtns;
    /**
     * Set when btnnext closes the overlay, so the same held touch does not go on to drag the map.
     * The next touch that is not on btnnext clears it.
     */
    boolean dontmovecam;
    BodyButton btnnext;
    BodyButton btneasy;
    BodyButton btnnormal;
    BodyButton btnhard;
    
    /**
     * Stays false until the first drag begins. Until then the camera runs the intro scroll; after
     * that, released drags coast with friction.
     */
    boolean touched;
    float dustdt;
    float dusttime;

    float pos_finger_y_old;

    /**
     * 0 selects the UFO branch data; any other value selects the coma branch.
     */
    int brunchtostart;
    /**
     * cam_y is how far the map is scrolled up, and every map sprite is drawn at its y minus cam_y.
     * cam_y_temp_max is the highest offset reached below cam_y_min_up, cam_dy is the scroll speed
     * in units per second, and cam_ddy is the size of its deceleration.
     */
    float cam_y;
    float cam_y_min;
    float cam_y_temp_max;
    float cam_y_min_up;
    float cam_dy;
    float cam_dy_temp;
    float cam_ddy;

    float pos_left;
    float pos_center;
    float pos_right;
    float step_y;
    
    float pos_current_x;
    float pos_current_y;
    boolean movetoright;
    
    Array<BodyPlanet> bodyplanet;
    Array<BodyMedals> bodymedals;
    Array<BodyStrelkaonly> bodystrelkaonly;
    Array<BodyLocked> bodylocked;

    Array<UITask> uitask;
    /**
     * Index into uitask of the highest unlocked level. Planets with a larger index are drawn
     * locked and cannot be tapped.
     */
    int max_level;
    int[] results;
    float cam_y_max;
    /**
     * Map height of the planet at max_level. The intro scroll slows once this point reaches
     * mid-screen.
     */
    float pos_current_level_y;
    
    Body Earth;
    
    public MapScreen(Game game, int brunch){
        super(game);   
        Main.setuistate(Main.UITEXT);  
        fullbtns = false;
        dontmovecam = false;
        this.time = 0f;
        
        World.clearsome();
        
        // btnnext sits near the bottom centre and acts either as back or as overlay close. The
        // three difficulty buttons are stacked down the middle and react only while fullbtns is
        // set.
        btnnext = new BodyButton(SCREEN_WIDTH/2, SCREEN_WIDTH*0.075f, 2);
        btneasy = new BodyButton(SCREEN_WIDTH/2, SCREEN_HEIGHT*0.6f, 4);
        btnnormal = new BodyButton(SCREEN_WIDTH/2, SCREEN_HEIGHT*0.5f, 5);
        btnhard = new BodyButton(SCREEN_WIDTH/2, SCREEN_HEIGHT*0.4f, 6);
        
        touched = false;
        
        // Screen made a batch already; it is released before this one takes its place.
        spriteBatch.dispose();
        spriteBatch = new SpriteBatch();
        
        dustdt = 0.1f;
        dusttime = 0f;
        
        pos_finger_y_old = -1;
        
        this.brunchtostart = brunch;
        
        cam_y = 0f;
        cam_y_min = 0f;
        cam_y_temp_max = 0f;
        // cam_dy starts at 0.2 of the screen height per second upward, which drives the intro
        // scroll. cam_ddy is 0.8 of that speed.
        cam_y_min_up = SCREEN_HEIGHT*0.74f;
        cam_dy = SCREEN_HEIGHT*0.2f;
        cam_dy_temp = cam_dy;
        cam_ddy = cam_dy*0.8f;
        
        pos_left = SCREEN_WIDTH*0.25f;
        pos_center = SCREEN_WIDTH*0.5f;
        pos_right = SCREEN_WIDTH*0.75f;
        step_y = SCREEN_HEIGHT/6;
        
        pos_current_x = pos_left;
        // The first planet sits half a step below the top edge; later planets each go one step_y
        // (a sixth of the screen) higher.
        pos_current_y = SCREEN_HEIGHT - step_y/2;
        movetoright = true;
        
        bodyplanet = new Array<BodyPlanet>();
        bodymedals = new Array<BodyMedals>();
        bodystrelkaonly = new Array<BodyStrelkaonly>();
        bodylocked = new Array<BodyLocked>();
        
        if(brunchtostart==0){
            uitask = UIClass.uitaskufo;
            max_level = UIClass.maxUFO;
            results = UIClass.resultsUFO;
        }
        else{
            uitask = UIClass.uitaskcoma;
            max_level = UIClass.maxcoma;
            results = UIClass.resultscoma;
        }
        
        // Moves the stored max_level forward to the first entry of type "level" at or after it,
        // skipping entries of other types. If none is found, it is clamped to the last index.
        while(max_level<uitask.size){
            if(uitask.get(max_level).type.equals("level")) break;
            else  max_level++;
        }
        if(max_level>=uitask.size){
            max_level = uitask.size-1;
        }
        
        for(int i=0;i<uitask.size;i++){
            if(uitask.get(i).type.equals("level")){
                bodyplanet.add(new BodyPlanet(pos_current_x, pos_current_y, 1f, 40, i));
                
                // Results are corrected against max_level: earlier levels get at least 1 and later
                // ones are reset to 0. This writes into the shared UIClass array.
                if(i<max_level && results[i]<1){
                    results[i] = 1;
                }
                if(i>max_level && results[i]>0){
                    results[i] = 0;
                }
                
                if(i>max_level){
                    bodylocked.add(new BodyLocked(pos_current_x, pos_current_y));
                }
                
                // The medal row sits just below its planet.
                bodymedals.add(new BodyMedals(pos_current_x, pos_current_y-SCREEN_WIDTH*0.08f, results[i]));
                
                if(i==max_level){
                    pos_current_level_y = pos_current_y;
                }
                
                // x follows left, centre, right, centre, left, and so on. Each arrow is placed at
                // the new y minus 0.75 step, which is a quarter step above the planet just placed,
                // and gets the direction of the step being taken.
                pos_current_y += step_y;
                
                if(pos_current_x==pos_left){
                    pos_current_x = pos_center;
                    movetoright = true;
                    bodystrelkaonly.add(new BodyStrelkaonly(0, pos_current_y-0.75f*step_y, movetoright, true));
                }
                else{
                    if(pos_current_x==pos_center){
                        if(movetoright){
                            pos_current_x = pos_right;
                        }
                        else{
                            pos_current_x = pos_left;
                        }
                        bodystrelkaonly.add(new BodyStrelkaonly(0, pos_current_y-0.75f*step_y, movetoright, !movetoright));
                    }
                    else{
                        if(pos_current_x==pos_right){
                            pos_current_x = pos_center;
                            movetoright = false;
                            bodystrelkaonly.add(new BodyStrelkaonly(0, pos_current_y-0.75f*step_y, movetoright, false));
                        }
                    }
                }
            }
        }
        // An arrow is added after every planet, including the last one, which has nothing above
        // it, so that final arrow is dropped.
        bodystrelkaonly.removeIndex(bodystrelkaonly.size-1);
        
        // pos_current_y is now one step above the last planet. The camera may scroll until that
        // height reaches mid-screen.
        cam_y_max = pos_current_y - SCREEN_HEIGHT*0.5f;
        // With a minimum of 1.15 screen heights, the intro scroll does not start slowing until
        // cam_y reaches at least 0.65 screen heights.
        if(pos_current_level_y<SCREEN_HEIGHT*1.15f)  pos_current_level_y = SCREEN_HEIGHT*1.15f;
        
        pos_current_x = pos_center;
        // The Earth goes three steps above the last planet and is drawn as a square 0.4 of the
        // screen width, with a fixed angle.
        pos_current_y += 2f*step_y;
        Earth = new Body(pos_current_x, pos_current_y){
            
        };
        Earth.setconstangle(0);
        Earth.avatars.add(new Array<>());
        Earth.avatars.get(0).add(Textures.EARTH);
        Earth.width = SCREEN_WIDTH*0.4f;
        Earth.height = Earth.width;
    }

    /**
     * Clamps cam_y after every move. cam_y_temp_max records the highest offset reached, and it is
     * only raised while it is still below cam_y_min_up (0.74 screen heights).
     */
    private void norm_cam_y(){
        if(cam_y>cam_y_temp_max){
            if(cam_y_temp_max<cam_y_min_up){
                cam_y_temp_max = cam_y;
            }
            else{
                cam_y_temp_max = cam_y_min_up;
            }
        }
        if(cam_y<cam_y_min){
            cam_y = cam_y_min;                    
        }
        // Below cam_y_min_up, cam_y is pinned to the recorded maximum, so that band only scrolls
        // upward. For example, after reaching 0.5 screen heights, a drag down to 0.3 snaps back to
        // 0.5.
        if(cam_y<cam_y_min_up){
            cam_y = cam_y_temp_max;                    
        }
        // The upper cap is applied last, so it wins over the pin above.
        if(cam_y>cam_y_max){
            cam_y = cam_y_max;
        }
    }
    
    /**
     * Hands control to UIClass for the active branch after the difficulty and the current level
     * index have been set.
     */
    private void shownext(){
        if(brunchtostart==0){
            UIClass.shownextufo(true);
        }
        else{
            UIClass.shownextcoma(true);
        }
    }
    
    @Override
    public void update(float deltaTime) {
        time += deltaTime;
        // Input in the first half second is ignored, so a press carried over from the previous
        // screen does not register here.
        if(time>0.5f && (Gdx.input.isKeyPressed(Keys.ESCAPE) || Gdx.input.isKeyPressed(Keys.BACK))){
            game.setScreen(new MenuScreen(game, 1));
        }
        if (Gdx.input.justTouched() && time>0.5f) {
            // The touch point is tested against btnnext first, so when the overlay is open a tap
            // on btnnext only closes it.
            if(btnnext.isinside(Gdx.input.getX(), Gdx.input.getY(), true)){
                if(fullbtns){
                    fullbtns = false;
                    dontmovecam = true;
                }
                else{
                    game.setScreen(new MenuScreen(game, 1));
                }
            }
            else{
                if(fullbtns){
                    // Each difficulty button is tested on its own. A hit sets UIClass.currentlevel
                    // and calls shownext.
                    if(btneasy.isinside(Gdx.input.getX(), Gdx.input.getY(), true)){
                        UIClass.currentlevel = UIClass.EASY;
                        shownext();
                    }
                    if(btnnormal.isinside(Gdx.input.getX(), Gdx.input.getY(), true)){
                        UIClass.currentlevel = UIClass.NORMAL;
                        shownext();
                    }
                    if(btnhard.isinside(Gdx.input.getX(), Gdx.input.getY(), true)){
                        UIClass.currentlevel = UIClass.HARD;
                        shownext();
                    }
                    
                }
                else{
                    dontmovecam = false;
                    touched = true;
                    // The old position is set equal to the new one, so the drag code below sees no
                    // movement this frame instead of a jump from where the last touch ended.
                    pos_finger_y = SCREEN_HEIGHT - Gdx.input.getY();
                    pos_finger_y_old = pos_finger_y;
                    for(int i=0;i<bodyplanet.size;i++){
                        // cam_y is passed along with the touch so the test uses the scrolled
                        // planet positions. Only planets at or below max_level open the overlay.
                        if(bodyplanet.get(i).isinside(Gdx.input.getX(), Gdx.input.getY()-cam_y, true) && bodyplanet.get(i).level<=max_level){
                            fullbtns = true;                       
                            if(brunchtostart==0){
                                UIClass.currentUFO = bodyplanet.get(i).level;
                            }
                            else{
                                UIClass.currentcoma = bodyplanet.get(i).level;
                            }
                        }
                    }
                }
            }
        }
        if(!fullbtns && !dontmovecam){
            if (Gdx.input.isTouched() && time>0.5f) {  
                pos_finger_y_old = pos_finger_y;
                pos_finger_y = SCREEN_HEIGHT - Gdx.input.getY();
                // The camera moves opposite to the finger: dragging up by 20 units lowers cam_y by
                // 20.
                cam_y -= pos_finger_y - pos_finger_y_old;
                norm_cam_y();
                // The release speed becomes the coasting speed. For example, 10 units in 1/60 s
                // gives cam_dy = -600 and cam_ddy = 480.
                cam_dy = -(pos_finger_y - pos_finger_y_old)/deltaTime;
                cam_ddy = Math.abs(cam_dy*0.8f);
            }
            else{
                // After a drag, coasting slows at 3 times cam_ddy, which is 2.4 times the release
                // speed. It therefore always stops in about 0.42 s: from 600 units per second it
                // travels 125 units.
                cam_y += cam_dy*deltaTime;
                norm_cam_y();
                if(touched){
                    cam_dy_temp = cam_dy;
                    if(cam_dy>0f){
                        cam_dy -= 3f*cam_ddy*deltaTime; 
                    }
                    else{
                        cam_dy += 3f*cam_ddy*deltaTime; 
                    }
                    // When the speed changes sign it is zeroed, so the deceleration cannot reverse
                    // the scroll.
                    if(cam_dy*cam_dy_temp<=0f){
                        cam_dy = 0f;
                    }
                }
            }
        }
        
        // Intro scroll: once the current level reaches mid-screen, cam_dy drops at cam_ddy and is
        // floored at 0. From the initial 0.2 screen heights per second, it stops after 1.25 s,
        // having moved a further 0.125 screen heights.
        if(!touched){
            if(pos_current_level_y<=cam_y+SCREEN_HEIGHT*0.5f){
                cam_dy -= cam_ddy*deltaTime;
                if(cam_dy<0f)  cam_dy = 0f;
            }
        }
        
        dusttime+=deltaTime;
        // Every dustdt seconds (0.1) a particle of kind 0 or 1 appears at a random x on the top
        // edge. A dead pooled particle is revived when getfirstdeaddust finds one (a non-negative
        // index); otherwise a new one is added.
        if(dusttime>=dustdt){
            dusttime=0f;
            int deadIndex = World.getfirstdeaddust();
            if(deadIndex<0){
                World.bodydust.add(new BodyDust((float)(SCREEN_WIDTH*Math.random()), SCREEN_HEIGHT, (int)(Math.floor(Math.random()*2))));
            }
            else{
                World.bodydust.get(deadIndex).revive((float)(SCREEN_WIDTH*Math.random()), SCREEN_HEIGHT, (int)(Math.floor(Math.random()*2)));
            }
        }
        for(int i=0;i<World.bodydust.size;i++){
            if(World.bodydust.get(i).alive)  World.bodydust.get(i).update(deltaTime);
        }
        for(int i=0;i<bodyplanet.size;i++){
            bodyplanet.get(i).update(deltaTime);
        }
    }

    @Override
    public void present(float deltaTime) {
        Gdx.graphics.getGL10().glClear(GL10.GL_COLOR_BUFFER_BIT);
        spriteBatch.begin();
        spriteBatch.draw(Textures.SPACE, START_X, START_Y, SCREEN_WIDTH, SCREEN_HEIGHT);
        int i;
        // Dust is not offset by cam_y, so it stays fixed to the screen while the map scrolls.
        for(i=0;i<World.bodydust.size;i++){
                if(World.bodydust.get(i).alive){
                    spriteBatch.draw(World.bodydust.get(i).avatars.get(World.bodydust.get(i).state).get(World.bodydust.get(i).avatarcurrentnum), START_X + World.bodydust.get(i).x - World.bodydust.get(i).width/2, START_Y + World.bodydust.get(i).y - World.bodydust.get(i).height/2, World.bodydust.get(i).width, World.bodydust.get(i).height);                  
                }
        }
        for(i=0;i<bodystrelkaonly.size;i++){
            // Arrows and planets are drawn rotated about their centres by their angle.
            spriteBatch.draw(bodystrelkaonly.get(i).avatars.get(bodystrelkaonly.get(i).state).get(bodystrelkaonly.get(i).avatarcurrentnum), START_X + bodystrelkaonly.get(i).x - bodystrelkaonly.get(i).width/2, START_Y + bodystrelkaonly.get(i).y - bodystrelkaonly.get(i).height/2 - cam_y, bodystrelkaonly.get(i).width/2, bodystrelkaonly.get(i).height/2, bodystrelkaonly.get(i).width, bodystrelkaonly.get(i).height, 1, 1, bodystrelkaonly.get(i).angle);                  
        }
        for(i=0;i<bodyplanet.size;i++){
                spriteBatch.draw(bodyplanet.get(i).avatars.get(bodyplanet.get(i).state).get(bodyplanet.get(i).avatarcurrentnum), START_X + bodyplanet.get(i).x - bodyplanet.get(i).width/2, START_Y + bodyplanet.get(i).y - bodyplanet.get(i).height/2 - cam_y, bodyplanet.get(i).width/2, bodyplanet.get(i).height/2, bodyplanet.get(i).width, bodyplanet.get(i).height, 1, 1, bodyplanet.get(i).angle);                  
        }
        spriteBatch.draw(Earth.avatars.get(Earth.state).get(Earth.avatarcurrentnum), START_X + Earth.x - Earth.width/2, START_Y + Earth.y - Earth.height/2 - cam_y, Earth.width, Earth.height);
        // Lock overlays are drawn after the planets, so they cover the locked planets.
        for(i=0;i<bodylocked.size;i++){
                spriteBatch.draw(bodylocked.get(i).avatars.get(bodylocked.get(i).state).get(bodylocked.get(i).avatarcurrentnum), START_X + bodylocked.get(i).x - bodylocked.get(i).width/2, START_Y + bodylocked.get(i).y - bodylocked.get(i).height/2 - cam_y, bodylocked.get(i).width, bodylocked.get(i).height);                  
        }
        for(i=0;i<bodymedals.size;i++){
                bodymedals.get(i).render(spriteBatch, cam_y);                 
        }
        // Black bars fill the margins outside the START_X/START_Y play area, reaching 10 units
        // past the outer edges. They are drawn after the map so scrolled sprites do not show in
        // the letterbox.
        spriteBatch.draw(Textures.PXBLACK, -10, 0, START_X+10, SCREEN_HEIGHT_REAL);
        spriteBatch.draw(Textures.PXBLACK, START_X + SCREEN_WIDTH, 0, START_X+10, SCREEN_HEIGHT_REAL);
        spriteBatch.draw(Textures.PXBLACK, 0, -10, SCREEN_WIDTH_REAL, START_Y+10);
        spriteBatch.draw(Textures.PXBLACK, 0, START_Y + SCREEN_HEIGHT, SCREEN_WIDTH_REAL, START_Y+10);
        if(fullbtns){
            // A translucent layer dims the whole screen. Each difficulty button then gets MEDAL0
            // in its upper half and a second medal icon in its lower half, both to its left.
            spriteBatch.draw(Textures.PXBLACKALPHA, 0, 0, SCREEN_WIDTH_REAL, SCREEN_HEIGHT_REAL);
            
            spriteBatch.draw(btneasy.avatars.get(btneasy.state).get(btneasy.avatarcurrentnum), START_X + btneasy.x - btneasy.width/2, START_Y + btneasy.y - btneasy.height/2, btneasy.width, btneasy.height);
            spriteBatch.draw(Textures.MEDAL0, START_X + btneasy.x - btneasy.width/2 - btneasy.height*0.75f, START_Y + btneasy.y - btneasy.height/8, btneasy.height*0.5f, btneasy.height*0.5f);
            spriteBatch.draw(Textures.MEDAL3, START_X + btneasy.x - btneasy.width/2 - btneasy.height*0.75f, START_Y + btneasy.y - btneasy.height/2, btneasy.height*0.5f, btneasy.height*0.5f);

            spriteBatch.draw(btnnormal.avatars.get(btnnormal.state).get(btnnormal.avatarcurrentnum), START_X + btnnormal.x - btnnormal.width/2, START_Y + btnnormal.y - btnnormal.height/2, btnnormal.width, btnnormal.height);
            spriteBatch.draw(Textures.MEDAL0, START_X + btnnormal.x - btnnormal.width/2 - btnnormal.height*0.75f, START_Y + btnnormal.y - btnnormal.height/8, btnnormal.height*0.5f, btnnormal.height*0.5f);
            spriteBatch.draw(Textures.MEDAL2, START_X + btnnormal.x - btnnormal.width/2 - btnnormal.height*0.75f, START_Y + btnnormal.y - btnnormal.height/2, btnnormal.height*0.5f, btnnormal.height*0.5f);
            
            spriteBatch.draw(btnhard.avatars.get(btnhard.state).get(btnhard.avatarcurrentnum), START_X + btnhard.x - btnhard.width/2, START_Y + btnhard.y - btnhard.height/2, btnhard.width, btnhard.height);
            spriteBatch.draw(Textures.MEDAL0, START_X + btnhard.x - btnhard.width/2 - btnhard.height*0.75f, START_Y + btnhard.y - btnhard.height/8, btnhard.height*0.5f, btnhard.height*0.5f);
            spriteBatch.draw(Textures.MEDAL1, START_X + btnhard.x - btnhard.width/2 - btnhard.height*0.75f, START_Y + btnhard.y - btnhard.height/2, btnhard.height*0.5f, btnhard.height*0.5f);
            
        }
        // btnnext is drawn last, so it stays visible above the overlay it closes.
        spriteBatch.draw(btnnext.avatars.get(btnnext.state).get(btnnext.avatarcurrentnum), START_X + btnnext.x - btnnext.width/2, START_Y + btnnext.y - btnnext.height/2, btnnext.width, btnnext.height);
        
        spriteBatch.end();
        sleep();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        // Releases the batch the constructor created in place of the one from Screen.
        spriteBatch.dispose();
    }
}
