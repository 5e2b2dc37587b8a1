// Stand-in for the Equativ (Smart AdServer) display SDK core (com.smartadserver.android.library), which no registry serves: called members only; it sends no logs and serves no ads.
package com.smartadserver.android.library.coresdkdisplay.components.remotelogger;

import java.util.List;

/** One remote log entry. */
public class SCSRemoteLog {
    public enum LogLevel { DEBUG, INFO, WARNING, ERROR, NONE }

    public final String message;
    public final LogLevel logLevel;
    public final String type;
    public final String stacktrace;
    public final List nodes;

    public SCSRemoteLog(String message, LogLevel logLevel, String type, String stacktrace, List nodes) {
        this.message = message;
        this.logLevel = logLevel;
        this.type = type;
        this.stacktrace = stacktrace;
        this.nodes = nodes;
    }
}
