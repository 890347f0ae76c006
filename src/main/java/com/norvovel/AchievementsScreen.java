/*
 * Scrollable list of every achievement. The constructor reads ach.txt and makes one text line and
 * one star per substring, stacked upward step_y apart, with the title above them. A camera offset
 * cam_y first scrolls the list automatically, then follows finger drags with coasting and is
 * clamped by norm_cam_y. Lines for achievements not yet earned in UIClass.achmas are drawn grey.
 * Tapping a line opens AchievementsChildScreen for that index, and the button or Escape/Back
 * returns to MenuScreen. The screen also spawns and updates the dust particles shared in
 * World.bodydust.
 */
package com.norvovel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public class AchievementsScreen extends Screen 
{
	BitmapFont																			font;
	float																				fontscale;
	BodyButton 																			btnnext;
	/**
	 * Seconds since construction; input is ignored until 0.5 s so the touch or key that opened the
	 * screen does not act on it.
	 */
	float																				time;
	boolean																				touched;
	float 																				dustdt, dusttime;
	float 																				pos_finger_y_old;
	float 																				cam_y;
	float																				cam_y_min;
	float																				cam_y_temp_max;
	float 																				cam_y_min_up;
	float																				cam_y_max;
	float																				cam_dy;
	float																				cam_dy_temp;
	float 																				cam_ddy;
	float																				pos_finger_y;
	/**
	 * Entries start at SCREEN_HEIGHT minus half a step and rise by one step each; with a height of
	 * 480, step_y is 32 and entries sit at 464, 496, 528 and so on.
	 */
	float																				pos_current_y, pos_current_level_y, step_y;
	BodyText 																			achtitle;
	public AchievementsScreen(Game game) 
	{
		super(game);
		Main.setuistate(Main.UITEXT);
		World.clearsome();
		btnnext = new BodyButton( SCREEN_WIDTH/2 , Screen.SCREEN_WIDTH * 0.075f , 2 );
		touched = false;
	    // Screen made a batch already; it is released before this one takes its place.
	    spriteBatch.dispose();
	    spriteBatch	= new	SpriteBatch();
	    fontscale = SCREEN_HEIGHT/480.0f;
	    font = new  BitmapFont(Gdx.files.internal("data/txt/font.fnt"), false);
    	font.setScale( fontscale*0.5f );
    	dustdt = 0.1f;
    	dusttime = 0.0f;
    	pos_finger_y_old = -1.0f;
    	cam_y = 0.0f;
    	cam_y_min = 0.0f;
    	cam_y_temp_max = 0.0f;
    	cam_y_min_up = SCREEN_HEIGHT*0.74f;
    	// Before the first touch the list scrolls upward at twice the screen height per second,
    	// and cam_ddy is 0.8 of that speed.
    	cam_dy = SCREEN_HEIGHT*2;
    	cam_dy_temp = cam_dy;
    	cam_ddy = 0.8f*cam_dy;
    	step_y =  SCREEN_HEIGHT/15;
    	pos_current_y = SCREEN_HEIGHT - step_y/2.0f;
    	bodytext = new Array<BodyText>();
    	stars = new Array<Body>();
    	handle = Gdx.files.internal("data/txt/UI/texts-"+Main.language+"/ach.txt");
    	achcontent = new StringBB( handle.readString() );
    	for ( int i = 0 ; i < achcontent.substrings.size ; i++ )
    	{
    		bodytext.add( new BodyText( SCREEN_WIDTH*0.45f, pos_current_y , achcontent.substrings.get(i) , true , i ) );
    		stars.add( new Body( SCREEN_WIDTH*0.2f , pos_current_y - SCREEN_HEIGHT*0.01f )
    		{
    		}	);
    		pos_current_y += step_y;
    		// After the loop this is one step above the last entry; with no substrings it stays at
    		// its default of 0.
    		pos_current_level_y = pos_current_y;
    	}
    	for ( int i = 0 ; i < stars.size ; i++ )
    	{
    		stars.get(i).avatars.add( new Array<>() );
    		stars.get(i).avatars.get(0).add( Textures.STAR );
    		stars.get(i).width = SCREEN_HEIGHT/25;
	    	stars.get(i).height =  stars.get(i).width;
    	}
    	// With a height of 480 and 15 entries, pos_current_y ends at 944, so cam_y_max is 944 -
    	// 456 = 488.
    	cam_y_max = pos_current_y - SCREEN_HEIGHT*0.95f;
    	handle = Gdx.files.internal("data/txt/UI/texts-"+Main.language+"/achtitle.txt");
    	// Placed half a step above the top of the list; hint -1 matches no entry index.
    	achtitle = new BodyText( SCREEN_WIDTH/2 , pos_current_y + step_y*0.5f , handle.readString() , true , -1 );
	}
	
	/**
	 * While cam_y is below cam_y_min_up it cannot drop under cam_y_temp_max, which rises with
	 * cam_y. Once cam_y has passed cam_y_min_up, cam_y_temp_max settles at or above cam_y_min_up.
	 * The cam_y_max clamp runs last, so it wins over the others. With a height of 480
	 * (cam_y_min_up 355.2), cam_y 100 raises the floor to 100, and a later drag to 50 is pushed
	 * back to 100.
	 */
	private void norm_cam_y()
	{
		if ( cam_y > cam_y_temp_max )
    		if ( cam_y_temp_max < cam_y_min_up ) cam_y_temp_max = cam_y;
    		else cam_y_temp_max = cam_y_min_up;
    	if ( cam_y < cam_y_min ) cam_y = cam_y_min;
		if ( cam_y < cam_y_min_up ) cam_y = cam_y_temp_max;
	    if ( cam_y > cam_y_max ) cam_y = cam_y_max;
	}
	
	@Override
	public void update( float deltaTime ) 
	{
		time += deltaTime;
		if ( time > 0.5f && (Gdx.input.isKeyPressed(Input.Keys.ESCAPE) || Gdx.input.isKeyPressed(Input.Keys.BACK)) )
		{
			game.setScreen( new MenuScreen( game , 0 ) );
		}	
		if ( Gdx.input.justTouched() && time > 0.5f )
			if ( btnnext.isinside(Gdx.input.getX(), Gdx.input.getY(), true) )
			{
				game.setScreen( new MenuScreen( game , 0 ) );
			}
			else
			{
				touched = true;
				// Input y counts down from the top, so it is flipped to the upward world axis.
				pos_finger_y = SCREEN_HEIGHT - Gdx.input.getY();
				pos_finger_y_old = pos_finger_y;
				for ( int i = 0 ; i < bodytext.size ; i++ )
					if ( bodytext.get(i).isinside(Gdx.input.getX(), Gdx.input.getY()-cam_y, true) )
						game.setScreen( new AchievementsChildScreen( game , bodytext.get(i).hint ) );
			}
		// On the frame a touch begins, old and new finger positions are equal, so the delta starts
		// at 0. Velocity comes from the last frame's drag divided by deltaTime, and deceleration
		// is 0.8 of its magnitude.
		if ( Gdx.input.isTouched() && time > 0.5f )
		{
			pos_finger_y_old = pos_finger_y;
			pos_finger_y = SCREEN_HEIGHT - Gdx.input.getY();
			cam_y -= (pos_finger_y - pos_finger_y_old);
			norm_cam_y();
			cam_dy = -(pos_finger_y - pos_finger_y_old)/deltaTime;
			cam_ddy = Math.abs( 0.8f * cam_dy );
		}
		else
		{
			// After release the camera coasts; once touched, speed falls by 3·cam_ddy per second.
			// The sign test stops it at zero rather than reversing: cam_dy 100, cam_ddy 80 and dt
			// 0.5 give -20, so the result is 0.
			cam_y += cam_dy * deltaTime;
			norm_cam_y();
			if ( touched )
			{	
				cam_dy_temp = cam_dy;
				if ( cam_dy > 0.0f ) cam_dy -= cam_ddy * 3.0f * deltaTime;
				else cam_dy += cam_ddy * 3.0f * deltaTime;
				if ( cam_dy*cam_dy_temp <= 0.0f ) cam_dy = 0.0f;
			}
		}
		
		// The automatic scroll slows only once the top of the list is within half a screen above
		// cam_y, and it stops at 0.
		if ( !touched && pos_current_level_y <= cam_y + SCREEN_HEIGHT*0.5f )
		{
			cam_dy -= cam_ddy * deltaTime;
			if ( cam_dy < 0.0f ) cam_dy = 0.0f;
		}
		
		dusttime += deltaTime;
    	if ( dusttime >= dustdt )
    	{
    		dusttime = 0.0f;
    		// A negative index means no dead dust is free, so a new one is added; otherwise the
    		// dead one is revived at the top edge at a random x, with a third argument of 0 or 1.
    		int tint = World.getfirstdeaddust();
    		if ( tint < 0 ) World.bodydust.add( new BodyDust( (float)(SCREEN_WIDTH*Math.random()) , SCREEN_HEIGHT , (int)Math.floor(Math.random()*2) ) );
    		else World.bodydust.get(tint).revive( (float)(SCREEN_WIDTH*Math.random()) , SCREEN_HEIGHT , (int)Math.floor(Math.random()*2) );
    	}
    	for ( int i = 0 ; i < World.bodydust.size ; i++ )
		{
			if ( World.bodydust.get(i).alive ) World.bodydust.get(i).update(deltaTime);
		}
		for ( int i = 0 ; i < bodytext.size ; i++ )
		{
			bodytext.get(i).update(deltaTime);
		}
	}
	
	/**
	 * These fields are declared here but filled in the constructor.
	 */
	Array<BodyText> bodytext;
	Array<Body> stars;
	FileHandle handle;
	StringBB achcontent;
	
	@Override
	public void present( float deltaTime )
	{
		GL10 g = Gdx.graphics.getGL10();
		g.glClear(GL10.GL_COLOR_BUFFER_BIT);
		spriteBatch.begin();
		spriteBatch.draw(Textures.SPACE, START_X, START_Y, SCREEN_WIDTH, SCREEN_HEIGHT);
		for ( int i = 0 ; i < World.bodydust.size ; i++ )
			if ( World.bodydust.get(i).alive ) spriteBatch.draw( World.bodydust.get(i).avatars.get( World.bodydust.get(i).state ).get( World.bodydust.get(i).avatarcurrentnum ) , START_X + World.bodydust.get(i).x-World.bodydust.get(i).width/2.0f , START_Y + World.bodydust.get(i).y-World.bodydust.get(i).height/2.0f , World.bodydust.get(i).width , World.bodydust.get(i).height );
		for ( int i = 0 ; i < bodytext.size ; i++ )
		{
			// Line i of ach.txt is tied to achmas[i]: unearned lines are drawn dark grey and
			// earned ones white.
			if ( UIClass.achmas[ i ] == 0 ) font.setColor( 0.25f, 0.25f, 0.25f, 1.0f );
			else font.setColor( 1.0f, 1.0f, 1.0f, 1.0f );
			font.drawWrapped( spriteBatch, bodytext.get( i ).text, START_X + SCREEN_WIDTH*0.25f , START_Y + bodytext.get( i ).y - cam_y , SCREEN_WIDTH*0.7f, HAlignment.LEFT );
		}
		// Resets the colour so the title is not tinted by the last entry.
		font.setColor( 1.0f, 1.0f, 1.0f, 1.0f );
		font.drawWrapped( spriteBatch, achtitle.text, START_X + SCREEN_WIDTH*0.05f , START_Y + achtitle.y - cam_y , SCREEN_WIDTH*0.9f, HAlignment.CENTER );
		for ( int i = 0 ; i < stars.size ; i++ )
			spriteBatch.draw( stars.get(i).avatars.get(0).get( 0 ) , START_X + stars.get(i).x-stars.get(i).width/2.0f , START_Y + stars.get(i).y-stars.get(i).height/2.0f - cam_y , stars.get(i).width , stars.get(i).height );
		// Four black bars cover everything outside the START_X/START_Y area, hiding text scrolled
		// past the edges; the button is drawn after them so it stays visible.
		spriteBatch.draw( Textures.PXBLACK , -10 , 0 , START_X+10 , SCREEN_HEIGHT_REAL );
		spriteBatch.draw( Textures.PXBLACK , START_X+SCREEN_WIDTH , 0 , START_X+10 , SCREEN_HEIGHT_REAL );
		spriteBatch.draw( Textures.PXBLACK , 0.0f , -10.0f , SCREEN_WIDTH_REAL , START_Y+10 );
		spriteBatch.draw( Textures.PXBLACK , 0.0f , START_Y+SCREEN_HEIGHT , SCREEN_WIDTH_REAL , START_Y+10 );
		spriteBatch.draw( btnnext.avatars.get( btnnext.state ).get( btnnext.avatarcurrentnum ) , START_X + btnnext.x-btnnext.width/2.0f , START_Y + btnnext.y-btnnext.height/2.0f , btnnext.width , btnnext.height );
		spriteBatch.end();
		sleep();
	}
	
	@Override
	public void pause() 
	{

	}

	@Override
	public void resume() 
	{

	}

	@Override
	public void dispose() 
	{
		spriteBatch.dispose();
		font.dispose();
	}	
}
