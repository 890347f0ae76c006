/*
 * Hosts NorvovelActivity under Robolectric with native loading turned off. It checks what the
 * activity does through its lifecycle and through UIClass.bridgeinterface: saving and reading
 * progress, the wake lock, the sound thread, the alert dialog, the billing activity and the store
 * page. Each test builds a freshly set-up activity and starts a thread that answers the graphics
 * pause handshake, so that controller.pause() can return.
 */
package com.norvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxNativesLoader;

/**
 * The Android start as Robolectric hosts it: the activity's lifecycle and the bridge the game
 * calls through UIClass.bridgeinterface.
 */
@RunWith(RobolectricTestRunner.class)
public class NorvovelActivityTest {
	static {
		// Set in a static initializer so it takes effect before any test touches a libGDX class
		// that loads natives.
		GdxNativesLoader.disableNativesLoading = true;
	}

	ActivityController<NorvovelActivity> controller;
	NorvovelActivity activity;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(NorvovelActivity.class).setup();
		activity = controller.get();
		// Runs after setup() because the thread captures whatever Gdx.graphics holds at this
		// moment.
		standInForGlThread();
	}

	/**
	 * The GL thread never gets a surface here, so its part of the pause handshake is done by a
	 * daemon thread.
	 */
	static void standInForGlThread() {
		final Object graphics = Gdx.graphics;
		Thread t = new Thread(() -> {
			try {
				// Reflection reaches private fields of the graphics object's own class. Any
				// exception, such as a field not found, ends the thread silently.
				Object synch = field(graphics, "synch").get(graphics);
				while (true) {
					synchronized (synch) {
						for (String name : new String[] { "pause", "destroy" }) {
							Field f = field(graphics, name);
							// Each flag found set is cleared and the waiters on synch are woken.
							// Polling every 5 ms keeps the wait inside pause short.
							if (f.getBoolean(graphics)) {
								f.setBoolean(graphics, false);
								synch.notifyAll();
							}
						}
					}
					Thread.sleep(5);
				}
			} catch (Exception e) {
			}
		});
		// As a daemon, the endless loop does not keep the JVM alive after the tests.
		t.setDaemon(true);
		t.start();
	}

	static Field field(Object o, String name) throws NoSuchFieldException {
		// getDeclaredField looks only at the runtime class, not its superclasses.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	@Test
	public void progressSavedOnPauseIsReadBackOnResume() throws Exception {
		assertSame(activity, UIClass.bridgeinterface);
		assertEquals("en", Main.language);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		UIClass.currentUFO = 12;
		UIClass.resultsUFO[3] = 3;
		Controller.type = Controller.TYPE_CONTROL_RIGHT;
		// The sound thread gets an empty queue and is started by hand, so pause has a live thread
		// to end.
		Main.spool = new Array<Sound>();
		Thread sounds = Main.soundthread;
		sounds.start();
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertNull(Main.soundthread);
		sounds.join(1000);
		assertFalse(sounds.isAlive());

		// These values are zeroed so the ones asserted next must come from the save written on
		// pause. The saved currentUFO of 12 returns as maxUFO.
		UIClass.maxUFO = 0;
		UIClass.resultsUFO[3] = 0;
		Controller.type = 0;
		controller.resume();
		assertEquals(12, UIClass.maxUFO);
		assertEquals(3, UIClass.resultsUFO[3]);
		assertEquals(Controller.TYPE_CONTROL_RIGHT, Controller.type);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// Resume creates a new sound thread but leaves it unstarted.
		assertFalse(Main.soundthread.isAlive());

		controller.pause().resume();
		assertEquals(12, UIClass.maxUFO);
	}

	@Test
	public void noGyroscopeAlertShowsItsMessage() {
		UIClass.bridgeinterface.alert(0);
		// Runs any work queued on the main looper before the dialog is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.gyro), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void stagePastTheLimitAsksTheBillingScreenWhichAnswersUnpaid() {
		UIClass.loadUI();
		Screen.SCREEN_HEIGHT = 720;
		UIClass.maxUFO = 40;
		UIClass.currentUFO = 40;
		// With currentUFO equal to maxUFO at 40, asking for the next stage starts BillingActivity
		// instead.
		UIClass.shownextufo(false);
		shadowOf(Looper.getMainLooper()).idle();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(BillingActivity.class.getName(), intent.getComponent().getClassName());
		BillingActivity billing = Robolectric.buildActivity(BillingActivity.class, intent).setup().get();
		// The billing activity finishes in onCreate, so checkscreenhight stays false and
		// currentUFO stays 40.
		assertTrue(billing.isFinishing());
		assertFalse(UIClass.checkscreenhight());
		assertEquals(40, UIClass.currentUFO);
	}

	@Test
	public void marketPageOpensTheStoreOrToastsWhenNoneIsThere() {
		UIClass.bridgeinterface.showmarketpage();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.norvovel", intent.getDataString());

		// From here Robolectric throws ActivityNotFoundException for intents no activity resolves,
		// so the second call ends in the toast.
		shadowOf(activity.getApplication()).checkActivities(true);
		UIClass.bridgeinterface.showmarketpage();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.nomarket), ShadowToast.getTextOfLatestToast());
	}
}
