// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.AdFormats;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import com.melsalix.adIntegration.ExternalConfiguration.ConfigurationManager;
import com.melsalix.adIntegration.ReportingSession.RelativeTimeSession;
import com.melsalix.adIntegration.ReportingSession.SessionAdType;
import com.melsalix.adIntegration.ResizePrebidAd.AdAnalyzer;
import com.melsalix.adIntegration.SdkAdapters.SdkAdapter;
import com.melsalix.adIntegration.SdkAdapters.SdkResult;
import com.melsalix.adIntegration.exceptions.ContextException;
import com.melsalix.androidpromise.Promise;
import com.valrevik.ads.ResizePrebidAd.AdAnalyzerListener;
import com.valrevik.plugins.backfill.error.DirectCallToGravite;

/** What the banner, interstitial and rewarded ads share: context, session, ad unit, bids. */
public abstract class MelsalixAd {
    protected final Context context;
    protected RelativeTimeSession session;
    protected AdSourceInfo source = new AdSourceInfo(AdSource.Google);
    protected MelsalixAdUnit adUnit;
    protected SdkAdapter prebidSdkAdapter;

    protected MelsalixAd(Context context) {
        this.context = context;
    }

    /** Full-screen formats need an Activity to show in. */
    protected void validateContext() throws ContextException {
        if (!(context instanceof Activity)) throw new ContextException();
    }

    protected ConfigurationManager createConfigurationManager() {
        return new ConfigurationManager(context);
    }

    protected Promise<Void> prepareSession(SessionAdType adType) {
        session = new RelativeTimeSession(adType);
        return Promise.resolved(null);
    }

    protected void sessionStart() {
        if (session != null) session.start();
    }

    protected void sessionStop() {
        if (session != null) session.stop();
    }

    protected void saveAdUnit(MelsalixAdUnit adUnit) {
        this.adUnit = adUnit;
    }

    protected void prepareSdkManager() {
    }

    protected void recordAdViewPreparedEvent() {
    }

    /** The bidders' key values for the request; the stand-in has no bidder. */
    protected Promise<SdkResult[]> getBid() throws DirectCallToGravite {
        return Promise.resolved(new SdkResult[0]);
    }

    protected Promise<String> getHtml(View adView) {
        return new Promise<>(promise -> AdAnalyzer.getHtmlFromAdView(adView, new AdAnalyzerListener() {
            @Override
            public void webViewWasEvaluated(String html) {
                promise.resolve(html);
            }

            @Override
            public void onError(Exception e) {
                promise.reject(e);
            }
        }));
    }

    public AdSourceInfo getAdSource() {
        return source;
    }

    protected abstract boolean requestGravite(Exception e);

    protected abstract AdManagerAdRequest.Builder getLocalAdRequestBuilder();
}
