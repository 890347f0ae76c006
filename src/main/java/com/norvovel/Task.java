/*
 * Holds one body entry: a type (compare with PLANET, TRASH, CRAB or TEXT), a state, a position, dx
 * and dy, m, width and t. The copy constructor takes every field from another Task except t, which
 * comes from its second argument.
 */
package com.norvovel;

public class Task 
{

	public float x,y,dx,dy,m,t,width;
	public int bodytype,bodystate;

	public static int PLANET=0;
	public static int TRASH=1;
	public static int CRAB=2;
	
	public static int TEXT=50;
	

	
	
	public Task (Task argtask, float argt)
	{
		bodytype=argtask.bodytype;
		bodystate=argtask.bodystate;
		x=argtask.x;
		y=argtask.y;
		dx=argtask.dx;
		dy=argtask.dy;
		m=argtask.m;
		width=argtask.width;
        t=argt;
	}

	public Task (int argbodytype, int argbodystate, float argx, float argy,float argdx, float argdy, float argm, float argwidth,float argt)
	{
        bodytype=argbodytype;
        bodystate=argbodystate;
        x=argx;
        y=argy;
        dx=argdx;
        dy=argdy;
        m=argm;
        width=argwidth;
        t=argt;
    }
	
}
