/*
 * Plain holder for a mutable action string, set at construction, that subclasses can extend.
 */
package com.belderex.newsfeature.ui.video

open class Payload(action: String) {
    var payloadAction: String = action
}
