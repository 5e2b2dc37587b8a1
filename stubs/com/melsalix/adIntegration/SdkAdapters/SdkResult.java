// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.SdkAdapters;

import java.util.Map;

/** Key values a header-bidding SDK adds to the ad request. */
public class SdkResult {
    public final Map<String, String> keyValues;

    public SdkResult(Map<String, String> keyValues) {
        this.keyValues = keyValues;
    }
}
