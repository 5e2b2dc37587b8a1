// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.AdFormats;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import java.util.List;
import java.util.Map;

/** The app's request builder with the ad unit's targeting and the bidders' key values. */
public class RequestBuilder {
    private final AdManagerAdRequest.Builder builder;

    public RequestBuilder(AdManagerAdRequest.Builder builder, MelsalixAdUnit adUnit) {
        this.builder = builder != null ? builder : new AdManagerAdRequest.Builder();
        for (Map.Entry<String, List<String>> entry : adUnit.getCustomTargeting().entrySet()) {
            this.builder.addCustomTargeting(entry.getKey(), entry.getValue());
        }
    }

    public void addKeyValuesFromAdapter(Map<String, String> keyValues) {
        if (keyValues == null) return;
        for (Map.Entry<String, String> entry : keyValues.entrySet()) {
            builder.addCustomTargeting(entry.getKey(), entry.getValue());
        }
    }

    public AdManagerAdRequest build() {
        return builder.build();
    }
}
