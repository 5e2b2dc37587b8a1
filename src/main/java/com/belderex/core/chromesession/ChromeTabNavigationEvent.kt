/*
 * Maps the integer codes from Custom Tabs navigation callbacks to readable names for logging;
 * getEventName returns null for a code it does not know.
 */
package com.belderex.core.chromesession

// Navigation event codes as passed to CustomTabsCallback.onNavigationEvent.
enum class ChromeTabNavigationEvent(private val code: Int) {
    NAVIGATION_STARTED(1),
    NAVIGATION_FINISHED(2),
    NAVIGATION_FAILED(3),
    NAVIGATION_ABORTED(4),
    TAB_SHOWN(5),
    TAB_HIDDEN(6),
    ;

    companion object {
        private val eventsByCode = entries.associateBy { it.code }

        fun getEventName(value: Int): String? = eventsByCode[value]?.name
    }
}
