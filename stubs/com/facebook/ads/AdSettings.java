// Stand-in for the Facebook Audience Network ad SDK: nothing is fetched or shown.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

/** Ad settings: a(hash) adds a test device. */
public class AdSettings {
	static final Set<String> testDevices = new HashSet<>();

	public static void a(String deviceHash) {
		testDevices.add(deviceHash);
	}
}
