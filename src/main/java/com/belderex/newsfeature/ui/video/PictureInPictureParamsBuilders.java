/*
 * Static helper that returns a new, empty platform PictureInPictureParams.Builder on each call.
 */
package com.belderex.newsfeature.ui.video;

import android.app.PictureInPictureParams;

public abstract class PictureInPictureParamsBuilders {
    public static PictureInPictureParams.Builder newBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
