/*
 * Stand-in for the mobile-ads service (obfuscated names), which is not rebuilt: the request
 * builder. b(String) adds a test device, a() builds the request.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class f {
	private final List<String> testDevices = new ArrayList<String>();

	public f b(String testDevice) {
		testDevices.add(testDevice);
		return this;
	}

	public d_2 a() {
		return new d_2(testDevices);
	}
}
