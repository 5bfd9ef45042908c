// Stand-in for the Google Mobile Ads SDK's InterstitialAd, which no registry here serves. loadAd
// makes it loaded at once; show() shows nothing and leaves it unloaded until the next loadAd.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
	}
}
