// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration;

import android.content.Context;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.melsalix.adIntegration.ExternalConfiguration.SharedPreferencesConfigurationStorage;

/** The SDK entry: app name, the shared request builder and the configuration cache. */
public final class Melsalix {
    private static Melsalix instance;
    private final AdManagerAdRequest.Builder adManagerAdRequestBuilder = new AdManagerAdRequest.Builder();

    private Melsalix() {
    }

    public static synchronized Melsalix getInstance() {
        if (instance == null) instance = new Melsalix();
        return instance;
    }

    public AdManagerAdRequest.Builder getAdManagerAdRequestBuilder() {
        return adManagerAdRequestBuilder;
    }

    public static void setApplicationName(Context context, String name) {
        Configuration.setAppName(name);
    }

    public static void clearConfigurationCache(Context context) {
        if (context != null) new SharedPreferencesConfigurationStorage(context).clear();
    }
}
