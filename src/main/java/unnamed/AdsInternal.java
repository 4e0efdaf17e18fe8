package unnamed;

/** Marks the classes of the ad-request library inside the app. */
public @interface AdsInternal {
}
