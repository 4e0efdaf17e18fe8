// Stand-in for the Facebook Audience Network ad SDK: nothing is fetched or shown.
package com.facebook.ads;

/** The readable name of {@link a}. */
public interface Ad extends a {
}
