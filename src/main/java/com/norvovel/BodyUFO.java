/*
 * Player craft that moves itself each frame, bounces off the field edges, counts down its
 * paralysis, and builds up gas time TTG for Controller to spend. It sets GameScreen.lose when fuel
 * m is gone or timeout reaches 2, unless already won. The value of gamebrunch picks the craft's
 * frames.
 */
package com.norvovel;

import com.badlogic.gdx.utils.Array;

public class BodyUFO extends Body
{
	  public float mnormal;
	  float angelk; 
	  public float timeout,paralized,TTG, gasperiod;
	  public boolean piu;
	  
	  public BodyUFO(float argx, float argy)
	  {
		  super(argx,argy);
		  mnormal=7000f;
		  timeout=0;
		  paralized=0;
		  TTG=0;
		  gasperiod=0.1f;
		  piu=false;
		  m=5000f;
		  angle=0;
		  width = World.width/7;
		  height=width;
		  avatars.add(new Array<>());
		  angelk=0;
		  if(UIClass.gamebrunch==0){
		  avatars.get(0).addAll(Textures.UFOREGIONS);}
		  if(UIClass.gamebrunch==1){
		         avatars.get(0).addAll(Textures.COMAREGIONS);
		         avatardt=0.05f;
				 angelk=1;
		  }
		  avatarcurrentnum=0;
		  gasperiod=0.01f;
	  }
	  
	  @Override
	  public void update(float dt)
      {
		  super.update(dt);
		  // leaving the field burns all the fuel
		  if(x<width/2||x>World.width-width/2||y<height/2||y>World.height-height/2)
			  m=0;
		  
		  x+=dx*dt;
		  y+=dy*dt;
		  
		  // Undoing the step puts the body back inside the field, and flipping at half speed damps
		  // the bounce, e.g. dx 200 becomes -100.
		  if(x<width/2||x>World.width-width/2)
		  {
			x-=dx*dt;
			dx=(-0.5f)*dx;
			if(m>0)
				Main.playsound(Main.SOUND_TUK,1f);
		  }
		  
		  if(y<height/2||y>World.height-height/2)
		  {
			y-=dy*dt;
			dy=(-0.5f)*dy;
			if(m>0)
				Main.playsound(Main.SOUND_TUK,1f);
		  }
		  
		  if(paralized>0)
			  paralized-=dt;
		  
		  TTG+=dt;
		  
		  if(m<=0&&!GameScreen.win)
			  GameScreen.lose=true;
		  if(timeout>=2&&!GameScreen.win)
			  GameScreen.lose=true;
      }
}
