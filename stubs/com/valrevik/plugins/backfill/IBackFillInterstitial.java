// Stand-in for the MelsaLix plugin package (com.valrevik: backfill, monitoring, logging), which no registry serves: called members only; no backfill or monitoring runs.
package com.valrevik.plugins.backfill;

import com.melsalix.adIntegration.AdFormats.MelsalixInterstitialAdListener;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;

public interface IBackFillInterstitial {
    void loadInterstitial(MelsalixAdUnit adUnit, MelsalixInterstitialAdListener listener);

    boolean isInterstitialAvailable(MelsalixAdUnit adUnit);

    void showInterstitial(MelsalixAdUnit adUnit);
}
