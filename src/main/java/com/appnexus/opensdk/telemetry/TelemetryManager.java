/*
 * Randomly selects about one in a thousand init calls for telemetry. When selected, it sets up a
 * process-wide session: a random session ID plus one SessionTelemetryData holding the package
 * name, a fixed SDK name and version, and a user agent built from Settings. Events get a
 * System.currentTimeMillis() stamp when built, and runOnTelemetryThread hands work to the
 * TasksManager telemetry thread.
 */
package com.appnexus.opensdk.telemetry;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.appnexus.opensdk.tasksmanager.TasksManager;
import com.appnexus.opensdk.utils.Settings;

import java.util.HashMap;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

public class TelemetryManager {

    /**
     * Session ID kept in a static so the whole process shares it. It becomes a random UUID only
     * while it is empty, so repeated calls keep the first value.
     */
    public static String b = "";
    public static boolean a = false;

    public static TelemetryEvent createTelemetryEvent(TelemetryEventType eventType, HashMap<String, Object> eventData) {
        // Events built without placement details get a placeholder with empty strings and -1 for
        // both numeric fields.
        return createTelemetryEvent(eventType, eventData, new PlacementTelemetryData("", "", -1, -1, ""));
    }

    public static void initTelemetrySession(Context context) {
        if (TextUtils.isEmpty(b)) {
            b = UUID.randomUUID().toString();
        }
        Settings settings = Settings.getSettings();
        UserAgent userAgent = new UserAgent(settings.deviceMake, settings.deviceModel, "Android", Build.VERSION.RELEASE);
        // Session data is created once, and later calls keep the existing instance. The user agent
        // built above is then discarded.
        if (SessionTelemetryData.getInstance() == null) {
            String packageName = null;
            if (context != null) {
                PackageInfo info = null;
                try {
                    info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    packageName = info.packageName;
                } catch (PackageManager.NameNotFoundException e) {
                    // If the lookup fails, packageName stays null and the session is still created
                    // with it.
                    e.printStackTrace();
                }
            }
            Objects.requireNonNull(Settings.getSettings());
            SessionTelemetryData.createInstance(packageName, "mobile-sdk-android", "9.2.0", b, userAgent);
        }
    }

    public static TelemetryEvent createTelemetryEvent(TelemetryEventType eventType, HashMap<String, Object> eventData, PlacementTelemetryData placementTelemetryData) {
        return new TelemetryEvent(eventType, System.currentTimeMillis(), eventData, placementTelemetryData);
    }


    public static void init(Context context) {
        Random random = new Random();
        // nextInt(1000) yields 0 to 999 and only 1 selects, a 1 in 1000 chance. Each init call
        // draws again, so a later call can clear the selection.
        a = random.nextInt(1000) == 1;
        if (a) {
            initTelemetrySession(context);
        }
    }

    public static boolean isSelectedForTracking() {
        return a;
    }

    public static void runOnTelemetryThread(Runnable task) {
        TasksManager.getInstance().executeOnTelemetryThread(task);
    }
}
