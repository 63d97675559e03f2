/*
 * Passes the small rating bar style as the default style. Indicator mode means touches never
 * change the rating; only setRating from code does.
 */
package com.velrarex.wallet.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/** The star rating of a token's project page: a read-only rating bar. */
public class TronRatingBar extends AppCompatRatingBar {

    public TronRatingBar(Context context) {
        this(context, null);
    }

    public TronRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setIsIndicator(true);
    }
}
