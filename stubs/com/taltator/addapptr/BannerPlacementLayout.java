// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr;

import android.content.Context;
import android.widget.FrameLayout;

/** The view a loaded banner comes in. */
public class BannerPlacementLayout extends FrameLayout {
    public BannerPlacementLayout(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }
}
