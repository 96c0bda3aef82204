/*
 * Stand-in for the mobile-ads service (obfuscated names), which is not rebuilt: the interstitial's
 * listener. a() is "loaded", a(int) "failed to load" with an error code, b() "closed".
 */
package com.google.android.gms.ads;

public abstract class a_2 {
	public void a() {
	}

	public void a(int errorCode) {
	}

	public void b() {
	}
}
