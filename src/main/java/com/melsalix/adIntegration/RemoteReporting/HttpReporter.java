/*
 * Sends JSON reports by HTTP POST to one fixed URL, with the API key in an X-API-Key header, for
 * subclasses that build the report content. report returns a Promise that settles on the main
 * thread: it resolves on a 2xx status and rejects on an I/O failure or any other status.
 * getAppName and getOS supply app and device details for that content.
 */
package com.melsalix.adIntegration.RemoteReporting;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.valrevik.utilities.logging.Logger;
import com.melsalix.adIntegration.Configuration;
import com.melsalix.adIntegration.exceptions.MelsalixException;
import com.melsalix.androidpromise.Promise;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class HttpReporter {
    private final String reportingUrl;
    private final String apiKey;
    /**
     * One client per reporter instance, reused by every report call.
     */
    private final OkHttpClient client = new OkHttpClient();

    public HttpReporter(String reportingUrl, String apiKey) {
        this.reportingUrl = reportingUrl;
        this.apiKey = apiKey;
    }

    /**
     * Only statuses 200 to 299 count as success; a 404, for example, rejects with a
     * MelsalixException whose message ends in 404.
     */
    private void handleResponse(Promise<Void> promise, Response response) {
        if (response.isSuccessful()) {
            promise.resolve(null);
        } else {
            Logger.e("[HttpReporter] Server returns error: " + response.code());
            promise.reject(new MelsalixException("Report server returns with code: " + response.code()));
        }
    }

    protected String getAppName() {
        return Configuration.getAppName();
    }

    protected String getOS() {
        // Yields a string like "Android 13(SDK 33)", with no space before the parenthesis.
        return "Android " + android.os.Build.VERSION.RELEASE + "(SDK "+ Build.VERSION.SDK_INT + ")";
    }

    protected Promise<Void> report(String contentAsJson) {
        return new Promise<>((promise) -> {
            // Bound to the main looper so both callbacks settle the promise on the main thread
            // rather than on OkHttp's worker thread.
            final Handler handler = new Handler(Looper.getMainLooper());

            final RequestBody body = RequestBody.create(
                   contentAsJson,
                   MediaType.parse("application/json")
           );
            final Request request = new Request.Builder()
                    .url(reportingUrl)
                    .post(body)
                    .header("X-API-Key", apiKey)
                    .build();
            // The call runs asynchronously; the Firebase wrapper records network performance
            // around it.
            FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    handler.post(() -> {
                        Logger.e("[HttpReporter] IOException is thrown while reporting", e);
                        promise.reject(e);
                    });
                }

                @Override
                public void onResponse(final Call call, final Response response) {
                    // The body is closed straight away to release the connection, since only the
                    // status code is read afterwards.
                    response.close();
                    handler.post(() -> handleResponse(promise, response));
                }
            });
        });
    }
}
