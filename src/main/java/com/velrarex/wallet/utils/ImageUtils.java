/*
 * Hands image URLs to Fresco drawee views, optionally styling the view's hierarchy first.
 */
package com.velrarex.wallet.utils;

import android.graphics.drawable.ColorDrawable;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/** Loads images from URLs into Fresco views. */
public final class ImageUtils {
    /** Shown behind a banner until its image arrives. */
    private static final int PLACEHOLDER_COLOR = 0xFFF2F3F7;

    private ImageUtils() {
    }

    public static void imageLoad_Fresco(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }

    /** Fills the whole view with the image, a plain colour standing in while it loads. */
    public static void imageLoad_background(SimpleDraweeView view, String url) {
        // getHierarchy is used only when the view has one; a view without a hierarchy just gets
        // its URI.
        if (view.hasHierarchy()) {
            // The placeholder is set before the URI so the colour shows for the whole load.
            view.getHierarchy().setPlaceholderImage(new ColorDrawable(PLACEHOLDER_COLOR));
            view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        }
        view.setImageURI(url);
    }
}
