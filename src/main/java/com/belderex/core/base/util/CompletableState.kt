/*
 * Declares a class with nothing but an empty companion object.
 */
package com.belderex.core.base.util

class CompletableState {
    companion object
}
