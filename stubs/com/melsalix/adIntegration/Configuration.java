// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration;

/** The SDK's settings; the stand-in reports to no server. */
public final class Configuration {
    private static String appName = "";

    private Configuration() {
    }

    public static String getAppName() {
        return appName;
    }

    static void setAppName(String name) {
        appName = name;
    }

    public static String getErrorReporterUrl() {
        return "";
    }

    public static String getErrorReporterApiKey() {
        return "";
    }

    public static String getAdexUrl() {
        return "";
    }
}
