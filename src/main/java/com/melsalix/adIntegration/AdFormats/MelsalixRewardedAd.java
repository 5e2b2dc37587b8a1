/*
 * Loads a rewarded ad through a promise chain: it starts a reporting session, resolves the ad unit
 * and config for a slot name, applies the sound setting, builds the request, calls RewardedAd.load
 * and then stops the session. There is no bidding step, and requestGravite always returns false,
 * so failures are never diverted to a backfill. loadingInProgress rejects overlapping loads. A
 * listener exception is stored in callBackException and rethrown as-is by handleExceptions. show()
 * plays the loaded ad and forwards each earned reward to the listener.
 */
package com.melsalix.adIntegration.AdFormats;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valrevik.utilities.logging.Logger;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import com.melsalix.adIntegration.Configuration;
import com.melsalix.adIntegration.ExternalConfiguration.AdsSoundSettingStates;
import com.melsalix.adIntegration.ExternalConfiguration.ConfigurationManager;
import com.melsalix.adIntegration.ExternalConfiguration.MelsalixConfig;
import com.melsalix.adIntegration.RemoteReporting.HttpExceptionReporter;
import com.melsalix.adIntegration.ReportingSession.Events.GamRequested;
import com.melsalix.adIntegration.ReportingSession.Events.GamRespondedSuccessfully;
import com.melsalix.adIntegration.ReportingSession.Events.GamRespondedWithError;
import com.melsalix.adIntegration.ReportingSession.Events.UnexpectedErrorHappenDuringAdLoading;
import com.melsalix.adIntegration.ReportingSession.SessionAdType;
import com.melsalix.adIntegration.exceptions.DfpLoadAdError;
import com.melsalix.adIntegration.exceptions.PreviousAdLoadIsInProgressException;
import com.melsalix.adIntegration.exceptions.UnexpectedRuntimeException;
import com.melsalix.adIntegration.exceptions.MelsalixException;
import com.melsalix.androidpromise.Promise;

public class MelsalixRewardedAd extends MelsalixAd {
    /**
     * Set in load() and cleared in both load callbacks and in handleExceptions.
     */
    private boolean loadingInProgress = false;

    private ConfigurationManager configurationManager;
    private RequestBuilder requestBuilder;
    private MelsalixRewardedAdListener listener;
    private String publisherSlotName;
    /**
     * Set in onAdLoaded and not cleared by cleanLocalVariables, so it keeps the last loaded ad
     * across later loads.
     */
    private RewardedAd rewardedAd;
    /**
     * Lets handleExceptions recognize a listener's own exception by equality and rethrow it
     * unwrapped.
     */
    private RuntimeException callBackException;


    public MelsalixRewardedAd(Context context) {
        super(context);
        MobileAds.initialize(context);
        configurationManager = createConfigurationManager();
    }

    /**
     * Cleans fields with values from previous ad loading
     */
    private void cleanLocalVariables() {
        callBackException = null;
    }

    /**
     * Assembles dfp request and makes the call towards Google
     *
     * @return Promise that gets resolved when request is finished
     */
    private Promise<Void> callDfp() {
        session.recordEvent(new GamRequested());
        return new Promise<>(promise ->
                RewardedAd.load(context, adUnit.getDfpAdUnitId(), requestBuilder.build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        loadingInProgress = false;
                        session.recordEvent(new GamRespondedWithError(error));
                        try {
                            listener.onAdFailedToLoad(new DfpLoadAdError(error));
                        } catch (RuntimeException e) {
                            callBackException = e;

                            throw e;
                        }
                        promise.resolve();
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        loadingInProgress = false;
                        session.recordEvent(new GamRespondedSuccessfully());
                        rewardedAd = ad;
                        try {
                            listener.onAdLoaded(MelsalixRewardedAd.this);
                        } catch (RuntimeException e) {
                            callBackException = e;

                            throw e;
                        }
                        promise.resolve();
                    }
                }));
    }

    /**
     * Handles all types of exceptions during ad loading process
     *
     * @param exception Occurred exception
     */
    private void handleExceptions(Exception exception) {
        // requestGravite here always returns false, so the steps below always run.
        if (requestGravite(exception))
            return;

        loadingInProgress = false;
        Logger.e("[RewardedAd] Failed to load", exception);

        if (session != null) {
            session.recordEvent(new UnexpectedErrorHappenDuringAdLoading(exception));
            sessionStop();
        }

        // if exception is result of listener don't do anything else - just rethrow it
        if (callBackException != null && callBackException.equals(exception)) throw callBackException;

        final MelsalixException melsalixException;
        // Non-Melsalix exceptions are wrapped as UnexpectedRuntimeException and also reported
        // remotely before the listener sees them.
        if (exception instanceof MelsalixException)
            melsalixException = (MelsalixException) exception;
        else {
            melsalixException = new UnexpectedRuntimeException(exception);
            new HttpExceptionReporter(Configuration.getErrorReporterUrl(), Configuration.getErrorReporterApiKey()).report(exception);
        }

        listener.onAdFailedToLoad(melsalixException);
    }

    /**
     * Prepares AdManagerAdRequest.Builder for usage in {@link #callDfp()}
     */
    private void prepareRequestBuilder() {
        AdManagerAdRequest.Builder requestBuilder = getLocalAdRequestBuilder();
        this.requestBuilder = new RequestBuilder(requestBuilder, this.adUnit);
    }


    /**
     * Mutes or unmutes the app's ads as set in the Melsalix config, unless it says to respect the user's sound setting
     */
    private void useAdsSoundSettingFrom(MelsalixConfig config) {
        AdsSoundSettingStates adsSoundSetting = config.getAdsSoundSetting();

        if (adsSoundSetting != AdsSoundSettingStates.RESPECT_USER_SOUND_SETTING)
            MobileAds.setAppMuted(adsSoundSetting == AdsSoundSettingStates.MUTE);
    }


    /**
     * Loads the Rewarded ad with the given publisher slotName and the listener.
     *
     * @param publisherSlotName Publisher's ad slot name
     * @param adListener        MelsalixRewardedAdListeners listener, that will be called to handle user events
     */
    public void load(String publisherSlotName, MelsalixRewardedAdListener adListener) {
        // The busy check uses adListener directly, since the stored listener belongs to the load
        // that is still running.
        if (loadingInProgress) {
            adListener.onAdFailedToLoad(new PreviousAdLoadIsInProgressException());
            return;
        }

        loadingInProgress = true;
        this.listener = adListener;
        this.publisherSlotName = publisherSlotName;

        // callDfp returns a promise resolved from the load callback, and sessionStop is chained
        // after it. A rejection or throw at any earlier step goes to handleExceptions.
        prepareSession(SessionAdType.REWARDED)
                .then(this::sessionStart)
                .then(this::cleanLocalVariables)
                .then(this::getAdUnit)
                .then(this::saveAdUnit)
                .then(configurationManager::getMelsalixConfig)
                .then(this::useAdsSoundSettingFrom)
                .then(this::prepareRequestBuilder)
                .then(this::recordAdViewPreparedEvent)
                .then(this::callDfp)
                .then(this::sessionStop)
                .fail(this::handleExceptions);
    }

    /**
     * Requesting Google to show the ad
     */
    public void show() {
        // Requires a prior successful load, because rewardedAd is only set in onAdLoaded. The
        // context must be an Activity for the cast. Each reward item is wrapped in a Reward before
        // reaching the listener.
        rewardedAd.show((Activity) context, rewardItem -> listener.onUserEarnedReward(new Reward(rewardItem)));
    }

    /**
     * Retrieves the ad unit with specified slot name
     *
     * @return A promise providing us with requested Ad unit as parameter in its #done method
     */
    protected Promise<MelsalixAdUnit> getAdUnit() {
        return this.configurationManager.getAdUnit(publisherSlotName);
    }


    @Override
    protected AdManagerAdRequest.Builder getLocalAdRequestBuilder() {
        try {
            return listener.onAdRequestBuild();
        }catch (RuntimeException e) {
            this.callBackException = e;
            throw e;
        }
    }

    @Override
    protected boolean requestGravite(Exception e) {
        // Rewarded ads have no backfill, so this always returns false and handleExceptions always
        // reports the failure.
        return false;
    }



}
