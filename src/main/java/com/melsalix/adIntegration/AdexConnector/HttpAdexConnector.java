/*
 * Sends a content URL and advertising ID to the adex as an asynchronous GET request whose outcome
 * is exposed as a Promise. sendContentUrl builds the URL from the configured base plus kv, ifa and
 * ifa_type query parameters. It then enqueues the call through Firebase Performance's OkHttp
 * wrapper so the request is timed. The callback rejects the promise only on transport failure; an
 * HTTP error status is reported remotely and the promise still resolves.
 */
package com.melsalix.adIntegration.AdexConnector;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.melsalix.adIntegration.Configuration;
import com.melsalix.adIntegration.RemoteReporting.ExceptionReporter;
import com.melsalix.adIntegration.RemoteReporting.HttpExceptionReporter;
import com.melsalix.androidpromise.Promise;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpAdexConnector implements AdexConnector {

    /**
     * One OkHttp client per connector, reused for every request so connections and threads are
     * shared.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final ExceptionReporter reporter = new HttpExceptionReporter(Configuration.getErrorReporterUrl(), Configuration.getErrorReporterApiKey());

    private final String adexBaseUrl;

    public HttpAdexConnector(String adexBaseUrl) {
        this.adexBaseUrl = adexBaseUrl;
    }

    private Request buildRequest(String contentUrl, String ifa) throws JSONException {
        return new Request.Builder()
                .url(createAdexUrl(contentUrl, ifa))
                .build();
    }

    private HttpUrl createAdexUrl(String contentUrl, String ifa) throws JSONException {
        // HttpUrl.get throws IllegalArgumentException if the base URL is not a valid http or https
        // URL.
        HttpUrl.Builder urlBuilder = HttpUrl.get(adexBaseUrl).newBuilder();
        JSONObject contentUrlKv = new JSONObject();
        // The content URL is wrapped in a JSON object and sent serialized as the "kv" parameter,
        // e.g. "a" becomes {"valrevik_contenturl":"a"}.
        contentUrlKv.put("valrevik_contenturl", contentUrl);
        urlBuilder.addQueryParameter("kv", contentUrlKv.toString());
        urlBuilder.addQueryParameter("ifa", ifa);
        // Marks the ifa value as an Android advertising ID.
        urlBuilder.addQueryParameter("ifa_type", "aaid");

        return urlBuilder.build();
    }

    private Callback createResponseCallback(Promise<Void> promise) {
        return new Callback() {

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                promise.reject(e);
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                if (!response.isSuccessful()) {
                    reporter.report(new Exception("Adex request was not successful: " + response.code() + " - " + response.message()));
                }
                // Closing the response releases its connection, since the body is never read.
                response.close();
                promise.resolve(null);
            }
        };
    }

    @Override
    public Promise<Void> sendContentUrl(String contentUrl, String ifa) {
        return new Promise<>(promise -> {
            final Request request = buildRequest(contentUrl, ifa);
            FirebasePerfOkHttpClient.enqueue(client.newCall(request), createResponseCallback(promise));
        });
    }
}
