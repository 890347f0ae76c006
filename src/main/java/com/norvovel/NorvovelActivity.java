package com.norvovel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;

/**
 * Android entry point. It registers itself as the BridgeInterface so game code can reach dialogs,
 * billing and the store page.
 */
public class NorvovelActivity extends AndroidApplication implements
		BridgeInterface {

	public static Context mcontext;
	private PowerManager mPowerManager;
	private PowerManager.WakeLock mWakeLock;
	private static Handler uithread;

	AlertDialog.Builder bld;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept static so the posted billing runnable and other classes can build Intents from this
		// context.
		mcontext = this;
		// A Handler made in onCreate is bound to the UI thread. alert and showbillingactivity post
		// through it because game code may call them from the render thread.
		uithread = new Handler();
		mPowerManager = (PowerManager) getSystemService(POWER_SERVICE);
		// Acquired in onResume and released in onPause, so every acquire is paired with one
		// release.
		mWakeLock = mPowerManager.newWakeLock(
				PowerManager.SCREEN_BRIGHT_WAKE_LOCK
						| PowerManager.ACQUIRE_CAUSES_WAKEUP, "Brightness");

		String ln = "" + getApplicationContext().getResources().getConfiguration().locale.getLanguage();
		Main.setlanguage(ln);

		// Set before initialize so the bridge is already in place when the game starts.
		UIClass.bridgeinterface = this;
		initialize(new Main(), false);
	}

	protected void onPause() {
		UIClass.savecurrent();
		super.onPause();
		try {
			GameScreen.paused = true;
			// An interrupt ends the thread's loop (Android has no Thread.stop). Nulling it makes
			// onResume build a new one, since a Thread cannot be started twice.
			if (Main.soundthread != null) {
				Main.soundthread.interrupt();
				Main.soundthread = null;
			}
		} catch (Exception e) {

		}

		mWakeLock.release();

	};

	protected void onResume() {
		// onPause ended the sound thread; its successor is started by the next frame's Screen.sleep.
		if (Main.soundthread == null) Main.initsoundthread();
		super.onResume();
		String ln = "" + getApplicationContext().getResources().getConfiguration().locale.getLanguage();
		Main.setlanguage(ln);
		UIClass.loadcurrent();
		mWakeLock.acquire();
	};

	@Override
	public void showbillingactivity() {
		uithread.post(new Runnable() {
			public void run() {
				Intent intent = new Intent(NorvovelActivity.mcontext, BillingActivity.class);
				startActivity(intent);
			}
		});

	}

	@Override
	public void alert(int idalert) {
		// The posted runnable keeps its own reference, so a second alert before it runs does not
		// replace this one.
		bld = new AlertDialog.Builder(this);
		final AlertDialog.Builder shown = bld;

		String message = "";
		// Only id 0 has a message. Any other id shows an empty dialog.
		switch (idalert) {
		case 0:
			message = getString(R.string.gyro);
			break;
		}
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		Log.d("norvovel", "Showing alert dialog: " + message);
		uithread.post(new Runnable() {
			public void run() {
				 shown.create().show();
			}
		});

	}
	
	@Override
	public void playsound(final int argsound, final float argkvalume) {
	}

	@Override
	public void showmarketpage() {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.norvovel"));
			startActivity(intent);
		} catch (Exception e) {
			// Game code calls this on the render thread, which has no looper for a toast.
			uithread.post(new Runnable() {
				public void run() {
					Toast.makeText(NorvovelActivity.this, R.string.nomarket, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

}
