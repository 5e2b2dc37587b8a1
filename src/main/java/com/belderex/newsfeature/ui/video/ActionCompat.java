/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.belderex.newsfeature.ui.video;

public abstract class ActionCompat {
}
