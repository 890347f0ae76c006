package com.norvovel;

/**
 * Pairs a name with a time value given at construction.
 */
public class Leveltask {
	public String name;
	public float argt;
	
	public Leveltask(String argname, float argtime) {
		name = argname;
		argt = argtime;
	}
}
