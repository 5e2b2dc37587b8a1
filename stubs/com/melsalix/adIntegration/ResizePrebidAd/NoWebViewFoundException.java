// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.ResizePrebidAd;

public class NoWebViewFoundException extends Exception {
    public NoWebViewFoundException() {
        super("no WebView found in the ad view");
    }
}
