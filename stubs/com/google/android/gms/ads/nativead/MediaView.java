// Stand-in for the Google Mobile Ads SDK's MediaView (not the SDK): an empty frame, as the stand-in
// ads have no media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
