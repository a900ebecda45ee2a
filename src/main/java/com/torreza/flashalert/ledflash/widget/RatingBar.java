/*
 * Star bar that adapts AppCompatRatingBar's change listener into a two-argument callback carrying
 * this bar and the new rating.
 */
package com.torreza.flashalert.ledflash.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * The star bar of the rating dialog; it reports each change of rating to one listener.
 */
public class RatingBar extends AppCompatRatingBar {

    public interface OnRatingChangedListener {
        void onRatingChanged(RatingBar ratingBar, float rating);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingChangedListener(OnRatingChangedListener listener) {
        // The fromUser flag is dropped, so ratings set from code reach the listener as well;
        // setting a new listener replaces the previous one.
        setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.onRatingChanged(this, rating));
    }
}
