// Stand-in for the MelsaLix plugin package (com.valrevik: backfill, monitoring, logging), which no registry serves: called members only; no backfill or monitoring runs.
package com.valrevik.plugins.backfill.gravite;

import com.melsalix.adIntegration.AdFormats.AdSource;
import com.melsalix.adIntegration.AdFormats.AdSourceInfo;
import com.valrevik.ads.debugInfo.IDebugInfo;
import com.valrevik.plugins.backfill.IBackFillBanner;
import com.valrevik.plugins.backfill.IBackFillInterstitial;

/** The Gravite backfill plugin; it is never started here, so it serves no ad. */
public final class GraviteLoader {
    private static final GraviteLoader INSTANCE = new GraviteLoader();

    private GraviteLoader() {
    }

    public static GraviteLoader getInstance() {
        return INSTANCE;
    }

    public boolean isGraviteStarted() {
        return false;
    }

    public boolean isForceToExecute() {
        return false;
    }

    public IBackFillBanner getBannerLoader() {
        return null;
    }

    public IBackFillInterstitial getInterstitialLoader() {
        return null;
    }

    public AdSourceInfo getAdSource() {
        return new AdSourceInfo(AdSource.Gravite);
    }

    public IDebugInfo getDebugInfo() {
        return null;
    }
}
