// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.ReportingSession;

import com.melsalix.adIntegration.SdkAdapters.SdkAdapter;

public final class BidderRecognizer {
    private BidderRecognizer() {
    }

    public static String getBidderName(SdkAdapter adapter) {
        return adapter == null ? "unknown" : adapter.getName();
    }
}
