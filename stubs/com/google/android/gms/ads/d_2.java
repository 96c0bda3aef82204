/*
 * Stand-in for the mobile-ads service (obfuscated names), which is not rebuilt: an ad request.
 */
package com.google.android.gms.ads;

import java.util.List;

public final class d_2 {
	final List<String> testDevices;

	d_2(List<String> testDevices) {
		this.testDevices = testDevices;
	}
}
