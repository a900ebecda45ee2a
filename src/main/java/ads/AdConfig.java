/*
 * As AdTimer drives these flags, at most one of them is true at a time.
 */
package ads;

/**
 * Load state of the interstitial that AdTimer keeps.
 */
public final class AdConfig {
    public boolean isLoading;
    public boolean isLoaded;
}
