// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.ReportingSession.Events;

import com.melsalix.adIntegration.ReportingSession.ReportingEvent;

public class AdAnalyzed implements ReportingEvent {
    private final String bidder;

    public AdAnalyzed(String bidder) {
        this.bidder = bidder;
    }

    @Override
    public String getName() {
        return "AdAnalyzed(" + bidder + ")";
    }
}
