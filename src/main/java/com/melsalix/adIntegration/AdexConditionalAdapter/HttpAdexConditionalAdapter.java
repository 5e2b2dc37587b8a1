/*
 * Forwards an ad request's content URL and the device advertising ID to the adex, but only if
 * three checks pass on a background thread: the URL is non-empty, the consent evaluator allows
 * sending, and the advertising ID info was read with limit-ad-tracking off. The advertising ID
 * lookup runs off the calling thread because the Play services client blocks and may not run on
 * the main thread. Lookup failures become null, which blocks the send.
 */
package com.melsalix.adIntegration.AdexConditionalAdapter;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.valrevik.utilities.logging.Logger;
import com.melsalix.adIntegration.AdexConnector.HttpAdexConnector;
import com.melsalix.adIntegration.Configuration;
import com.melsalix.adIntegration.RemoteReporting.ExceptionReporter;
import com.melsalix.adIntegration.RemoteReporting.HttpExceptionReporter;

import java.io.IOException;

/**
 * The only responsibility of this class is to send the content URL to the HTTP adex.
 * It only does so when the consent allows it and ad tracking is not limited.
 */
public class HttpAdexConditionalAdapter {

    private final AdexConsentEvaluator adexConsentEvaluator;
    private final HttpAdexConnector httpAdexConnector;
    private final Context context;
    private final ExceptionReporter reporter = new HttpExceptionReporter(Configuration.getErrorReporterUrl(), Configuration.getErrorReporterApiKey());

    public HttpAdexConditionalAdapter(Context context, AdexConsentEvaluator adexConsentEvaluator) {
        this.adexConsentEvaluator = adexConsentEvaluator;
        this.httpAdexConnector = new HttpAdexConnector(Configuration.getAdexUrl());
        this.context = context;
    }

    /**
     * Returns null on any failure. IO and missing Play services errors are only logged, while any
     * other exception is also sent to the remote reporter.
     */
    private AdvertisingIdClient.Info getAdInfo() {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
        } catch (IOException e) {
            Logger.e("[HttpAdexConditionalAdapter] IOException is thrown while get ad information ", e);
        } catch (GooglePlayServicesNotAvailableException e) {
            Logger.e("[HttpAdexConditionalAdapter] GooglePlayServicesNotAvailableException is thrown while get ad information ", e);
        } catch (Exception e) {
            Logger.e("[HttpAdexConditionalAdapter] Exception is thrown while get ad information ", e);
            reporter.report(e);
        }
        return null;
    }

    public void sendContentUrl(AdManagerAdRequest adManagerAdRequest) {
        // Runs the checks and the send on AsyncTask's executor, so the call returns at once and
        // passes no result or error back to the caller.
        AsyncTask.execute(() -> {
            String contentUrl = adManagerAdRequest.getContentUrl();
            AdvertisingIdClient.Info adInfo = getAdInfo();
            boolean hasContentUrl = contentUrl != null && !contentUrl.isEmpty();
            // A null info counts as not allowed, and this null check is what makes adInfo.getId()
            // below safe.
            boolean userAllowPersonalisedAds = adInfo != null && !adInfo.isLimitAdTrackingEnabled();
            if (hasContentUrl && adexConsentEvaluator.canWeSendToTheAdex() && userAllowPersonalisedAds) {
                httpAdexConnector.sendContentUrl(contentUrl, adInfo.getId());
            }
        });
    }
}
