// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.RemoteReporting;

import org.json.JSONObject;

/** Reports an exception to the error server, when one is configured (the stand-in has none). */
public class HttpExceptionReporter extends HttpReporter implements ExceptionReporter {
    private final String reportingUrl;

    public HttpExceptionReporter(String reportingUrl, String apiKey) {
        super(reportingUrl, apiKey);
        this.reportingUrl = reportingUrl;
    }

    @Override
    public void report(Exception exception) {
        if (reportingUrl == null || reportingUrl.isEmpty()) return;
        try {
            JSONObject json = new JSONObject()
                    .put("app", getAppName())
                    .put("os", getOS())
                    .put("exception", String.valueOf(exception));
            report(json.toString());
        } catch (Exception ignored) {
        }
    }
}
