// Stand-in for the Facebook Audience Network ad SDK: nothing is fetched or shown.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

/** Ad settings: the test devices. */
public class AdSettings {
	static final Set<String> testDevices = new HashSet<>();

	public static void addTestDevice(String deviceHash) {
		testDevices.add(deviceHash);
	}
}
