// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.ReportingSession.Events;

import com.google.android.gms.ads.LoadAdError;
import com.melsalix.adIntegration.ReportingSession.ReportingEvent;

public class GamRespondedWithError implements ReportingEvent {
    private final LoadAdError error;

    public GamRespondedWithError(LoadAdError error) {
        this.error = error;
    }

    @Override
    public String getName() {
        return "GamRespondedWithError(" + error.getCode() + ")";
    }
}
