// Stand-in for the Facebook Audience Network ad SDK: nothing is fetched or shown.
package com.facebook.ads;

/** An ad error; b() gives its message. */
public class b {
	private final String message;

	public b(String message) {
		this.message = message;
	}

	public String b() {
		return message;
	}
}
