/*
 * Holds every argument for one WidgetHeaderKt.WidgetHeader call, so the call can be passed around
 * as a two-argument function and run later. The constructor captures the modifier, context, four
 * flags, two actions, widget type, text and three ints. invoke casts its first argument to a
 * Composer and replays the call with the captured values.
 */
package com.belderex.ui.composables.common;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.GlanceModifier;
import androidx.glance.action.Action;

import com.belderex.ui.composables.WidgetType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WidgetHeaderContent implements Function2 {
    public final GlanceModifier glanceModifier;
    public final Context context;
    public final String subtitle;
    public final int minWidth;
    public final int minHeight;
    public final int iconResId;
    public final boolean showBack;
    public final boolean showSearch;
    public final boolean showShare;
    public final boolean showMenu;
    public final Action leftAction;
    public final Action rightAction;
    public final WidgetType widgetType;
    public final String title;

    /**
     * Parameter order differs from field order. The booleans, actions and widget type come before
     * title and subtitle, and the three ints come last, so positional callers must follow this
     * list.
     */
    public WidgetHeaderContent(GlanceModifier glanceModifier, Context context, boolean showBack, boolean showSearch, boolean showShare, boolean showMenu, Action leftAction, Action rightAction, WidgetType widgetType, String title, String subtitle, int minWidth, int minHeight, int iconResId) {
        this.glanceModifier = glanceModifier;
        this.context = context;
        this.showBack = showBack;
        this.showSearch = showSearch;
        this.showShare = showShare;
        this.showMenu = showMenu;
        this.leftAction = leftAction;
        this.rightAction = rightAction;
        this.widgetType = widgetType;
        this.title = title;
        this.subtitle = subtitle;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.iconResId = iconResId;
    }

    /**
     * Function2 is untyped here. A non-Composer obj throws ClassCastException; obj2 is not read.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments go in WidgetHeader's order: the Composer comes after subtitle, and the three
        // ints follow it. minWidth is ORed with 1 before updateChangedFlags, so its lowest bit is
        // always set (40 becomes 41). minHeight goes through updateChangedFlags unchanged, and
        // iconResId is passed as is.
        WidgetHeaderKt.WidgetHeader(
                this.glanceModifier,
                this.context,
                this.showBack,
                this.showSearch,
                this.showShare,
                this.showMenu,
                this.leftAction,
                this.rightAction,
                this.widgetType,
                this.title,
                this.subtitle,
                (Composer) obj,
                RecomposeScopeImplKt.updateChangedFlags(this.minWidth | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.minHeight),
                this.iconResId);
        // WidgetHeader's own result is not passed on; the function always yields Unit.
        return Unit.INSTANCE;
    }
}
