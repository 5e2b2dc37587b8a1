package com.smartadserver.android.library.coresdkdisplay.components.remotelogger;

import java.util.List;

/**
 * Logs built by a are of the type d sends, and both methods also take a separate error list.
 */
public interface SCSRemoteLoggerInterface {

    /**
     * Set the tag for remote logging
     */
    void setTag(String tag);

    /**
     * Set the log level accepted for remote logging
     */
    void setLogLevel(SCSRemoteLog.LogLevel logLevel);

    /**
     * Send a list of log
     *
     * @param logs logs to be sent to server
     * @param errors list of error messages to be added in the JSON body
     */
    void sendLogs(final SCSRemoteLog logs, List errors);

    /**
     * Set the boundaries that will be kept
     *
     * @param nullablePlacementId in which placement the log was sent
     * @param nullableSiteId in which site the log was sent
     * @param nullableFormatId in which format the log was sent
     * @param nullableNetworkId in which network the log was sent
     */
    void setBounds(Integer nullablePlacementId, Integer nullableSiteId, Integer nullableFormatId, Integer nullableNetworkId);

    /**
     * Create a remote log with the given parameter
     *
     * @param excId in which component the error was raised
     * @param logLevel log priority
     * @param message log message
     * @param stacktrace stacktrace linked to the log
     * @return a well-constructed Log
     */
    SCSRemoteLog createLog(final String excId, final SCSRemoteLog.LogLevel logLevel, final String message, final String stacktrace, List errors);
}
