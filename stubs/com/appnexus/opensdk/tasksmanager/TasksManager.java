// Stand-in for the AppNexus (Xandr) mobile SDK (com.appnexus.opensdk), which no registry here serves: called members only.
package com.appnexus.opensdk.tasksmanager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the SDK's background tasks; telemetry gets its own thread. */
public final class TasksManager {
    private static final TasksManager INSTANCE = new TasksManager();
    private final ExecutorService telemetryThread = Executors.newSingleThreadExecutor();

    private TasksManager() {
    }

    public static TasksManager getInstance() {
        return INSTANCE;
    }

    public void executeOnTelemetryThread(Runnable task) {
        telemetryThread.execute(task);
    }
}
