// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.ReportingSession;

/** Something that happened while loading an ad. */
public interface ReportingEvent {
    String getName();
}
