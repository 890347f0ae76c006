package com.norvovel;

import android.app.Activity;
import android.os.Bundle;

/**
 * Billing stand-in: no store is reached, so the purchase always answers unpaid. It never marks
 * the progress as paid (UIClass.setscreenhight) and closes at once.
 */
public class BillingActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
