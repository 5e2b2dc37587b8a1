/*
 * Loads a Google Ad Manager banner for a publisher slot, adds bid key-values from Prebid to the
 * request, and can swap in a Gravite backfill banner when the request fails or is forced. load
 * runs one promise chain: session start, ad unit lookup, a fresh AdManagerAdView and request
 * builder, bidding, then the Ad Manager call. The view's AdListener and handleExceptions end each
 * attempt through produceSuccessEvents or produceOnAdFailedToLoadEvent. The isLoaded flag gates
 * the backfill, callBackException lets errors from publisher callbacks escape, and impressions
 * schedule refreshes that rerun only bidding and the Ad Manager call.
 */
package com.melsalix.adIntegration.AdFormats;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.valrevik.ads.debugInfo.IDebugInfo;
import com.valrevik.plugins.backfill.IBackFillBanner;
import com.valrevik.plugins.backfill.error.DirectCallToGravite;
import com.valrevik.plugins.backfill.error.ForceToExecute;
import com.valrevik.plugins.backfill.gravite.GraviteLoader;
import com.valrevik.plugins.monitoring.IAdReloader;
import com.valrevik.plugins.monitoring.confiant.ConfiantLoader;
import com.valrevik.utilities.logging.Logger;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import com.melsalix.adIntegration.AdexConditionalAdapter.AdexGdprConsentEvaluator;
import com.melsalix.adIntegration.AdexConditionalAdapter.HttpAdexConditionalAdapter;
import com.melsalix.adIntegration.AutoRefresh.RefreshTimer;
import com.melsalix.adIntegration.Configuration;
import com.melsalix.adIntegration.ConsentReader.IabConsentReader;
import com.melsalix.adIntegration.DebugInfo.DebugInfo;
import com.melsalix.adIntegration.ExternalConfiguration.ConfigurationManager;
import com.melsalix.adIntegration.IabConsentResolver.IabConsentEvaluator;
import com.melsalix.adIntegration.IabConsentResolver.IabPublisherRestrictionResolver;
import com.melsalix.adIntegration.RemoteReporting.HttpExceptionReporter;
import com.melsalix.adIntegration.ReportingSession.BidderRecognizer;
import com.melsalix.adIntegration.ReportingSession.Events.AdAnalyzed;
import com.melsalix.adIntegration.ReportingSession.Events.AdResized;
import com.melsalix.adIntegration.ReportingSession.Events.GamRequested;
import com.melsalix.adIntegration.ReportingSession.Events.GamRespondedSuccessfully;
import com.melsalix.adIntegration.ReportingSession.Events.GamRespondedWithError;
import com.melsalix.adIntegration.ReportingSession.Events.UnexpectedErrorHappenDuringAdLoading;
import com.melsalix.adIntegration.ReportingSession.RelativeTimeSession;
import com.melsalix.adIntegration.ReportingSession.SessionAdType;
import com.melsalix.adIntegration.SdkAdapters.SdkResult;
import com.melsalix.adIntegration.SdkAdapters.prebid.BannerPrebidSdkAdapter;
import com.melsalix.adIntegration.SdkAdapters.prebid.PrebidAdUnitConverter;
import com.melsalix.adIntegration.exceptions.DfpLoadAdError;
import com.melsalix.adIntegration.exceptions.PreviousAdLoadIsInProgressException;
import com.melsalix.adIntegration.exceptions.UnexpectedRuntimeException;
import com.melsalix.adIntegration.exceptions.MelsalixException;
import com.melsalix.androidpromise.Promise;
import com.melsalix.androidpromise.VoidCallbackWithoutPromise;

import org.prebid.mobile.PrebidMobile;

import java.lang.reflect.Method;

public class MelsalixBannerAd extends MelsalixAd implements MelsalixBannerAdView {

    /**
     * Rebuilt on every load by createAdManagerAdView; a Gravite banner, when shown, is added as
     * its child. destroy nulls it, which makes callDfp stop early.
     */
    private AdManagerAdView adManagerAdView;
    /**
     * Publisher callbacks. Every call on it is null-checked because destroy sets it to null while
     * Ad Manager callbacks may still arrive.
     */
    private MelsalixBannerAdListener listener;
    /**
     * Set by load and cleared only by produceSuccessEvents, produceOnAdFailedToLoadEvent or the
     * rethrow path in handleExceptions; while true, a new load is refused with
     * PreviousAdLoadIsInProgressException.
     */
    protected boolean loadingInProgress = false;
    /**
     * Last RuntimeException thrown by a publisher callback. handleExceptions compares the
     * exception it receives against it with equals and rethrows it instead of reporting a load
     * failure. Reset near the start of each load chain.
     */
    private RuntimeException callBackException;
    /**
     * Gate for the backfill: loadGraviteBanner does nothing while this is true. load and
     * refreshBanner set it true; a GAM error, a forced execution or a DirectCallToGravite set it
     * false.
     */
    private boolean isLoaded = true;

    /**
     * Slot name passed to load, used to resolve the ad unit, in debug info and as the slot
     * reported to Confiant.
     */
    private String publisherSlotName;
    /**
     * Replaced by setupAutoRefresh on every load; its task calls refreshBanner.
     */
    private RefreshTimer timer;
    /**
     * Backfill view currently shown, kept so destroy can call its destroy method by reflection.
     */
    private Object graviteObject = null;
    
    private IDebugInfo debugInfo;
    
    /**
     * Built during load from the publisher's builder and the ad unit, and reused by every refresh
     * until the next load.
     */
    private RequestBuilder requestBuilder;

    private IabConsentReader consentReader;
    /**
     * Receives each built request through sendContentUrl just before the ad is loaded.
     */
    private final HttpAdexConditionalAdapter adexConditionalAdapter;
    private final ConfigurationManager configurationManager;


    /**
     * Wires the consent chain (reader, evaluator, publisher restriction resolver, GDPR evaluator)
     * into the conditional adapter, then creates the configuration manager and the banner Prebid
     * adapter. validateContext runs before any of these are built.
     */
    public MelsalixBannerAd(Context context) throws MelsalixException {
        super(context);
        validateContext();
        consentReader = new IabConsentReader(context);
        IabConsentEvaluator iabConsentEvaluator = new IabConsentEvaluator(consentReader);
        IabPublisherRestrictionResolver iabPublisherRestrictionResolver = new IabPublisherRestrictionResolver(
                this.consentReader,
                iabConsentEvaluator);
        adexConditionalAdapter = new HttpAdexConditionalAdapter(context, new AdexGdprConsentEvaluator(iabPublisherRestrictionResolver));
        this.configurationManager = createConfigurationManager();
        prebidSdkAdapter = new BannerPrebidSdkAdapter(context, new PrebidAdUnitConverter());
    }

    /** Destroys ad if present. Once destroyed ad can't be reused. */
    public void destroy() {
        // The listener is cleared first so callbacks arriving during teardown reach nobody;
        // stopping the timer keeps a scheduled refresh from running on a destroyed view.
        listener = null;
        stopAutoRefresh();

        // Destroy ad if present.
        if (graviteObject != null) {
            try {
                // The backfill view's concrete type is not known here, so its public no-argument
                // destroy is found by reflection. A missing method or a failing call is only
                // logged, and the reference is dropped either way.
                Method destroyGravite = graviteObject.getClass().getMethod("destroy");
                destroyGravite.invoke(graviteObject);
            } catch (Exception e) {
                Logger.e("[BannerAd] Failed to destroy Gravite Banner");
            }

            graviteObject = null;
        }

        if (adManagerAdView != null) {
            adManagerAdView.destroy();
            adManagerAdView = null;
        }
    }

    /**
     * Asynchronous: the consumer receives the ad unit's banner sizes once configuration resolves,
     * or null if resolution fails.
     */
    public void getAdSizes(String publisherCallString, Consumer<AdSize[]> adSize) {
        configurationManager.getAdUnit(publisherCallString)
                .done(adUnit -> adSize.accept(adUnit.availableBannerSizes))
                .fail((error) -> adSize.accept(null));
    }

    protected Promise<MelsalixAdUnit> getAdUnit() {
        return this.configurationManager.getAdUnit(publisherSlotName);
    }

    @Override
    public String getAdUnitId() {
        return adUnit.getDfpAdUnitId();
    }

    @Override
    public AdManagerAdView getAdView() {
        return adManagerAdView;
    }

    @Override
    public IDebugInfo getDebugInfo() {
        // For a Gravite-served ad the backfill loader supplies the debug info; otherwise it is
        // built from the session, ad source and ad unit saved by the last load.
        if (getAdSource().adSource == AdSource.Gravite) {
            return GraviteLoader.getInstance().getDebugInfo();
        } else {
            DebugInfo debugInfo = new DebugInfo();
            debugInfo.setPublisherCallString(publisherSlotName);

            RelativeTimeSession session = this.session;
            debugInfo.setServedInTime(session.getServedInMs());
            debugInfo.setAdSourceInfo(source);
            debugInfo.setAdUnitId(adUnit.getDfpAdUnitId());
            debugInfo.setAdSizes(adUnit.getAdSizes());
            debugInfo.setKeyValues(adUnit.getCustomTargeting());
            debugInfo.setPrebidActive(adUnit.getRtaAuction());
            debugInfo.setPrebidConfigId(adUnit.getPrebidConfigId());
            debugInfo.setAccountId(PrebidMobile.getPrebidServerAccountId());
            debugInfo.setAppName(Configuration.getAppName());
            Integer autoRefreshTimeInMs = adUnit.getAutoRefreshTimeInMs();
            // Auto-refresh is marked enabled only for a positive interval; null or 0 leaves the
            // DebugInfo default.
            if (autoRefreshTimeInMs != null && autoRefreshTimeInMs > 0) {
                debugInfo.setAutoRefreshEnabled(true);
            }
            debugInfo.setTcString(consentReader.getTCString());
            return debugInfo;
        }
    }

    @Override
    protected AdManagerAdRequest.Builder getLocalAdRequestBuilder() {
        try {
            // The publisher supplies the base request builder. An exception from that callback is
            // remembered so handleExceptions rethrows it rather than turning it into
            // onAdFailedToLoad.
            return listener.onAdRequestBuild();
        } catch (RuntimeException e) {
            callBackException = e;
            throw e;
        }
    }

    /**
     * Returns true if loading ad in progress.
     * if ad is loading you will not able to call 'load' method this will cause 'PreviousAdLoadIsInProgressException' error.
     */
    public boolean isLoadingInProgress() {
        return loadingInProgress;
    }

    public void load(String publisherSlotName, @NonNull MelsalixBannerAdListener listener) {
        // The rejection goes to the new listener; the running load keeps its own listener and
        // state.
        if (loadingInProgress) {
            listener.onAdFailedToLoad(this, new PreviousAdLoadIsInProgressException());
            return;
        }

        // Reset so the backfill stays blocked until this attempt fails or is forced.
        isLoaded = true;

        loadingInProgress = true;
        this.listener = listener;
        this.publisherSlotName = publisherSlotName;

        setupAutoRefresh();

        // Order matters: the ad unit must be saved before the view is created, because it supplies
        // the banner sizes, and before the request builder is built. Bids come before callDfp
        // because their key-values go into the request. Any rejection lands in handleExceptions.
        // sessionStop runs when callDfp returns, and the ad's outcome arrives later through the
        // AdListener.
        prepareSession(SessionAdType.BANNER)
        .then(this::sessionStart)
        .then(() -> {
            cleanLocalVariables();})
        .then(this::getAdUnit)
        .then(this::saveAdUnit)
        .then(this::prepareSdkManager)
        .then(() -> {this.createAdManagerAdView();})
        .then(() -> {this.prepareRequestBuilder();})
        .then(this::recordAdViewPreparedEvent)
        .then(this::getBid)
        .then(this::callDfp)
        .done(this::sessionStop)
        .fail(this::handleExceptions);
    }

    @Override
    protected boolean requestGravite(Exception e) {
        // Backfill is tried for a DirectCallToGravite, which also clears isLoaded, or whenever the
        // Gravite loader has started. An ordinary chain exception leaves isLoaded true, so
        // loadGraviteBanner returns false and the failure path follows.
        boolean isAllowToExecuteGravite = false;

        if (e instanceof DirectCallToGravite) {
            isLoaded = false;
            isAllowToExecuteGravite = true;
        }

        if (!isAllowToExecuteGravite && !GraviteLoader.getInstance().isGraviteStarted()) {
            return false;
        }

        // An exception from the backfill is logged and treated as no backfill, so the caller goes
        // on to report the failure.
        try {
            return loadGraviteBanner();
        } catch (Exception ex) {
            Logger.e("[Banner] Failed to call BackFill Banner" + ex.getLocalizedMessage());
        }

        return false;
    }

    /** Stops the automatic refresh of this Ad */
    public void stopAutoRefresh() {
        Logger.d("[BannerAd] stopping auto refresh");
        // No timer exists before the first load.
        if (timer != null) {
            timer.clearScheduledTasks();
        }
    }

    private void analyzeAdBody(String html) {
        // The winner is found by searching the loaded creative's HTML for the Prebid adapter's
        // identifier. If it is present, the Prebid ad is resized and the sub-source set to
        // Valrevik; otherwise the ad counts as Google's. A null identifier always takes the Google
        // branch.
        String prebidIdentifier = prebidSdkAdapter.getIdentifier();

        if (prebidIdentifier != null && html.contains(prebidIdentifier)) {
            // rta

            ((BannerPrebidSdkAdapter) prebidSdkAdapter).resizeAd(adManagerAdView);
            source.adSubSource = "Valrevik";

            Logger.d("[BannerAd] Banner contains Prebid ad in " + adUnit.getPlacementName());
            session.recordEvent(new AdAnalyzed(BidderRecognizer.getBidderName(prebidSdkAdapter)));
        } else {
            // gam

            Logger.d("[BannerAd] Banner contains Google ad in " + adUnit.getPlacementName());
            source.adSubSource = "Google";

            session.recordEvent(new AdAnalyzed("GAM"));
        }
    }

    private void callDfp(SdkResult[] sdkResults) {
        // A forced backfill skips Ad Manager. isLoaded is cleared first so requestGravite, reached
        // through handleExceptions, can show the Gravite banner; if it cannot, ForceToExecute is
        // reported as a failure.
        if (GraviteLoader.getInstance().isForceToExecute()) {
            isLoaded = false;

            handleExceptions(new ForceToExecute());
            return;
        }

        session.recordEvent(new GamRequested());

        // Stops without notifying anyone when the view, listener or request builder is missing,
        // for example after destroy has cleared them.
        if (this.adManagerAdView == null || this.listener == null || this.requestBuilder == null) {
            return;
        }

        // Each adapter result's key-values are added to the request, and null entries are skipped.
        for (SdkResult sdkResult : sdkResults) {
            if (sdkResult != null) {
                requestBuilder.addKeyValuesFromAdapter(sdkResult.keyValues);
            }
        }

        AdManagerAdRequest adRequest = requestBuilder.build();
        Logger.i("[BannerAd] Custom Targeting for Ad request is built: " + adRequest.getCustomTargeting().toString());

        adexConditionalAdapter.sendContentUrl(adRequest);

        // The ad unit id is set only when the view has none. That is the case for the fresh view
        // of a load; refreshes reuse a view that already carries it.
        setAdUnitId();
        adManagerAdView.loadAd(adRequest);
    }

    private void callListenerAndCatchExceptions(String logTag, RunListener runListener) {
        // Logs the event, then runs the callback only if a listener is still attached. A
        // RuntimeException it throws is remembered in callBackException and rethrown.
        Logger.i("[BannerAd] " + logTag);

        if (listener != null) {
            try {
                runListener.run(listener);
            } catch (RuntimeException exception) {
                callBackException = exception;
                throw exception;
            }
        }
    }

    private void cleanLocalVariables() {
        callBackException = null;
    }

    private void createAdManagerAdView() {
        // The previous view is destroyed before it is replaced, so each load starts on a new view
        // with a new listener and sizes.
        if (adManagerAdView != null) {
            adManagerAdView.destroy();
        }
        adManagerAdView = new AdManagerAdView(context);
        // Registered once per new view. The reloader reads the fields at call time, so it reports
        // the current slot and view.
        markForMonitoring();
        adManagerAdView.setAdListener(new AdListener() {
            /**
             * Called when an ad is clicked. The user is about to leave the application (e.g., to go to
             * the browser), or an interstitial is about to be displayed.
             */
            @Override
            public void onAdClicked() {
                callListenerAndCatchExceptions("onAdClicked has been called.", l -> l.onAdClicked(MelsalixBannerAd.this));
            }

            /**
             * Called when an ad request failed.
             *
             * @param loadAdError The {@link LoadAdError} that describes the error.
             */
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A GAM error clears isLoaded so requestGravite can try the backfill. Only if that
                // returns false does the publisher get the error, wrapped as DfpLoadAdError.
                session.recordEvent(new GamRespondedWithError(loadAdError));
                isLoaded = false;

                final DfpLoadAdError loadAdErrorWrapper = new DfpLoadAdError(loadAdError);

                if (requestGravite(loadAdErrorWrapper)) {
                    return;
                }

                produceOnAdFailedToLoadEvent(loadAdErrorWrapper);
            }

            /**
             * Called after an ad impression has been recorded. Impressions are generally recorded as soon
             * as the ad begins to be displayed. However, the size of this view may have been expanded at
             * this point because the user had interacted with it previously.
             */
            @Override
            public void onAdImpression() {
                // Each impression schedules the next refresh, so refresh intervals count from
                // impressions, not from the load call.
                scheduleRefresh();
                callListenerAndCatchExceptions("onAdImpression has been called.", l -> l.onAdImpression(MelsalixBannerAd.this));
            }

            /**
             * Called when an ad closes an overlay that it displayed.
             */
            @Override
            public void onAdClosed() {
                callListenerAndCatchExceptions("onAdClosed has been called.", l -> l.onAdClosed(MelsalixBannerAd.this));
            }

            /**
             * Called when an ad is loaded.
             */
            @Override
            public void onAdLoaded() {
                session.recordEvent(new GamRespondedSuccessfully());
                // Success is reported only after the creative's HTML has been read and analyzed; a
                // failure in that step goes through handleExceptions.
                getHtml(adManagerAdView)
                        .then((VoidCallbackWithoutPromise<String>) html -> analyzeAdBody(html))
                        .done(v -> produceSuccessEvents())
                        .fail(MelsalixBannerAd.this::handleExceptions);
            }

            /**
             * Called when an ad opens an overlay that covers the screen.
             */
            @Override
            public void onAdOpened() {
                callListenerAndCatchExceptions("onAdOpened has been called.", l -> l.onAdOpened(MelsalixBannerAd.this));
            }
        });
        // Sizes come from the ad unit saved earlier in the load chain.
        adManagerAdView.setAdSizes(adUnit.availableBannerSizes);
    }

    private void handleExceptions(@NonNull Exception exception) {
        // The backfill gets the first chance; if it shows a banner, the error is neither logged
        // nor passed on.
        if (requestGravite(exception)) {
            return;
        }

        Logger.e("[BannerAd] Exception is thrown", exception);

        // The error is recorded on the session only when one exists.
        if (this.session != null) {
            this.session.recordEvent(new UnexpectedErrorHappenDuringAdLoading(exception));
            this.sessionStop();
        }

        // An exception from the publisher's own callback is rethrown after loadingInProgress is
        // cleared, so the publisher sees its own exception instead of an onAdFailedToLoad call.
        if (callBackException != null && callBackException.equals(exception)) {
            loadingInProgress = false;
            throw callBackException;
        }

        MelsalixException melsalixException = null;

        // Only non-Melsalix exceptions are reported remotely, and they reach the listener wrapped
        // as UnexpectedRuntimeException.
        if (exception instanceof MelsalixException)
        {
            melsalixException = (MelsalixException)exception;
        } else {
            melsalixException = new UnexpectedRuntimeException(exception);
            HttpExceptionReporter reporter = new HttpExceptionReporter(Configuration.getErrorReporterUrl(), Configuration.getErrorReporterApiKey());
            reporter.report(exception);
        }

        produceOnAdFailedToLoadEvent(melsalixException);
    }

    private boolean loadGraviteBanner() {
        // The backfill is shown only after isLoaded was cleared by a failed or forced GAM request
        // or by a DirectCallToGravite. The loader callback set up in prepareRequestBuilder also
        // passes through this check. Both a banner and a current ad view are required.
        if (isLoaded) {
            return false;
        }

        IBackFillBanner backFillBanner = GraviteLoader.getInstance().getBannerLoader();
        View banner = null;
        if (backFillBanner != null) {
            banner = backFillBanner.getBanner(adUnit);
        }
        if (banner == null || getAdView() == null) {
            return false;
        }

        // The backfill view replaces whatever the Ad Manager view shows, and the ad source becomes
        // the Gravite loader's, which getDebugInfo checks.
        getAdView().removeAllViews();
        getAdView().addView(banner);

        source = GraviteLoader.getInstance().getAdSource();

        /* Give the ad view the Gravite banner's layout size,
         * converted from pixels to dp. */
        try {
            // Example: layout params of 960×150 px at a density of 3.0 give an AdSize of 320×50
            // dp, and the int cast drops fractions. A failure here is only logged, and the banner
            // stays shown.
            float density = com.valrevik.ads.config.ConfigurationManager.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
            adManagerAdView.setAdSizes(new com.google.android.gms.ads.AdSize((int)(banner.getLayoutParams().width / density), (int)(banner.getLayoutParams().height / density)));
            Logger.d("[GraviteBanner] size : " + adUnit.getPlacementName() + " : " + banner.getLayoutParams().width + "x" + banner.getLayoutParams().height);
        } catch (Exception ex) {
            Logger.e("[Banner] Failed to set AdSize for Gravite Banner" + ex);
        }

        this.graviteObject = banner;

        produceSuccessEvents();
        return true;
    }

    private void markForMonitoring() {
        // A reload request from Confiant monitoring triggers refreshBanner and ignores the view
        // and slot it passes.
        ConfiantLoader.getInstance().mark(new IAdReloader() {
            @Override
            public String getAdSlot() {
                return publisherSlotName;
            }

            @Override
            public View getAdView() {
                return adManagerAdView;
            }

            @Override
            public void reloadAd(View view, String slot) {
                refreshBanner();
            }
        });
    }

    private void prepareRequestBuilder()
    {
        // A RequestBuilder is made only when both the view and the listener exist; without one,
        // callDfp later stops early.
        if (adManagerAdView != null && listener != null) {
            AdManagerAdRequest.Builder localBuilder = getLocalAdRequestBuilder();
            requestBuilder = new RequestBuilder(localBuilder, adUnit);
        }

        // If a backfill loader exists, it is asked to prepare a banner for this ad unit. Its
        // completion callback tries to show it, which succeeds only if isLoaded has already been
        // cleared.
        IBackFillBanner backFillBanner = GraviteLoader.getInstance().getBannerLoader();
        if (backFillBanner != null)
            backFillBanner.loadBanner(adUnit, () -> {loadGraviteBanner();});
    }

    private void produceOnAdFailedToLoadEvent(@NonNull MelsalixException loadAdError) {
        // Loading is cleared and the session stopped before the listener runs, so the listener may
        // start a new load from inside the callback.
        loadingInProgress = false;
        sessionStop();

        if (listener != null) {
            try {
                // The message is resolved only for the log line. A null message falls back to the
                // wrapped GAM error's message for a DfpLoadAdError, and otherwise to toString.
                String errorMessage = loadAdError.getMessage();

                if (errorMessage == null)
                {
                    if (loadAdError instanceof DfpLoadAdError) {
                        DfpLoadAdError adWrapper = (DfpLoadAdError) loadAdError;
                        errorMessage = adWrapper.adError.getMessage();
                    } else {
                        errorMessage = loadAdError.toString();
                    }
                }
                Logger.d("[BannerAd] onAdFailedToLoad has been called. - " + errorMessage);

                listener.onAdFailedToLoad(this, loadAdError);
            } catch (RuntimeException exception) {
                callBackException = exception;
                throw exception;
            }
        }
    }

    private void produceSuccessEvents() {
        // Ends the attempt before notifying, as the failure path does; AdResized is recorded for
        // both GAM and backfill successes.
        loadingInProgress = false;
        session.recordEvent(new AdResized());
        sessionStop();

        callListenerAndCatchExceptions("onAdLoaded has been called.", l -> l.onAdLoaded(MelsalixBannerAd.this));
    }

    private void refreshBanner() {
        try {
            // A refresh reuses the current view and request builder and only reruns bidding and
            // callDfp. It does not start a new session, fetch a new ad unit or set
            // loadingInProgress. A DirectCallToGravite thrown synchronously by getBid is routed
            // through handleExceptions so the backfill can run.
            isLoaded = true;
            getBid()
                .then(this::callDfp)
                .fail(this::handleExceptions);
        } catch (DirectCallToGravite e) {
            handleExceptions(new DirectCallToGravite());
        }
    }

    private void scheduleRefresh() {
        // A refresh is scheduled only when an ad unit is saved and its interval is positive.
        if (adUnit != null)
        {
            Integer autoRefreshTime = adUnit.getAutoRefreshTimeInMs();
            if (autoRefreshTime != null && autoRefreshTime > 0) {
                timer.scheduleRefresh(autoRefreshTime);
            }
        }
    }

    private void setAdUnitId() {
        if (adManagerAdView.getAdUnitId() == null) {
            adManagerAdView.setAdUnitId(adUnit.getDfpAdUnitId());
        }
    }

    private void setupAutoRefresh() {
        // The old timer's tasks are cleared before it is dropped, so it can no longer fire a
        // refresh.
        stopAutoRefresh();
        timer = new RefreshTimer(this::refreshBanner);
    }

    /**
     * Shape of one listener invocation, passed to callListenerAndCatchExceptions.
     */
    private interface RunListener {
        void run(MelsalixBannerAdListener listener);
    }
}
