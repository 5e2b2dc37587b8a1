// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.SdkAdapters;

import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import com.melsalix.androidpromise.Promise;

/** A header-bidding SDK (Prebid); the stand-in bids nothing. */
public abstract class SdkAdapter {
    public abstract String getName();

    /** A marker found in the ad HTML when this SDK's bid won; null when unknown. */
    public String getIdentifier() {
        return null;
    }

    public Promise<SdkResult> getBid(MelsalixAdUnit adUnit) {
        return Promise.resolved(null);
    }
}
