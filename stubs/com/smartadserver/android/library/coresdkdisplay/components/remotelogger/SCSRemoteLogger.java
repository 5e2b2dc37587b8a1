// Stand-in for the Equativ (Smart AdServer) display SDK core (com.smartadserver.android.library), which no registry serves: called members only; it sends no logs and serves no ads.
package com.smartadserver.android.library.coresdkdisplay.components.remotelogger;

import android.util.Log;
import java.util.List;

/** Would post logs to the given endpoint; the stand-in writes them to logcat only. */
public class SCSRemoteLogger implements SCSRemoteLoggerInterface {
    private final String endPoint;
    private String tag;
    private SCSRemoteLog.LogLevel logLevel = SCSRemoteLog.LogLevel.NONE;

    public SCSRemoteLogger(String endPoint, String tag) {
        this.endPoint = endPoint;
        this.tag = tag;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void setLogLevel(SCSRemoteLog.LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public void sendLogs(SCSRemoteLog logs, List errors) {
        Log.d("SCSRemoteLogger", tag + ": " + logs.message);
    }

    @Override
    public void setBounds(Integer placementId, Integer siteId, Integer formatId, Integer networkId) {
    }

    @Override
    public SCSRemoteLog createLog(String excId, SCSRemoteLog.LogLevel logLevel, String message, String stacktrace, List errors) {
        if (this.logLevel == SCSRemoteLog.LogLevel.NONE || logLevel.ordinal() < this.logLevel.ordinal()) return null;
        return new SCSRemoteLog(excId, logLevel, message, stacktrace, errors);
    }
}
