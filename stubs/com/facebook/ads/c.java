// Stand-in for the Facebook Audience Network ad SDK: nothing is fetched or shown.
package com.facebook.ads;

/** Ad listener: a(ad) loaded, a(ad, error) failed, b(ad) clicked, c(ad) impression logged. */
public interface c {
	void a(a ad);

	void a(a ad, b error);

	void b(a ad);

	void c(a ad);
}
