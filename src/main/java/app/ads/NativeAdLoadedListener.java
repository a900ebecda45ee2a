/*
 * Takes a freshly loaded native ad and shows it inside the host NativeAdsMod. It swaps the ad into
 * the host's nativeAd field, destroying the previous one. It then inflates a NativeAdView from the
 * host's layoutId and registers whichever asset views that layout contains. Each registered view
 * is filled from the ad or hidden when the matching asset is null. The host's children are then
 * replaced with this view, and a PaidEventListener is attached to the new ad.
 */
package app.ads;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.widget.nativeads.NativeAdsMod;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import support.PaidEventListener;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
  /**
   * Host view shared with the caller; its nativeAd field is both read and overwritten here, and
   * its children are replaced on every load.
   */
  public final NativeAdsMod adView;

  public NativeAdLoadedListener(NativeAdsMod nativeAdsMod) {
    this.adView = nativeAdsMod;
  }

  @Override
  public final void onNativeAdLoaded(NativeAd ad) {
    NativeAdsMod this$0 = adView;
    NativeAd nativeAd = this$0.nativeAd;
    // The previous ad, if any, is destroyed before the new one replaces it in the field.
    if (nativeAd != null) {
      nativeAd.destroy();
    }
    this$0.nativeAd = ad;
    // Inflated with no parent and attachToRoot false, so the view stays detached until addView
    // below; the layout's root must be a NativeAdView or this cast throws ClassCastException.
    NativeAdView group = (NativeAdView) LayoutInflater.from(this$0.getContext()).inflate(this$0.layoutId, null, false);
    NativeAd loadedAd = this$0.nativeAd;
    // Each asset view is looked up by id and registered only when present, so a layout may leave
    // any of them out; the fill-in steps below read back the registered view and skip it when
    // null.
    MediaView medView = (MediaView) group.findViewById(R.id.ad_media);
    if (medView != null) {
      group.setMediaView(medView);
    }
    TextView headline = (TextView) group.findViewById(R.id.ad_headline);
    if (headline != null) {
      group.setHeadlineView(headline);
    }
    TextView body = (TextView) group.findViewById(R.id.ad_body);
    if (body != null) {
      group.setBodyView(body);
    }
    Button buttonAction = (Button) group.findViewById(R.id.ad_call_to_action);
    if (buttonAction != null) {
      group.setCallToActionView(buttonAction);
    }
    ImageView icon = (ImageView) group.findViewById(R.id.ad_app_icon);
    if (icon != null) {
      group.setIconView(icon);
    }
    RatingBar star = (RatingBar) group.findViewById(R.id.ad_stars);
    if (star != null) {
      group.setStarRatingView(star);
    }
    TextView advertise = (TextView) group.findViewById(R.id.ad_advertiser);
    if (advertise != null) {
      group.setAdvertiserView(advertise);
    }
    if (group.getHeadlineView() != null) {
      ((TextView) group.getHeadlineView()).setText(loadedAd.getHeadline());
    }
    // Visibility 4 is View.INVISIBLE, which keeps the slot's space, and 0 is View.VISIBLE; a
    // missing asset hides the view instead of leaving placeholder text showing.
    if (loadedAd.getBody() == null) {
      if (group.getBodyView() != null) {
        group.getBodyView().setVisibility(4);
      }
    } else if (group.getBodyView() != null) {
      group.getBodyView().setVisibility(0);
      ((TextView) group.getBodyView()).setText(loadedAd.getBody());
    }
    if (loadedAd.getCallToAction() == null) {
      if (group.getCallToActionView() != null) {
        group.getCallToActionView().setVisibility(4);
      }
    } else if (group.getCallToActionView() != null) {
      group.getCallToActionView().setVisibility(0);
      ((Button) group.getCallToActionView()).setText(loadedAd.getCallToAction());
    }
    // Unlike the other assets, a missing icon uses 8 (View.GONE), so the icon's space collapses
    // out of the layout.
    if (loadedAd.getIcon() == null) {
      if (group.getIconView() != null) {
        group.getIconView().setVisibility(8);
      }
    } else if (group.getIconView() != null) {
      ((ImageView) group.getIconView()).setImageDrawable(loadedAd.getIcon().getDrawable());
      group.getIconView().setVisibility(0);
    }
    if (loadedAd.getStarRating() == null) {
      if (group.getStarRatingView() != null) {
        group.getStarRatingView().setVisibility(4);
      }
    } else if (group.getStarRatingView() != null) {
      ((RatingBar) group.getStarRatingView()).setRating(loadedAd.getStarRating().floatValue());
      group.getStarRatingView().setVisibility(0);
    }
    if (loadedAd.getAdvertiser() == null) {
      if (group.getAdvertiserView() != null) {
        group.getAdvertiserView().setVisibility(4);
      }
    } else if (group.getAdvertiserView() != null) {
      ((TextView) group.getAdvertiserView()).setText(loadedAd.getAdvertiser());
      group.getAdvertiserView().setVisibility(0);
    }
    // Called only after every asset view is registered and filled, so the ad is bound to the
    // completed view.
    group.setNativeAd(loadedAd);
    NativeAdsMod parent = this.adView;
    // Clears the previous ad view so the host holds only the newly built one.
    parent.removeAllViews();
    parent.addView(group);
    // Reads the host's field, which was set to this ad above, so the listener is attached to the
    // new ad rather than the destroyed one.
    parent.nativeAd.setOnPaidEventListener(new PaidEventListener(10));
  }
}
