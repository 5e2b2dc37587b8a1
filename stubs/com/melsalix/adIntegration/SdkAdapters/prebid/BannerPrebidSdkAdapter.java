// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.SdkAdapters.prebid;

import android.content.Context;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.melsalix.adIntegration.SdkAdapters.SdkAdapter;

public class BannerPrebidSdkAdapter extends SdkAdapter {
    public BannerPrebidSdkAdapter(Context context, PrebidAdUnitConverter converter) {
    }

    @Override
    public String getName() {
        return "Prebid";
    }

    /** Fits the view to the Prebid creative; nothing to fit without Prebid. */
    public void resizeAd(AdManagerAdView adView) {
    }
}
