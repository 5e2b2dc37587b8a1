/*
 * Namespace for video constants; the nested Events object declares no members.
 */
package com.belderex.newsfeature.util

object VideoConstants {
    object Events
}
