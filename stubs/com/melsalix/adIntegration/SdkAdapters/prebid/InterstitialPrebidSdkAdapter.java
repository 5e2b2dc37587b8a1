// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.SdkAdapters.prebid;

import android.content.Context;
import com.melsalix.adIntegration.SdkAdapters.SdkAdapter;

public class InterstitialPrebidSdkAdapter extends SdkAdapter {
    public InterstitialPrebidSdkAdapter(Context context, PrebidAdUnitConverter converter) {
    }

    @Override
    public String getName() {
        return "Prebid";
    }
}
