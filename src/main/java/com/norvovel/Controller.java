/*
 * Static input state that turns gyroscope tilt or touches on an on-screen pad into thrust on
 * World.bodyufo. initialize places the pad in the lower left or right corner, and touched turns a
 * touch on the pad into a signed squared deflection. update runs once per frame: it clamps the
 * input to ±25, speeds up the craft and sets engine volume. Once the craft's TTG reaches
 * gasperiod, it burns fuel and releases gas puffs from the thrust summed since the last release.
 * Paralysis skips steering but not the gas release.
 */
package com.norvovel;

import com.badlogic.gdx.Gdx;

public class Controller
{
	
public static float x,y;
public static float width, height;
public static final int TYPE_CONTROL_LEFT=1, TYPE_CONTROL_RIGHT=2, TYPE_GYRO=0;
public static int type=0;
public static boolean touched=false;
public static boolean hasGyroscope;
public static float dx,dy,roll,pitch;
static float gyroScale,DX,DY;
public static float defaultdy;
public static int round=0;
public static float dx2=0,dy2=0,sumdx=0,sumdy=0;
public static float m;
static float dm,tempdx,ugol;

public static void initialize()
{
	hasGyroscope=false;
	width=Screen.SCREEN_WIDTH*0.4f;
	height=width;
	
	if(type==TYPE_CONTROL_RIGHT)
		 x=Screen.SCREEN_WIDTH_REAL-width*0.65f;
	else
		 x=width*0.65f;
		
	y=height*0.65f;
	dx=0;dy=0;
}

public static void initialize(int argtype)
{
	type=argtype;
	initialize();
}

public static boolean touched(float argx,float argy)
{
	boolean touchedbool=false;
	
	if(argx>=x-width*0.65f&&argx<=x+width*0.65f&&argy>=y-height*0.65f&&argy<=y+height*0.65f)    
	{
	  // The deflection is normalised so that touching half a pad width from the centre gives 1.
	  // Squaring it and multiplying by 25 maps that touch to 25, the limit later applied in
	  // update.
	  dx=(argx-x)*2/width;
	  dy=(argy-y)*2/height;
	  
	  // square the deflection, keeping its sign
	  if(dx>0)
		  dx=dx*dx*25;
	  else
		  dx=-dx*dx*25;
	  
	  if(dy>0)
		  dy=dy*dy*25;
	  else
		  dy=-dy*dy*25;
	  
	  touchedbool=true;
	}
	
	return touchedbool;
}

public static void update(float dt)
{
	if(World.bodyufo.paralized<=0)
	{
	if(type==TYPE_GYRO)
	{
		roll=Gdx.input.getRoll();
		pitch=Gdx.input.getPitch();
		if(roll!=0||pitch!=0)
			hasGyroscope=true;
	}
	else
	{
		roll=dx;
		pitch=dy;
		// In pad mode the deflection is cleared after being read, so a touch must be reported
		// again every frame to keep thrusting.
		dx=0;
		dy=0;
	}
	
	if(roll>25)
		roll=25;
	if(pitch>25)
		pitch=25;
	if(roll<-25)
		roll=-25;
	if(pitch<-25)
		pitch=-25;
	
	// The volume rises with the tilt's distance from centre: one axis at 25 gives 1, both at 25
	// give about 1.41.
	float kvolume=(float) Math.sqrt((roll*roll+pitch*pitch)/625);
	
	if(World.bodyufo.m>0)
		Main.settrrvolume(kvolume);
	else
		Main.settrrvolume(0);
	
	dx2+=World.height*dt*roll/45;
	dy2+=World.height*dt*pitch/45;
	
	sumdx+=dx2;
	sumdy+=dy2;
	
	// The thrust is scaled by World.dy relative to defaultdy before it is added to the craft's
	// velocity.
	World.bodyufo.dx+=dx2*World.dy/defaultdy;
	World.bodyufo.dy+=dy2*World.dy/defaultdy;
	}
	else
		Main.settrrvolume(0);
	
	if(World.bodyufo.TTG>=World.bodyufo.gasperiod)
	{
		// The fuel burned grows with the thrust summed since the last release and is scaled to a
		// 480-wide field.
		dm=(float) (dt*Math.sqrt(sumdx*sumdx+sumdy*sumdy)*20*480/World.width);
		World.bodyufo.m-=dm;

		// emit gas puffs opposite to the thrust, slightly scattered
		while(World.bodyufo.TTG>=World.bodyufo.gasperiod)
			{

			// A random angle in [0, 0.2) radians rotates the exhaust vector (-sumdx, -sumdy)·100
			// to scatter the puffs.
			ugol=(float) Math.random()/5;
			// A dead gas body is reused when one exists. A new one is added only when
			// getfirstdeadgas returns a negative index.
			int tint=World.getfirstdeadgas();
			
			if(tint<0)
				World.bodygas.add(new BodyGas(World.bodyufo.x, World.bodyufo.y,(float)(World.bodyufo.dx+(-sumdx)*100*Math.cos(ugol)-(-sumdy)*100*Math.sin(ugol)),(float)(World.bodyufo.dy+(-sumdx)*100*Math.sin(ugol)+(-sumdy)*100*Math.cos(ugol)), dm));
			else
				World.bodygas.get(tint).revive(World.bodyufo.x, World.bodyufo.y,(float)(World.bodyufo.dx+(-sumdx)*100*Math.cos(ugol)-(-sumdy)*100*Math.sin(ugol)),(float)(World.bodyufo.dy+(-sumdx)*100*Math.sin(ugol)+(-sumdy)*100*Math.cos(ugol)), dm);
			
			World.bodyufo.TTG-=World.bodyufo.gasperiod;
			}
		sumdx=0;
		sumdy=0;
	}
	
	dx2=0;
	dy2=0;
}
}
