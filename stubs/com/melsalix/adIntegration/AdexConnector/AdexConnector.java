// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.AdexConnector;

import com.melsalix.androidpromise.Promise;

public interface AdexConnector {
    Promise<Void> sendContentUrl(String contentUrl, String ifa);
}
