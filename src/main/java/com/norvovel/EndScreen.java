/*
 * Ending sequence that reveals a picture every 5 seconds, then shows a closing caption at 40
 * seconds. The first four pictures are shared. The last four come from the end3 set when ufo is
 * true and from the end2 set otherwise. Escape or Back returns to the menu at any time, but a
 * touch does so only after 40 seconds. update adds and advances pictures, and present draws a
 * black backdrop, the pictures and the caption in real-screen pixels.
 */
package com.norvovel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.Array;

public class EndScreen extends Screen {
    GLCommon gl = Gdx.gl;
    Array<BodyPicture> pictures;
	float time;
	/**
	 * counter holds how many pictures have been added so far, and each timed block below checks it
	 * against its own index.
	 */
	int counter;
	boolean ufo;
    public EndScreen(Game game,boolean argufo) {
        super(game);
        Main.setuistate(Main.UITEXT);
        time=0;
        counter=0;
        ufo=argufo;
        pictures=new Array<BodyPicture>();
    }
 
    @Override
    public void update(float deltaTime) 
    {
    	if(Gdx.input.isKeyPressed(Keys.ESCAPE))
	  	  {
	  		  game.setScreen( new MenuScreen( game ) );
	  	  }
	  	  
	      if(Gdx.input.isKeyPressed(Keys.BACK))
	  	  {
	  		  game.setScreen( new MenuScreen( game ) );
	  	  }
	  	  
	      // The check uses the time from before this frame's deltaTime is added. A touch is
	      // accepted once time exceeds 40, the point at which the caption is drawn.
	      if(Gdx.input.justTouched()&&time>40)
	      {
	    	  game.setScreen(new MenuScreen(game));
	      }
	      
	      time+=deltaTime;
	      
	      // Each block fires only once, when its time threshold has passed and counter equals its
	      // index. The blocks run in order within one call, so a long frame adds every picture
	      // that is due.
	      if(time>0&&counter==0)
	      {
	    	  // The four start positions lie outside the visible range, one to each side: left of
	    	  // x=0, above the height, below y=0 and right of the width.
	    	  pictures.add(new BodyPicture(-0.5f*SCREEN_WIDTH,SCREEN_HEIGHT*5/6,Textures.end11,1));
	    	  counter++;
	      }
	      
	      if(time>5&&counter==1)
	      {
	    	  pictures.add(new BodyPicture(0.75f*SCREEN_WIDTH,SCREEN_HEIGHT*1.4166667f,Textures.end12,2));
	    	  counter++;
	      }
	      
	      if(time>10&&counter==2)
	      {
	    	  pictures.add(new BodyPicture(0.25f*SCREEN_WIDTH,SCREEN_HEIGHT*-0.41666666f,Textures.end13,3));
	    	  counter++;
	      }
	      
	      if(time>15&&counter==3)
	      {
	    	  pictures.add(new BodyPicture(1.5f*SCREEN_WIDTH,SCREEN_HEIGHT*1/6,Textures.end14,4));
	    	  counter++;
	      }
	      
	      // The ufo flag chosen by the caller decides which set of pictures finishes the sequence.
	      if(ufo)
	      {
	      if(time>20&&counter==4)
	      {
	    	  pictures.add(new BodyPicture(-0.5f*SCREEN_WIDTH,SCREEN_HEIGHT*5/6,Textures.end31,1));
	    	  counter++;
	      }
	      
	      if(time>25&&counter==5)
	      {
	    	  pictures.add(new BodyPicture(0.75f*SCREEN_WIDTH,SCREEN_HEIGHT*1.4166667f,Textures.end32,2));
	    	  counter++;
	      }
	      
	      if(time>30&&counter==6)
	      {
	    	  pictures.add(new BodyPicture(0.25f*SCREEN_WIDTH,SCREEN_HEIGHT*-0.41666666f,Textures.end33,3));
	    	  counter++;
	      }
	      
	      if(time>35&&counter==7)
	      {
	    	  pictures.add(new BodyPicture(1.5f*SCREEN_WIDTH,SCREEN_HEIGHT*1/6,Textures.end34,4));
	    	  counter++;
	      }
	      }
	      else
	      {
	      if(time>20&&counter==4)
	      {
	    	  pictures.add(new BodyPicture(-0.5f*SCREEN_WIDTH,SCREEN_HEIGHT*5/6,Textures.end21,1));
	    	  counter++;
	      }
	      
	      if(time>25&&counter==5)
	      {
	    	  pictures.add(new BodyPicture(0.75f*SCREEN_WIDTH,SCREEN_HEIGHT*1.4166667f,Textures.end22,2));
	    	  counter++;
	      }
	      
	      if(time>30&&counter==6)
	      {
	    	  pictures.add(new BodyPicture(0.25f*SCREEN_WIDTH,SCREEN_HEIGHT*-0.41666666f,Textures.end23,3));
	    	  counter++;
	      }
	      
	      if(time>35&&counter==7)
	      {
	    	  pictures.add(new BodyPicture(1.5f*SCREEN_WIDTH,SCREEN_HEIGHT*1/6,Textures.end24,4));
	    	  counter++;
	      }
	      }
	    	  for(int i=0;i<pictures.size;i++)
	    	  {
	    		  pictures.get(i).update(deltaTime);
	    	  }
    }
       
    @Override
    public void present(float deltaTime) 
    {
    	
		gl.glClear( GL20.GL_COLOR_BUFFER_BIT );
		
		// The camera is rebuilt each frame to cover the real screen and is centred on it, so
		// drawing coordinates are pixels with the origin at the bottom left.
		guiCam = new OrthographicCamera( SCREEN_WIDTH_REAL, SCREEN_HEIGHT_REAL );
		guiCam.position.set( SCREEN_WIDTH_REAL/2, SCREEN_HEIGHT_REAL/2, 0 );
		guiCam.update();
		
		spriteBatch.setProjectionMatrix( guiCam.combined );
		spriteBatch.enableBlending();
		spriteBatch.begin();
		
		
		spriteBatch.draw( Textures.PXBLACK,0,0,SCREEN_WIDTH_REAL,SCREEN_HEIGHT_REAL );
		
		for(int i=0;i<pictures.size;i++)
		{
		// Each picture is drawn using the first frame of its first avatar, centred on its x and y,
		// which are shifted by START_X and START_Y.
		spriteBatch.draw( pictures.get(i).avatars.get(0).get(0),START_X+pictures.get(i).x-pictures.get(i).width/2,START_Y+pictures.get(i).y-pictures.get(i).height/2, pictures.get(i).width, pictures.get(i).height);
		}
		
		if(time>=40)
			spriteBatch.draw(Textures.TEXTUSPEH,SCREEN_WIDTH_REAL/2-SCREEN_WIDTH*80/320, SCREEN_HEIGHT_REAL/2,SCREEN_WIDTH*160/320, SCREEN_WIDTH*50/320);
		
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
        spriteBatch.dispose();
    }
}
