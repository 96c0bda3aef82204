/*
 * Stand-in for the mobile-ads service, which is not rebuilt: an ad request and its builder.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {
	public static final int ERROR_CODE_NO_FILL = 3;
	final List<String> testDevices;

	AdRequest(List<String> testDevices) {
		this.testDevices = testDevices;
	}

	public static final class Builder {
		private final List<String> testDevices = new ArrayList<String>();

		public Builder addTestDevice(String testDevice) {
			testDevices.add(testDevice);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(testDevices);
		}
	}
}
