/*
 * Keeps story progress, the music and sound flags and per-entry results in static fields. It loads
 * the two story scripts, chooses the next screen for each branch, and saves everything to an
 * external save file. loadUI must run before shownextufo or shownextcoma, since both index
 * uitaskufo and uitaskcoma. Saving encodes each group of four integers as koef times that vector
 * and writes 172 numbers. Loading gets them back by solving the same system with integral and
 * rounding. koef, res and x14 are scratch that every load and save overwrites.
 */
package com.norvovel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class UIClass {
	
	public static Game game;
	/**
	 * Index of the entry most recently shown by either branch; gamebrunch tells which list it
	 * belongs to.
	 */
	public static int currentnum;
	public static BridgeInterface bridgeinterface;
	
	public static StringBB UIUFO;
	public static StringBB UIComa;
	public static Array<UITask> uitaskufo;
	public static Array<UITask> uitaskcoma;
	/**
	 * Position in the UFO list; 0 makes shownextufo call loadcurrent first.
	 */
	public static int currentUFO;
	/**
	 * Furthest UFO entry reached; savecurrent raises it to currentUFO, and loadcurrent clamps it
	 * to 0..71.
	 */
	public static int maxUFO;
	public static int currentcoma;
	public static int maxcoma;
	public static int comatemp;
	/**
	 * Screen height stored in the save; checkscreenhight compares it with Screen.SCREEN_HEIGHT.
	 */
	public static int screenheight;
	public static int record;
	public static int lastrecord;
	/**
	 * One slot per story entry, 72 in all, saved as 18 groups of four.
	 */
	public static int[] resultsUFO;
	public static int[] resultscoma;
	/**
	 * 20 slots, saved as five groups of four.
	 */
	public static int[] achmas;
	
	static FileHandle handle;
	static StringBB content;
	/**
	 * Scratch for the save codec; integral overwrites koef and res, so each decode rebuilds koef
	 * first.
	 */
	static double[][] koef;
	static double[] res;
	static double[] x14;

	/**
	 * Difficulty values; only EASY is assigned to currentlevel here.
	 */
	public static int EASY = 0;
	public static int NORMAL = 1;
	public static int HARD = 2;
	public static int currentlevel;
	
	public static boolean godmode = false;
	
	/**
	 * 0 while the UFO list or the quick game is active, 1 for the coma list.
	 */
	public static int gamebrunch = 0;
	
	/**
	 * Creates default progress and writes a save only when the file is absent; an existing file
	 * leaves every field untouched.
	 */
	public static void init()
	{
		handle = Gdx.files.external("norvovel-current.txt");
		if (!handle.exists())
		{
			currentUFO = 0;
			currentcoma = 0;
			maxUFO = 0;
			maxcoma = 0;
			screenheight = 0;
			record = 0;
			resultsUFO = new int[72];
			resultscoma = new int[72];
			achmas = new int[20];
			for (int i = 0; i < achmas.length; i++)
				achmas[i] = 0;
			for (int i = 0; i < resultsUFO.length; i++)
				resultsUFO[i] = 0;
			for (int i = 0; i < resultscoma.length; i++)
				resultscoma[i] = 0;
			
			Main.musicon = true;
			Main.soundson = true;
			
			savecurrent();
		}
	}
	
	public static void setscreenhight()
	{
		screenheight = Screen.SCREEN_HEIGHT;
		savecurrent();
	}

	public static boolean checkscreenhight()
	{
		return (screenheight == Screen.SCREEN_HEIGHT);
	}

	/**
	 * Index 71 opens the end screen, an index past 36 with a mismatched screen height goes to
	 * bridgeinterface, and otherwise the text or level entry at that index is shown. In godmode
	 * the threshold becomes 36*100500 = 3618000, far past the end index 71.
	 */
	public static void shownextufo(boolean fromtext)
	{
		int ktemp;
		if (godmode)
			ktemp = 100500;
		else
			ktemp = 1;
		
		// loadcurrent fills maxUFO, not currentUFO, so the index itself stays as it was.
		if (currentUFO == 0)
			loadcurrent();
		
		if (currentUFO == 71)
		{
			game.setScreen(new EndScreen(game, true));
		}
		else
		if (currentUFO > 36*ktemp  &&  checkscreenhight() == false)
		{
        	if (bridgeinterface != null)
        		bridgeinterface.showbillingactivity();
		}
		else
		{
			// Clamps an index past the list to its last entry.
			if (currentUFO >= uitaskufo.size)
				currentUFO = uitaskufo.size - 1;
			// Walks back over a run of text entries so a replay starts at the first of them; with
			// text at 3 and 4 and currentUFO 5, it stops at 3.
			if (fromtext)
				while (currentUFO > 0 && uitaskufo.get(currentUFO - 1).type.equals("text"))
					currentUFO--;
			if (currentUFO < uitaskufo.size)
			{
				gamebrunch = 0;
				currentnum = currentUFO;
				// Saving here lets savecurrent raise maxUFO to the entry being entered before the
				// screen switches.
				savecurrent();
				// An entry whose type is neither text nor level changes no screen.
				if (uitaskufo.get(currentUFO).type.equals("text"))
					game.setScreen(new TextScreen(game, uitaskufo.get(currentUFO).task, "UFO"));
				if (uitaskufo.get(currentUFO).type.equals("level"))
					game.setScreen(new GameScreen(game, uitaskufo.get(currentUFO).task, uitaskufo.get(currentUFO).gametype));
			}
		}
	}

	/**
	 * Same steps as shownextufo for the coma list, with EndScreen given false and gamebrunch set
	 * to 1.
	 */
	public static void shownextcoma(boolean fromtext)
	{
		int ktemp;
		if (godmode)
			ktemp = 100500;
		else
			ktemp = 1;
		
		if (currentcoma == 0)
			loadcurrent();
		
		if (currentcoma == 71)
		{
			game.setScreen(new EndScreen(game, false));
		}
		else
		if (currentcoma > 36*ktemp && checkscreenhight() == false)
		{
        	if (bridgeinterface != null)
        		bridgeinterface.showbillingactivity();
		}
		else
		{
			if (currentcoma >= uitaskcoma.size)
				currentcoma = uitaskcoma.size - 1;
			if (fromtext)
				while (currentcoma > 0 && uitaskcoma.get(currentcoma - 1).type.equals("text"))
					currentcoma--;
			if (currentcoma < uitaskcoma.size)
			{
				gamebrunch = 1;
				currentnum = currentcoma;
				savecurrent();
				if (uitaskcoma.get(currentcoma).type.equals("text"))
					game.setScreen(new TextScreen(game, uitaskcoma.get(currentcoma).task, "Coma"));
				if (uitaskcoma.get(currentcoma).type.equals("level"))
					game.setScreen(new GameScreen(game, uitaskcoma.get(currentcoma).task, uitaskcoma.get(currentcoma).gametype));
			}
		}
	}
	
	public static void showsettings()
	{
		game.setScreen(new SettingsScreen(game));
	}
	
	/**
	 * Starts a quick run at EASY; lastrecord keeps the record from before the run, and loadcurrent
	 * runs first only while record is 0.
	 */
	public static void showquicgame()
	{
		if (record == 0)
			loadcurrent();
		
		currentlevel = EASY;
		gamebrunch = 0;

		lastrecord = record;
		game.setScreen(new GameScreen(game, "quick", "run"));
	}
	
	/**
	 * Splits each script entry at its first two spaces into type, task and the rest as gametype;
	 * level 12 run gives type level, task 12, gametype run. An entry with fewer than two spaces
	 * makes substring throw.
	 */
	public static void loadUI()
	{
		int i = 0;
		int i1 = 0;
		int i2 = 0;
		String type = "";
		String task = "";
		String gametype = "";
		handle = Gdx.files.internal("data/txt/UI/ufo.txt");
		UIUFO = new StringBB(handle.readString());
		uitaskufo = new Array<UITask>();
		for (i = 0; i < UIUFO.substrings.size; i++)
		{
			i1 = 0;
			i2 = 0;
			while (!UIUFO.substrings.get(i).substring(i1, i1 + 1).equals(" "))
			{
				i1++;
			}
			type = UIUFO.substrings.get(i).substring(i2, i1);
			i2 = i1 + 1;
			i1 = i1 + 1;
			while (!UIUFO.substrings.get(i).substring(i1, i1 + 1).equals(" "))
			{
				i1++;
			}
			task = UIUFO.substrings.get(i).substring(i2, i1);
			i2 = i1 + 1;
			// The third field keeps any further spaces.
			gametype = UIUFO.substrings.get(i).substring(i2);
			uitaskufo.add(new UITask(type, task, gametype));
		}
		handle = Gdx.files.internal("data/txt/UI/coma.txt");
		UIComa = new StringBB(handle.readString());
		uitaskcoma = new Array<UITask>();
		for (i = 0; i < UIComa.substrings.size; i++)
		{
			i1 = 0;
			i2 = 0;
			while (!UIComa.substrings.get(i).substring(i1, i1 + 1).equals(" "))
			{
				i1++;
			}
			type = UIComa.substrings.get(i).substring(i2, i1);
			i2 = i1 + 1;
			i1 = i1 + 1;
			while (!UIComa.substrings.get(i).substring(i1, i1 + 1).equals(" "))
			{
				i1++;
			}
			task = UIComa.substrings.get(i).substring(i2, i1);
			i2 = i1 + 1;
			gametype = UIComa.substrings.get(i).substring(i2);
			uitaskcoma.add(new UITask(type, task, gametype));
		}
	}

	/**
	 * Calls init first so a missing file is created with defaults before reading. Only 4, 8, 152
	 * or 172 values are decoded, each longer size adding sections. Any other count resets the
	 * maxima, screen height and record to 0, while an exception leaves the fields decoded before
	 * it.
	 */
	public static void loadcurrent()
	{
		int cursor;

		init();

		handle = Gdx.files.external("norvovel-current.txt");
		try
		{
			content = new StringBB(handle.readString());
			if (content.substrings.size == 4 || content.substrings.size == 8 || content.substrings.size == 152 || content.substrings.size == 172)
			{
				// Rebuilt before every decode because integral rearranges and overwrites koef.
				setkoeef();
				res = new double[4];
				res[0] = Double.parseDouble(content.substrings.get(0));
				res[1] = Double.parseDouble(content.substrings.get(1));
				res[2] = Double.parseDouble(content.substrings.get(2));
				res[3] = Double.parseDouble(content.substrings.get(3));
				x14 = new double[4];
				// integral returns res itself, so x14 and res are the same array after this.
				x14 = integral(koef, res);
				maxUFO = (int) Math.round(x14[0]);
				maxcoma = (int) Math.round(x14[1]);
				screenheight = (int) Math.round(x14[2]);
				record = (int) Math.round(x14[3]);
				
				// A value of 10000 or more carries the music flag; 10005 means music on and maxUFO
				// 5.
				if (maxUFO >= 10000)
				{
					maxUFO = maxUFO - 10000;
					Main.musicon = true;
				}
				else
					Main.musicon = false;
				if (maxcoma >= 10000)
				{
					maxcoma = maxcoma - 10000;
					Main.soundson = true;
				}
				else
					Main.soundson = false;

				// Clamped to 0..71; screenheight and record are not clamped.
				if (maxUFO < 0)
					maxUFO = 0;
				if (maxUFO > 71)
					maxUFO = 71;
				if (maxcoma < 0)
					maxcoma = 0;
				if (maxcoma > 71)
					maxcoma = 71;
				
				resultsUFO = new int[72];
				resultscoma = new int[72];
				achmas = new int[20];
				for (int j = 0; j < achmas.length; j++)
					achmas[j] = 0;
				// Without stored results, entries below the maximum count as 1 and the rest as 0.
				for (int i = 0; i < resultsUFO.length; i++)
					if (i < maxUFO)
						resultsUFO[i] = 1;
					else
						resultsUFO[i] = 0;
				for (int i = 0; i < resultscoma.length; i++)
					if (i < maxcoma)
						resultscoma[i] = 1;
					else
						resultscoma[i] = 0;
				
				if (content.substrings.size >= 8)
				{
					setkoeef();
					res[0] = Double.parseDouble(content.substrings.get(4));
					res[1] = Double.parseDouble(content.substrings.get(5));
					res[2] = Double.parseDouble(content.substrings.get(6));
					res[3] = Double.parseDouble(content.substrings.get(7));
					x14 = integral(koef, res);
					// Only the first decoded value is used; savecurrent writes the constants 2, 3
					// and 4 in the other three places.
					Controller.type = (int) Math.round(x14[0]);					
				}
				
				if (content.substrings.size >= 152)
				{
					// Values 8..79 hold the UFO results and 80..151 the coma results, 18 groups of
					// four each.
					cursor = 8;
					for (int i = 0; i < 18; i++)
					{
						setkoeef();
						res[0] = Double.parseDouble(content.substrings.get(i*4 + cursor));
						res[1] = Double.parseDouble(content.substrings.get(i*4 + cursor + 1));
						res[2] = Double.parseDouble(content.substrings.get(i*4 + cursor + 2));
						res[3] = Double.parseDouble(content.substrings.get(i*4 + cursor + 3));
						x14 = integral(koef, res);
						resultsUFO[i*4] = (int) Math.round(x14[0]);
						resultsUFO[i*4 + 1] = (int) Math.round(x14[1]);
						resultsUFO[i*4 + 2] = (int) Math.round(x14[2]);
						resultsUFO[i*4 + 3] = (int) Math.round(x14[3]);
					}
					cursor = 80;
					for (int i = 0; i < 18; i++)
					{
						setkoeef();
						res[0] = Double.parseDouble(content.substrings.get(i*4 + cursor));
						res[1] = Double.parseDouble(content.substrings.get(i*4 + cursor + 1));
						res[2] = Double.parseDouble(content.substrings.get(i*4 + cursor + 2));
						res[3] = Double.parseDouble(content.substrings.get(i*4 + cursor + 3));
						x14 = integral(koef, res);
						resultscoma[i*4] = (int) Math.round(x14[0]);
						resultscoma[i*4 + 1] = (int) Math.round(x14[1]);
						resultscoma[i*4 + 2] = (int) Math.round(x14[2]);
						resultscoma[i*4 + 3] = (int) Math.round(x14[3]);
					}
				}
				
				if (content.substrings.size >= 172)
				{
					// Values 152..171 hold the 20 achmas slots.
					cursor = 152;
					for (int i = 0; i < 5; i++)
					{
						setkoeef();
						res[0] = Double.parseDouble(content.substrings.get(i*4 + cursor));
						res[1] = Double.parseDouble(content.substrings.get(i*4 + cursor + 1));
						res[2] = Double.parseDouble(content.substrings.get(i*4 + cursor + 2));
						res[3] = Double.parseDouble(content.substrings.get(i*4 + cursor + 3));
						x14 = integral(koef, res);
						achmas[i*4] = (int) Math.round(x14[0]);
						achmas[i*4 + 1] = (int) Math.round(x14[1]);
						achmas[i*4 + 2] = (int) Math.round(x14[2]);
						achmas[i*4 + 3] = (int) Math.round(x14[3]);
					}					
				}
			}
			else
			{
				maxUFO = 0;
				maxcoma = 0;
				screenheight = 0;
				record = 0;
			}
		}
		catch (Exception e)
		{
		}
	}
	
	// Matrix used to encode saved values: each stored group of four is koef * values
	public static void setkoeef()
	{
		// The matrix is invertible, so integral can recover each group of four.
		koef = new double[4][4];
		koef[0][0] = 2; koef[0][1] = 3; koef[0][2] = 5; koef[0][3] = 7;
		koef[1][0] = 11; koef[1][1] = 13; koef[1][2] = 17; koef[1][3] = 19;
		koef[2][0] = 23; koef[2][1] = 29; koef[2][2] = 31; koef[2][3] = 37;
		koef[3][0] = 41; koef[3][1] = 43; koef[3][2] = 47; koef[3][3] = 53;
	}

	/**
	 * Returns true only when the save exists, has an accepted size, and its decoded maxima do not
	 * exceed maxUFO and maxcoma in memory. The local res shadows the field, hence UIClass.res.
	 */
	@SuppressWarnings("unused")
	private static boolean prereadcheck()
	{
		boolean res;
		
		handle = Gdx.files.external("norvovel-current.txt");
		res = false;
		if (!handle.exists())
		{
			res = false;
		}
		else
		{
			content = new StringBB(handle.readString());
			if (content.substrings.size == 4 || content.substrings.size == 8 || content.substrings.size == 152 || content.substrings.size == 172)
			{
				setkoeef();
				UIClass.res = new double[4];
				UIClass.res[0] = Double.parseDouble(content.substrings.get(0));
				UIClass.res[1] = Double.parseDouble(content.substrings.get(1));
				UIClass.res[2] = Double.parseDouble(content.substrings.get(2));
				UIClass.res[3] = Double.parseDouble(content.substrings.get(3));
				x14 = new double[4];
				x14 = integral(koef, UIClass.res);
				
				int tmaxufo = (int) Math.round(x14[0]);
				int tmaxcoma = (int) Math.round(x14[1]);
				if (tmaxufo > UIClass.maxUFO || tmaxcoma > UIClass.maxcoma)
					res = false;
				else
					res = true;
			}
		}
		return res;
	}
	
	/**
	 * Writes the flagged maxima, screen height and record, then Controller.type with 2, 3 and 4,
	 * then both result arrays and achmas. maxUFO 5 with music on, maxcoma 3 with sound off,
	 * screenheight 800 and record 0 give a first value of 2*10005 + 3*3 + 5*800 = 24019.0.
	 */
	public static void savecurrent()
	{
		BufferedWriter out = null;
		int i = 0;
		int j = 0;
		int ufotosave;
		int comatosave;
		
		setkoeef();
		res = new double[4];

		// Raises the maxima to the current positions first, so saving never lowers stored
		// progress.
		if (maxUFO < currentUFO)
			maxUFO = currentUFO;
		if (maxcoma < currentcoma)
			maxcoma = currentcoma;
		
		ufotosave = maxUFO;
		comatosave = maxcoma;
		if (Main.musicon)
			ufotosave = ufotosave + 10000;
		if (Main.soundson)
			comatosave = comatosave + 10000;
		
		handle = Gdx.files.external("norvovel-current.txt");
		try
		{
			// write(false) truncates the file, replacing the whole save.
			out = new BufferedWriter(new OutputStreamWriter(handle.write(false)));
			for (i = 0; i < 4; i++)
			{
				res[i] = koef[i][0]*ufotosave + koef[i][1]*comatosave + koef[i][2]*screenheight + koef[i][3]*record;
			}
			out.write(res[0] + "\r\n");
			out.write(res[1] + "\r\n");
			out.write(res[2] + "\r\n");
			out.write(res[3] + "\r\n");
			for (i = 0; i < 4; i++)
			{
				res[i] = koef[i][0]*Controller.type + koef[i][1]*2 + koef[i][2]*3 + koef[i][3]*4;
			}
			out.write(res[0] + "\r\n");
			out.write(res[1] + "\r\n");
			out.write(res[2] + "\r\n");
			out.write(res[3] + "\r\n");
			//write results;
			for (j = 0; j < 18; j++)
			{
				for (i = 0; i < 4; i++)
				{
					res[i] = koef[i][0]*resultsUFO[j*4] + koef[i][1]*resultsUFO[j*4 + 1] + koef[i][2]*resultsUFO[j*4 + 2] + koef[i][3]*resultsUFO[j*4 + 3];
				}
				out.write(res[0] + "\r\n");
				out.write(res[1] + "\r\n");
				out.write(res[2] + "\r\n");
				out.write(res[3] + "\r\n");
			}
			for (j = 0; j < 18; j++)
			{
				for (i = 0; i < 4; i++)
				{
					res[i] = koef[i][0]*resultscoma[j*4] + koef[i][1]*resultscoma[j*4 + 1] + koef[i][2]*resultscoma[j*4 + 2] + koef[i][3]*resultscoma[j*4 + 3];
				}
				out.write(res[0] + "\r\n");
				out.write(res[1] + "\r\n");
				out.write(res[2] + "\r\n");
				out.write(res[3] + "\r\n");
			}
			//write achmas;
			for (j = 0; j < 5; j++)
			{
				for (i = 0; i < 4; i++)
				{
					res[i] = koef[i][0]*achmas[j*4] + koef[i][1]*achmas[j*4 + 1] + koef[i][2]*achmas[j*4 + 2] + koef[i][3]*achmas[j*4 + 3];
				}
				out.write(res[0] + "\r\n");
				out.write(res[1] + "\r\n");
				out.write(res[2] + "\r\n");
				// The last value has no trailing line break.
				if (j < 4)
					out.write(res[3] + "\r\n");
				else
					out.write(res[3] + "");
			}
		}
		catch (Exception e)
		{
		}
		 
		// Closing flushes the buffered values to the file.
		if(out != null)
		{
		 try
		 {
			 out.close();
		 }
		 catch(IOException e){}
		}
	}

	// Solves a * x = b by Gauss-Jordan elimination with partial pivoting; a and b are modified in place
	public static double[] integral(double a[][], double b[])
	{
		int i, j, k, maxi;
		double tmp, z;
		double[] tmprow;
		int n = a.length;

		// For each column, swaps in the row with the largest absolute entry, divides it by its
		// pivot, then removes that column from every other row and from b.
		for (i = 0; i < n; i++)
		{
			maxi = i;
			for (j = i + 1; j < n; j++)
			{
				if (Math.abs(a[maxi][i]) < Math.abs(a[j][i]))
					maxi = j;
			}

			tmprow = a[i];
			a[i] = a[maxi];
			a[maxi] = tmprow;

			tmp = b[i];
			b[i] = b[maxi];
			b[maxi] = tmp;

			// The pivot itself is not rescaled; later steps read only columns after it and b.
			for (k = i + 1; k < n; k++)
				a[i][k] /= a[i][i];
			b[i] /= a[i][i];

			for (j = 0; j < n; j++)
			{
				z = a[j][i];
				if (i != j && z != 0)
				{
					for (k = i + 1; k < n; k++)
					{
						a[j][k] -= a[i][k] * z;
					}
					b[j] -= b[i] * z;
				}
			}
		}
		// b is the same array passed in, now holding the solution.
		return b;
	}
}
