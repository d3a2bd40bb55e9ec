/*
 * Stand-in for the Airpush ad SDK, which came as a jar of its own outside the package registries.
 * It serves no ads: each call only logs that it was asked.
 */
package com.airpush.android;

import android.content.Context;
import android.util.Log;

public class Airpush {
	private static final String TAG = "Airpush";

	public Airpush(Context context) {
		Log.i(TAG, "created for " + context.getPackageName());
	}

	public void startSmartWallAd() {
		Log.i(TAG, "startSmartWallAd");
	}

	public void startPushNotification(boolean testMode) {
		Log.i(TAG, "startPushNotification " + testMode);
	}

	public void startIconAd() {
		Log.i(TAG, "startIconAd");
	}
}
