/*
 * Holds one parsed script entry: its type, task and gametype.
 */
package com.norvovel;

public class UITask {

	public String type;
	public String task;
	public String gametype;
	
	public UITask(String argtype, String argtask, String arggametype)
	{
		type = argtype;
		task = argtask;
		gametype = arggametype;
	}
	
}
