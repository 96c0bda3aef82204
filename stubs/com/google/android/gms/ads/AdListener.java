/*
 * Stand-in for the mobile-ads service, which is not rebuilt: the interstitial's listener.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
