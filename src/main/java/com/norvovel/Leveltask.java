/*
 * Holds a name and a float time value in two public, mutable fields.
 */
package com.norvovel;

public class Leveltask {
	public String name;
	public float t;
	
	public Leveltask(String argname, float argtime) {
		name = argname;
		t = argtime;
	}
}
