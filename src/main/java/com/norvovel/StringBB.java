/*
 * Breaks a string into lines: the constructor stores it in value and calls tosubstrings, which
 * reads it through a BufferedReader and appends each non-empty line to substrings. Calling
 * tosubstrings again appends the lines a second time, because substrings is never cleared.
 */
package com.norvovel;

import com.badlogic.gdx.utils.Array;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

public class StringBB 
{
	public Array<String> substrings;
	private BufferedReader reader;
	public String value;
	 
	public StringBB(String arg)
	{
		substrings=new Array<String>();
		value=arg;
		tosubstrings();
	}
	
	// splits value into its non-empty lines
	public void tosubstrings()
	{
		reader=new BufferedReader(new StringReader(value));
		String str;
		try {
			// readLine strips \n, \r\n and \r endings alike; a line of only spaces has a length
			// above zero and is kept.
			while ((str = reader.readLine()) != null)
			{
				if (str.length()>0)
				{
					substrings.add(str);
				}
				
			} //while
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		} //catch
		try {
			reader.reset();
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		} //catch
	}
}
