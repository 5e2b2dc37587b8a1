// Stand-in for the MelsaLix plugin package (com.valrevik: backfill, monitoring, logging), which no registry serves: called members only; no backfill or monitoring runs.
package com.valrevik.plugins.backfill;

import android.view.View;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;

public interface IBackFillBanner {
    void loadBanner(MelsalixAdUnit adUnit, Runnable onLoaded);

    View getBanner(MelsalixAdUnit adUnit);
}
