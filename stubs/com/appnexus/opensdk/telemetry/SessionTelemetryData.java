// Stand-in for the AppNexus (Xandr) mobile SDK (com.appnexus.opensdk), which no registry here serves: called members only.
package com.appnexus.opensdk.telemetry;

/** The telemetry session of this app run. */
public final class SessionTelemetryData {
    private static SessionTelemetryData instance;
    public final String packageName;
    public final String sdkName;
    public final String sdkVersion;
    public final String sessionId;
    public final UserAgent userAgent;

    private SessionTelemetryData(String packageName, String sdkName, String sdkVersion, String sessionId, UserAgent userAgent) {
        this.packageName = packageName;
        this.sdkName = sdkName;
        this.sdkVersion = sdkVersion;
        this.sessionId = sessionId;
        this.userAgent = userAgent;
    }

    public static SessionTelemetryData getInstance() {
        return instance;
    }

    public static synchronized void createInstance(String packageName, String sdkName, String sdkVersion, String sessionId, UserAgent userAgent) {
        instance = new SessionTelemetryData(packageName, sdkName, sdkVersion, sessionId, userAgent);
    }
}
