// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.ReportingSession;

import android.os.SystemClock;
import java.util.ArrayList;
import java.util.List;

/** Records the events of one ad load with the time since its start. */
public class RelativeTimeSession {
    private final SessionAdType adType;
    private long startedAt = -1;
    private long stoppedAt = -1;
    private final List<String> events = new ArrayList<>();

    public RelativeTimeSession(SessionAdType adType) {
        this.adType = adType;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
        stoppedAt = -1;
    }

    public void stop() {
        if (startedAt >= 0 && stoppedAt < 0) stoppedAt = SystemClock.elapsedRealtime();
    }

    public void recordEvent(ReportingEvent event) {
        long at = startedAt < 0 ? 0 : SystemClock.elapsedRealtime() - startedAt;
        events.add(at + "ms " + event.getName());
    }

    public int getServedInMs() {
        if (startedAt < 0) return 0;
        long end = stoppedAt < 0 ? SystemClock.elapsedRealtime() : stoppedAt;
        return (int) (end - startedAt);
    }

    public List<String> getEvents() {
        return events;
    }
}
