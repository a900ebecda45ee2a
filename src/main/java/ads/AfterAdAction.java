/*
 * AdTimer.showAd calls onComplete at most once for each show request.
 */
package ads;

/**
 * Action run once an interstitial has closed, or at once when none is shown.
 */
public interface AfterAdAction {
    void onComplete();
}
