// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.AdUnit;

import com.google.android.gms.ads.AdSize;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** An ad unit of the configuration. */
public class MelsalixAdUnit {
    public AdSize[] availableBannerSizes = new AdSize[0];
    private final String placementName;
    private final String dfpAdUnitId;

    public MelsalixAdUnit(String placementName, String dfpAdUnitId) {
        this.placementName = placementName;
        this.dfpAdUnitId = dfpAdUnitId;
    }

    public String getPlacementName() {
        return placementName;
    }

    public String getDfpAdUnitId() {
        return dfpAdUnitId;
    }

    public List<String> getAdSizes() {
        return Collections.emptyList();
    }

    public Map<String, List<String>> getCustomTargeting() {
        return Collections.emptyMap();
    }

    public boolean getRtaAuction() {
        return false;
    }

    public String getPrebidConfigId() {
        return null;
    }

    public Integer getAutoRefreshTimeInMs() {
        return null;
    }
}
