/*
 * Base class for every screen. Its constructor records the real screen size and fits a centred 2:3
 * play area inside it, storing the size and offsets in static fields that every screen reads.
 * Subclasses supply update, present, pause, resume and dispose, and call sleep at the end of
 * present to pace frames and start the sound thread when it is not alive.
 */
package com.norvovel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class Screen 
{
    public Game game;
    private long      start;
    private long      now;
    private long      diff;
	public static int SCREEN_WIDTH_REAL;
	public static int SCREEN_HEIGHT_REAL;
	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;
	public static int START_X;
	public static int START_Y;
	static public float xyratio;
	SpriteBatch spriteBatch;
	OrthographicCamera guiCam;
    
    public Screen(Game game) 
    {
    	this.start=System.currentTimeMillis();
    	this.spriteBatch = new SpriteBatch();
    	this.game = game;
    	xyratio=2f/3f;
    	
    	SCREEN_HEIGHT=Gdx.graphics.getHeight();
    	SCREEN_WIDTH=Gdx.graphics.getWidth();
    	
    	SCREEN_HEIGHT_REAL=Gdx.graphics.getHeight();
    	SCREEN_WIDTH_REAL=Gdx.graphics.getWidth();
    	
    	// fit the 2:3 play area inside the real screen
    	if (SCREEN_WIDTH>xyratio*SCREEN_HEIGHT)
    	{
    		// For a real 1280x720 screen, 1280 is above 720*2/3 = 480, so the width becomes 480;
    		// START_X = (1280-480)/2 = 400 and START_Y = 0.
    		SCREEN_WIDTH = (int) (SCREEN_HEIGHT*xyratio);
    	}
    	else
    	{
    		SCREEN_HEIGHT = (int) (SCREEN_WIDTH/(xyratio));
    	}
    	
    	
    	START_X=(SCREEN_WIDTH_REAL-SCREEN_WIDTH)/2;
    	START_Y=(SCREEN_HEIGHT_REAL-SCREEN_HEIGHT)/2;
		
    }

    public abstract void update(float deltaTime);
    public abstract void present(float deltaTime);

    public abstract void pause();
    public abstract void resume();

    public abstract void dispose();
    private void soundthreadwakeup()
    {
    	try
		{
			// Checking isAlive first keeps start from being called on a running thread; any
			// exception thrown is caught and ignored.
			if (!Main.soundthread.isAlive())
			{
				Main.soundthread.start();
			}
		}
		catch (Exception e)
		{
			
		}
    }
    public void sleep()
    {
    	soundthreadwakeup();
    	now = System.currentTimeMillis();
        diff = now - start;
        // If the frame took under 15 ms the remainder is slept; after 6 ms, for example, it sleeps
        // 9 ms. start is reset afterwards, so the next measurement covers the whole next frame
        // including update.
        if (diff < 15L) 
        {

            try {
                Thread.sleep(15L - diff);
            } catch (InterruptedException e) {
            }
        }
        start = System.currentTimeMillis();
        
    	
    }
}
