/*
 * Loads an interstitial ad through a promise chain: it starts a reporting session, resolves the ad
 * unit and config for a slot name, builds the request, gathers bid results and sends an Ad Manager
 * interstitial request. When that request fails, or an error reaches handleExceptions, the Gravite
 * backfill interstitial is tried before failure is reported. The loadingInProgress flag rejects
 * overlapping loads and is cleared by the success and failure event producers. A listener callback
 * that throws is kept in callBackException so it can be rethrown unchanged rather than wrapped.
 * show() displays the loaded Ad Manager ad, the backfill interstitial, or both.
 */
package com.melsalix.adIntegration.AdFormats;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.valrevik.plugins.backfill.IBackFillInterstitial;
import com.valrevik.plugins.backfill.error.DirectCallToGravite;
import com.valrevik.plugins.backfill.error.ForceToExecute;
import com.valrevik.plugins.backfill.gravite.GraviteLoader;
import com.valrevik.utilities.logging.Logger;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import com.melsalix.adIntegration.AdexConditionalAdapter.AdexGdprConsentEvaluator;
import com.melsalix.adIntegration.AdexConditionalAdapter.HttpAdexConditionalAdapter;
import com.melsalix.adIntegration.Configuration;
import com.melsalix.adIntegration.ConsentReader.IabConsentReader;
import com.melsalix.adIntegration.ExternalConfiguration.AdsSoundSettingStates;
import com.melsalix.adIntegration.ExternalConfiguration.ConfigurationManager;
import com.melsalix.adIntegration.ExternalConfiguration.MelsalixConfig;
import com.melsalix.adIntegration.IabConsentResolver.IabConsentEvaluator;
import com.melsalix.adIntegration.IabConsentResolver.IabPublisherRestrictionResolver;
import com.melsalix.adIntegration.RemoteReporting.HttpExceptionReporter;
import com.melsalix.adIntegration.ReportingSession.Events.GamRequested;
import com.melsalix.adIntegration.ReportingSession.Events.GamRespondedSuccessfully;
import com.melsalix.adIntegration.ReportingSession.Events.GamRespondedWithError;
import com.melsalix.adIntegration.ReportingSession.Events.UnexpectedErrorHappenDuringAdLoading;
import com.melsalix.adIntegration.ReportingSession.SessionAdType;
import com.melsalix.adIntegration.SdkAdapters.SdkResult;
import com.melsalix.adIntegration.SdkAdapters.prebid.InterstitialPrebidSdkAdapter;
import com.melsalix.adIntegration.SdkAdapters.prebid.PrebidAdUnitConverter;
import com.melsalix.adIntegration.exceptions.ContextException;
import com.melsalix.adIntegration.exceptions.DfpLoadAdError;
import com.melsalix.adIntegration.exceptions.PreviousAdLoadIsInProgressException;
import com.melsalix.adIntegration.exceptions.UnexpectedRuntimeException;
import com.melsalix.adIntegration.exceptions.MelsalixException;
import com.melsalix.androidpromise.Promise;

public class MelsalixInterstitialAd extends MelsalixAd implements MelsalixInterstitialAdView {
    private MelsalixInterstitialAdListener listener;
    private String publisherSlotName;
    /**
     * Holds a RuntimeException thrown by a listener callback (onAdRequestBuild, onAdLoaded or
     * onAdFailedToLoad). handleExceptions matches it by equality and rethrows it instead of
     * wrapping and reporting it. It is cleared at the start of each load chain.
     */
    private RuntimeException callBackException;
    private RequestBuilder requestBuilder;
    /**
     * Set when load() accepts a request and cleared when success or failure events are produced.
     * While it is true, a second load() fails at once with PreviousAdLoadIsInProgressException.
     */
    protected boolean loadingInProgress = false;
    /**
     * Set by requestGravite to the backfill availability result, and reset to false at each
     * load(). When it is true, show() also shows the backfill interstitial.
     */
    public boolean runBackFill = false;
    private final ConfigurationManager configurationManager;
    /**
     * Non-null only after Ad Manager calls onAdLoaded; isLoaded() and show() depend on it.
     */
    private AdManagerInterstitialAd adManagerInterstitialAd;
    private final HttpAdexConditionalAdapter adexConditionalAdapter;


    /**
     * The consent objects form a chain: one IabConsentReader feeds both the consent evaluator and
     * the restriction resolver, and the resolver's output drives the GDPR evaluator used by the
     * conditional adapter. validateContext runs first, so if it throws ContextException, MobileAds
     * is never initialized.
     */
    public MelsalixInterstitialAd(Context context) throws ContextException {
        super(context);
        validateContext();
        MobileAds.initialize(context);
        configurationManager = createConfigurationManager();
        prebidSdkAdapter = new InterstitialPrebidSdkAdapter(this.context, new PrebidAdUnitConverter());
        IabConsentReader iabConsentReader = new IabConsentReader(context);
        IabConsentEvaluator iabConsentEvaluator = new IabConsentEvaluator(iabConsentReader);
        IabPublisherRestrictionResolver iabPublisherRestrictionResolver = new
                IabPublisherRestrictionResolver(iabConsentReader, iabConsentEvaluator);
        AdexGdprConsentEvaluator adexGdprConsentEvaluator = new AdexGdprConsentEvaluator(iabPublisherRestrictionResolver);
        adexConditionalAdapter = new HttpAdexConditionalAdapter(context, adexGdprConsentEvaluator);
    }


    /**
     * Receives the bid results from getBid, merges each non-null result's key-values into the
     * request builder, and starts the Ad Manager load. When the Gravite loader is flagged to force
     * execution, no Ad Manager request is made. Instead, a ForceToExecute exception is routed
     * through handleExceptions, which offers it to requestGravite first.
     */
    private void callDfp(SdkResult[] sdkResults) {
        if (GraviteLoader.getInstance().isForceToExecute()) {
            handleExceptions(new ForceToExecute());
            return;
        }
        session.recordEvent(new GamRequested());
        for (SdkResult sdkResult : sdkResults) {
            if (sdkResult != null) {
                requestBuilder.addKeyValuesFromAdapter(sdkResult.keyValues);
            }
        }

        final AdManagerAdRequest request = requestBuilder.build();
        Logger.d("[Interstitial] targeting :" + request.getCustomTargeting().toString());
        adexConditionalAdapter.sendContentUrl(request);

        AdManagerInterstitialAd.load(context, this.adUnit.getDfpAdUnitId(), request,
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AdManagerInterstitialAd adManagerInterstitialAd) {
                        session.recordEvent(new GamRespondedSuccessfully());
                        MelsalixInterstitialAd.this.adManagerInterstitialAd = adManagerInterstitialAd;
                        Logger.d("[Interstitial] onAdLoaded (interstitial) has been called.");
                        produceSuccessEvents();

                        // With no listener, the ad is shown as soon as it loads, because no one
                        // else would call show().
                        if (listener == null) {
                            show();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        session.recordEvent(new GamRespondedWithError(loadAdError));
                        Logger.d("[Interstitial] Layout Interstitial event onAdFailedToLoad called: " + loadAdError);
                        final DfpLoadAdError exception = new DfpLoadAdError(loadAdError);
                        // A failed Ad Manager load falls back to the backfill interstitial. Only
                        // when requestGravite returns false is the failure passed to the listener.
                        if (!requestGravite(exception)) {
                            produceLoadFailEvent(exception);
                        }
                    }
                }
        );
    }


    /**
     * If Gravite has started, its interstitial loader is asked to begin loading for this ad unit
     * with the current listener before bidding. Any exception there is logged and ignored, so the
     * parent's getBid still runs.
     */
    @Override
    protected Promise<SdkResult[]> getBid() throws DirectCallToGravite {
        if (GraviteLoader.getInstance().isGraviteStarted()) {
            try {
                IBackFillInterstitial interstitialBackFill = GraviteLoader
                        .getInstance()
                        .getInterstitialLoader();
                if (interstitialBackFill != null)
                    interstitialBackFill.loadInterstitial(adUnit, listener);
            } catch (Exception e) {
                Logger.i("[Interstitial] Failed to call BackFill Interstitial" + e.getLocalizedMessage());
            }
        }
        return super.getBid();
    }

    private void cleanLocalVariables() {
        callBackException = null;
        adManagerInterstitialAd = null;
    }

    /**
     * Backfill is tried first, so a successful backfill consumes the error and success is reported
     * instead. Otherwise the session records the error and stops. A listener's own exception is
     * rethrown after clearing loadingInProgress, and no failure event is sent for it.
     */
    private void handleExceptions(Exception e) {
        if (requestGravite(e))
            return;

        Logger.e("[Interstitial] Error caught", e);

        if (session != null) {
            session.recordEvent(new UnexpectedErrorHappenDuringAdLoading(e));
            sessionStop();
        }


        if (callBackException != null && callBackException.equals(e)) {
            loadingInProgress = false;
            throw callBackException;
        }

        final MelsalixException exception;
        if (e instanceof MelsalixException)
            exception = (MelsalixException) e;
        else {
            // Only exceptions outside the MelsalixException family are wrapped and sent to the
            // remote error reporter.
            exception = new UnexpectedRuntimeException(e);
            new HttpExceptionReporter(Configuration.getErrorReporterUrl(), Configuration.getErrorReporterApiKey()).report(e);
        }

        produceLoadFailEvent(exception);
    }

    /**
     * The publisher's builder comes from the listener through getLocalAdRequestBuilder and is
     * wrapped with the saved ad unit, so saveAdUnit must run earlier in the chain.
     */
    private void prepareRequestBuilder() {
        AdManagerAdRequest.Builder requestBuilder = getLocalAdRequestBuilder();
        this.requestBuilder = new RequestBuilder(requestBuilder, this.adUnit);
    }


    /**
     * Clears the in-progress flag and stops the session before calling the listener, so a load()
     * started from inside the callback is not rejected as busy. A listener exception is saved in
     * callBackException and rethrown.
     */
    private void produceLoadFailEvent(MelsalixException error) {
        loadingInProgress = false;
        sessionStop();

        if (listener != null) {
            try {
                listener.onAdFailedToLoad(this, error);
            } catch (RuntimeException e) {
                callBackException = e;
                throw e;
            }
        }
    }


    /**
     * Uses the same ordering as the failure path. It is reached both from Ad Manager's onAdLoaded
     * and from a successful backfill in requestGravite.
     */
    private void produceSuccessEvents() {
        loadingInProgress = false;
        sessionStop();
        if (listener != null) {
            try {
                listener.onAdLoaded(this);
            } catch (RuntimeException e) {
                callBackException = e;
                throw e;
            }
        }
    }


    @Override
    public AdManagerInterstitialAd getAdView() {
        return adManagerInterstitialAd;
    }

    @Override
    public boolean isLoaded() {
        // True only for an Ad Manager ad; backfill availability is tracked separately in
        // runBackFill.
        return adManagerInterstitialAd != null;
    }

    /**
     * Checks whether loading of interstitial ad is in progress
     *
     * @return True if interstitial loading is in progress, and False if not
     */

    public boolean isLoadingInProgress() {
        return loadingInProgress;
    }

    /**
     * This method will be called from publisher. It stores the params and starts the loading chain.
     * The request towards Google is made in {@link MelsalixInterstitialAd#callDfp(SdkResult[])}
     *
     * @param publisherSlotName is the name of slot,
     * @param theListener       is the listener methods used when some event happened with loading
     */
    public void load(String publisherSlotName, MelsalixInterstitialAdListener theListener) {
        // The busy check notifies theListener directly, because the stored listener still belongs
        // to the running load.
        if (loadingInProgress) {
            theListener.onAdFailedToLoad(this, new PreviousAdLoadIsInProgressException());
            return;
        }

        runBackFill = false;
        loadingInProgress = true;
        this.listener = theListener;
        this.publisherSlotName = publisherSlotName;

        // Each step consumes the previous step's result: the ad unit from getAdUnit is saved, the
        // config sets the sound, the builder is prepared, and getBid's results feed callDfp. A
        // rejection or throw at any step jumps to handleExceptions.
        prepareSession(SessionAdType.INTERSTITIAL)
                .then(this::sessionStart)
                .then(this::cleanLocalVariables)
                .then(this::prepareSdkManager)
                .then(this::getAdUnit)
                .then(this::saveAdUnit)
                .then(configurationManager::getMelsalixConfig)
                .then(this::useAdsSoundSettingFrom)
                .then(this::prepareRequestBuilder)
                .then(this::recordAdViewPreparedEvent)
                .then(this::getBid)
                .then(this::callDfp)
                .done(this::sessionStop)
                .fail(this::handleExceptions);
    }

    /**
     * Retrieves the ad unit with specified slot name
     *
     * @return A promise providing us with requested Ad unit as parameter in its #done method
     */
    protected Promise<MelsalixAdUnit> getAdUnit() {
        return this.configurationManager.getAdUnit(publisherSlotName);
    }


    /**
     * MUTE mutes the app's ads, any other non-respect state unmutes them, and
     * RESPECT_USER_SOUND_SETTING leaves the app's muted state untouched.
     */
    private void useAdsSoundSettingFrom(MelsalixConfig config) {
        AdsSoundSettingStates adsSoundSetting = config.getAdsSoundSetting();

        if (adsSoundSetting != AdsSoundSettingStates.RESPECT_USER_SOUND_SETTING)
            MobileAds.setAppMuted(adsSoundSetting == AdsSoundSettingStates.MUTE);
    }

    @Override
    protected AdManagerAdRequest.Builder getLocalAdRequestBuilder() {
        try {
            return listener.onAdRequestBuild();
        } catch (RuntimeException e) {
            this.callBackException = e;
            throw e;
        }
    }

    @Override
    protected boolean requestGravite(Exception e) {
        // Backfill is tried only for a DirectCallToGravite error or once Gravite has started. The
        // assignment inside the condition stores availability in runBackFill for show(). On
        // success, source is taken from the Gravite loader, success events are produced, and true
        // tells callers to suppress the failure. Any exception here is logged and counts as no
        // backfill.
        if (e instanceof DirectCallToGravite || GraviteLoader.getInstance().isGraviteStarted())
            try {
                Logger.d("[Interstitial] The BackFill Interstitial is called");
                IBackFillInterstitial interstitialBackFill = GraviteLoader
                        .getInstance()
                        .getInterstitialLoader();

                if (interstitialBackFill != null && (runBackFill = interstitialBackFill.isInterstitialAvailable(adUnit))) {
                    source = GraviteLoader.getInstance().getAdSource();
                    produceSuccessEvents();
                    return true;
                } else {
                    Logger.e("[Interstitial] The BackFill Interstitial is not ready yet");
                }

            } catch (Exception e2) {
                Logger.e("[Interstitial] Failed to call BackFill Interstitial", e2);
            }

        return false;
    }


    @Override
    public String getAdUnitId() {
        return this.adUnit.getDfpAdUnitId();
    }


    @Override
    public void show() {
        // Both branches can run, so a loaded Ad Manager ad and an available backfill are both
        // shown. A context that is not an Activity makes the cast throw ClassCastException.
        if (isLoaded()) { // show DFP Ads
            adManagerInterstitialAd.show((Activity) this.context);
        }

        if (runBackFill) {
            try {
                IBackFillInterstitial interstitialBackFill = GraviteLoader
                        .getInstance()
                        .getInterstitialLoader();
                if (interstitialBackFill != null)
                    interstitialBackFill.showInterstitial(adUnit);

            } catch (Exception e) {
                Logger.e("[Interstitial] Failed to show backfill interstitial", e);
            }
        }
    }
}
