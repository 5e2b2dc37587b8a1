// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.ReportingSession.Events;

import com.melsalix.adIntegration.ReportingSession.ReportingEvent;

public class UnexpectedErrorHappenDuringAdLoading implements ReportingEvent {
    private final Exception exception;

    public UnexpectedErrorHappenDuringAdLoading(Exception exception) {
        this.exception = exception;
    }

    @Override
    public String getName() {
        return "UnexpectedError(" + exception + ")";
    }
}
