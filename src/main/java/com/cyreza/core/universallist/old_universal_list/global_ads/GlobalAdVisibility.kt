package com.cyreza.core.universallist.old_universal_list.global_ads

/**
 * Whether a global ad slot takes space and shows: Visible (shown), Hidden (space kept, ad not
 * shown while its toggle is off) or Gone (no ad, no space).
 */
sealed class GlobalAdVisibility {
    object Visible : GlobalAdVisibility()
    object Hidden : GlobalAdVisibility()
    object Gone : GlobalAdVisibility()
}
