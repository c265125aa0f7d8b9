package com.pad.android.iappad;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad network's SDK, which is not rebuilt here: it logs each call with its
 * section id and shows nothing.
 */
public class AdController {

	private static final String TAG = "AdController";

	private final String sectionId;

	public AdController(Context context, String sectionId) {
		this.sectionId = sectionId;
	}

	public void loadAd() {
		Log.i(TAG, "loadAd " + sectionId);
	}

	public void destroyAd() {
		Log.i(TAG, "destroyAd " + sectionId);
	}
}
