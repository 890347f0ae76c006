/*
 * Holds the game's global audio and UI state as statics and builds the start screen.
 * getStartScreen loads the music tracks and six sound effects, sets a repeat period for each
 * effect, starts a worker thread and returns a LoadingScreen. Effects pass through playsound,
 * which throttles each one with a countdown that soundupdate lowers by frame time, then append to
 * spool, a queue the worker drains. setuistate picks the looping background track for a UI state,
 * while maketrr and settrrvolume drive a separate looping track.
 */
package com.norvovel;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Array;

public class Main extends Game {
	
	/**
	 * UI state codes for setuistate; each of the four selects its own background track.
	 */
	public static final int UITEXT = 0;
	public static final int UIMENU = 2;
	public static final int UIGAMERUN = 10;
	public static final int UIGAMEGUN = 11;
	public static Game game;

	public static Textures textures;

	private static Music main; //for menu
	private static Music music;
	private static Music morze;
	private static Music valse;
	private static Music fighting;
	private static Music trrmusic;

	public static String language;
	
	public static boolean musicon;
	public static boolean soundson;
	/**
	 * getStartScreen sets this to -1, which matches no code, so the first setuistate call always
	 * starts a track.
	 */
	private static int uistate;
	
	public static AssetManager manager;
	
	public static int SOUND_TUK = 0;
	public static int SOUND_M = 1;
	public static int SOUND_O = 2;
	public static int SOUND_TYIN = 3;
	public static int SOUND_SH = 4;
	public static int SOUND_PA = 5;	
	public static Sound sounds[];
	public static Array<Sound> spool;
	/**
	 * Countdown in seconds for each sound; a sound can be queued only while its entry is at or
	 * below zero.
	 */
	private static float[] soundstimes;
	private static float[] soundsperiods;
	private static float soundsvalume;
	

	
	@Override
	public Screen getStartScreen() {
		uistate = -1;
		Gdx.input.setCatchBackKey(true);
		game = this;
		//language state
		if (language.equalsIgnoreCase("ru")) {
			setlanguage("ru");
		}
		else {
			setlanguage("en");
		}
		//music state
		musicon = true;
		

		morze = Gdx.audio.newMusic(Gdx.files.getFileHandle("data/morze.mp3", Files.FileType.Internal));
		valse = Gdx.audio.newMusic(Gdx.files.getFileHandle("data/valse.mp3", Files.FileType.Internal));
		fighting = Gdx.audio.newMusic(Gdx.files.getFileHandle("data/fighting.mp3", Files.FileType.Internal));
		main = Gdx.audio.newMusic(Gdx.files.getFileHandle("data/main.mp3", Files.FileType.Internal));
		trrmusic = Gdx.audio.newMusic(Gdx.files.getFileHandle("data/sounds/trr.mp3", Files.FileType.Internal)); //use trrmusic. not music!
		
		//sound/no sound state
		soundson = true;
		//init sounds
		spool = new Array<Sound>();
		// A thread is created only if none exists, and it is started only if it is not running.
		if (soundthread == null) {
			initsoundthread();
		};
		if (!soundthread.isAlive()) {
			soundthread.start();
		}
		
		sounds = new Sound[6];
		try {
		sounds[SOUND_TUK]= Gdx.audio.newSound(Gdx.files.internal("data/sounds/tuk.ogg"));
		sounds[SOUND_M]= Gdx.audio.newSound(Gdx.files.internal("data/sounds/m.ogg"));
		sounds[SOUND_O]= Gdx.audio.newSound(Gdx.files.internal("data/sounds/o.ogg"));
		sounds[SOUND_TYIN]= Gdx.audio.newSound(Gdx.files.internal("data/sounds/tyin.ogg"));
		sounds[SOUND_SH]= Gdx.audio.newSound(Gdx.files.internal("data/sounds/sh.ogg"));
		sounds[SOUND_PA]= Gdx.audio.newSound(Gdx.files.internal("data/sounds/pa.ogg"));
		} catch (Exception ex) {
			// If any load throws, the SOUND_M slot is loaded from o.ogg; slots whose load had not
			// yet run remain null.
			sounds[SOUND_M]= Gdx.audio.newSound(Gdx.files.internal("data/sounds/o.ogg"));
		}
		soundstimes = new float[6];
		soundsperiods = new float[6];
		for (int i = 0; i < soundstimes.length; i++) {
			soundstimes[i] = 0.0f;
		}
		for (int i = 0; i < soundsperiods.length; i++) {
			// Default repeat period of 0.125 s; below, TYIN and PA get 0 (no throttling) and O
			// gets 0.25 s.
			soundsperiods[i] = 0.125f; //1/8
		}
		soundsperiods[Main.SOUND_TYIN] = 0;
		soundsperiods[Main.SOUND_O] = 1/4f;
		soundsperiods[Main.SOUND_PA] = 0;
		
		UIClass.game = game;
		UIClass.comatemp = 100500;
        UIClass.loadcurrent();
		UIClass.loadUI();
		GameScreen.achievements = new Achievements();
		
		if (soundson) {soundsvalume =  0.3f;} else {soundsvalume =  0.0f;}
		UIClass.godmode = false;
		return new LoadingScreen(this);
	}

	public static void setlanguage(String argst) {
		language = argst;
	}
	
	/**
	 * Counts each positive countdown down by the frame time and stops once it reaches zero or
	 * below, so a countdown can end slightly negative.
	 */
	public static void soundupdate(float dt) {
		for (int i = 0; i < soundstimes.length; i++) {
			if (soundstimes[i] > 0) soundstimes[i] -= dt;
	}};

	/**
	 * Worker that plays queued sounds in order at a fixed volume of 0.4 and polls every 10 ms
	 * while the queue is empty. The queue is shared with the render thread, so both lock it. An
	 * interrupt ends the worker.
	 */
	public static Thread soundthread = new Thread(new Runnable() {
		public void run() {
			while (true) {
				Sound sound = null;
				synchronized (spool) { if (spool.size > 0) sound = spool.removeIndex(0); }
				if (sound != null) 
				try {
				sound.play(0.4f);
				} catch (Exception ex) {}
				else 
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						return;
					} 
			}
		}
	});

	
	public static void initsoundthread() {
		soundthread = new Thread( new Runnable() {
			public void run() {
				while (true) {
					Sound sound = null;
					synchronized (spool) { if (spool.size > 0) sound = spool.removeIndex(0); }
					if (sound != null) 
					try {
					sound.play(0.4f);
					} catch (Exception ex) {}
					else 
						try {
							Thread.sleep(10);
						} catch (InterruptedException e) {
							return;
						} 
				}
			}
		});
	};
	
	/**
	 * Example with period 0.125: a countdown of 0 queues the sound and becomes 0.125, and later
	 * calls are ignored until soundupdate has taken 0.125 s off. Frames of 0.1 s and 0.05 s leave
	 * -0.025, so the next play sets the countdown to 0.1. The countdown advances even while sounds
	 * are off.
	 */
	public static void playsound(int argsound, float argkvalume) {
		//argkvalume not working yet
		if (soundstimes[argsound] <= 0) {
			if (soundson) {
				try {
					// The worker thread also reads spool, so every add holds its lock.
					synchronized (spool) { spool.add(sounds[argsound]); }
				} catch (Exception ex) {}
			}
			soundstimes[argsound] += soundsperiods[argsound];
		}
	}
	
	/**
	 * Skips the countdown check, so every click is queued.
	 */
	public static void playclick() {
		if (soundson) {
			synchronized (spool) { spool.add(sounds[SOUND_TUK]); }
		}		
	}
	
	public static void maketrr() {
		// Disposes the previous player before building a new one; the new track starts silent and
		// looping until settrrvolume sets its volume.
		if (trrmusic != null) trrmusic.dispose();
		trrmusic = Gdx.audio.newMusic(Gdx.files.getFileHandle("data/sounds/trr.mp3", Files.FileType.Internal)); //use trrmusic. not music!
		trrmusic.setVolume(0);
		trrmusic.play();
		trrmusic.setLooping(true);		
	}
	
	public static void settrrvolume(float argkvalume) {
			try {
			if (trrmusic == null) maketrr();
			if (!trrmusic.isPlaying()) {
				trrmusic.setLooping(true);
				trrmusic.play();
			}
			// Silent while the game is paused, won or lost; otherwise the effects volume is
			// scaled, so 0.4 * 0.5 gives 0.2. Exceptions are swallowed.
			if (GameScreen.paused || GameScreen.win || GameScreen.lose) {
				trrmusic.setVolume(0);
			} else trrmusic.setVolume(soundsvalume * argkvalume);
			} catch (Exception ex) {};
	}
		
	public static void setmusic(boolean argmusic) {
		musicon = argmusic;
		// Changes only the current track's volume; the next setuistate applies musicon again at
		// that track's own level.
		if (musicon) {music.setVolume(0.15f);} else {music.setVolume(0f); };
	}
	public static void setsounds(boolean argsounds) {
		soundson = argsounds;
		if (soundson) {soundsvalume =  0.4f;} else {soundsvalume =  0.0f;}
	}	
	public static void setuistate(int arguistate) {
		// The trr track is disposed on every call, even when the state does not change.
		if (trrmusic != null) trrmusic.dispose();
		// Repeating the current state leaves its music playing; a new state stops the old track
		// first.
		if (uistate != arguistate) {
			try {
				if (music != null && music.isPlaying()) { music.stop(); };
			} catch (Exception e) {
				
			};

			// Text music plays at 0.3 and the others at 0.15 when music is on, 0 otherwise; a code
			// outside these four starts no track.
			switch (arguistate) {
			case UITEXT:
				music = morze;
				if (musicon) {music.setVolume(0.3f);} else {music.setVolume(0f); };
				music.play();
				music.setLooping(true);
				break;
			case UIMENU:
				music = main;
				if (musicon) {music.setVolume(0.15f);} else {music.setVolume(0f); };
				music.play();
				music.setLooping(true);
				break;	
				
			case UIGAMERUN:
				music = valse;
				if (musicon) {music.setVolume(0.15f);} else {music.setVolume(0f); };
				music.play();
				music.setLooping(true);
				break;
			case UIGAMEGUN:
				music = fighting;
				if (musicon) {music.setVolume(0.15f);} else {music.setVolume(0f); };
				music.play();
				music.setLooping(true);
				break;				
			}
		}
		uistate = arguistate;
	}
	
}
