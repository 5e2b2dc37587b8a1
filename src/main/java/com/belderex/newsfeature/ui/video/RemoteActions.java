/*
 * Static helper that builds a platform RemoteAction from an icon, title, content description and
 * PendingIntent, passing all four to the constructor unchanged.
 */
package com.belderex.newsfeature.ui.video;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

public abstract class RemoteActions {
    public static RemoteAction createRemoteAction(Icon icon,
                                                  CharSequence title, CharSequence contentDescription, PendingIntent intent) {
        return new RemoteAction(icon, title, contentDescription, intent);
    }
}
