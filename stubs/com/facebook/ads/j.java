// Stand-in for the Facebook Audience Network ad SDK: nothing is fetched or shown.
package com.facebook.ads;

/** Native ad listener: {@link c} plus d(ad) media downloaded. */
public interface j extends c {
	void d(a ad);
}
