/*
 * Holds a name, a text string and the Task list it labels; the constructor keeps the given array
 * itself rather than copying it.
 */
package com.norvovel;

import com.badlogic.gdx.utils.Array;

public class Pattern 
{
	public Array <Task> map;
	public String name;
	public String text;

	public Pattern(String argname,String argtext,Array <Task> argmap)
	{
		name=argname;
		map=argmap;
		text=argtext;
	}
}
