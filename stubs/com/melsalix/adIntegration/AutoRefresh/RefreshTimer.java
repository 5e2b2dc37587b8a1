// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.AutoRefresh;

import android.os.Handler;
import android.os.Looper;

/** Runs the refresh after the given time, once per schedule. */
public class RefreshTimer {
    private final Runnable task;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RefreshTimer(Runnable task) {
        this.task = task;
    }

    public void scheduleRefresh(int delayMs) {
        clearScheduledTasks();
        handler.postDelayed(task, delayMs);
    }

    public void clearScheduledTasks() {
        handler.removeCallbacks(task);
    }
}
