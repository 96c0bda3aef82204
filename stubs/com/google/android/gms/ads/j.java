/*
 * Stand-in for the mobile-ads service (obfuscated names), which is not rebuilt: the interstitial.
 * It never has an ad: a load is answered, a second later on the main thread, by the listener's
 * a(int) with "no fill"; a() (is loaded) is always false and b() (show) shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class j {
	public static final int ERROR_CODE_NO_FILL = 3;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private a_2 listener;

	public j(Context context) {
	}

	public void a(String adUnitId) {
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	public void a(d_2 request) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.a(ERROR_CODE_NO_FILL);
				}
			}
		}, 1000);
	}

	public boolean a() {
		return false;
	}

	public void b() {
	}
}
