/*
 * Base for mute choices: subclasses supply a title and an expiry, while label stays null and
 * iconRes uses the shared drawable unless a subclass overrides them.
 */
package com.belderex.homefeature.settings

import com.belderex.homefeature.R

abstract class MuteOption {
    abstract val _titleRes: Int
    abstract val _expirySeconds: Long
    private var _label: String? = null
    open val label get() = _label
    private val _iconRes = R.drawable.M
    open val iconRes get() = _iconRes
    val titleRes get() = _titleRes
    val expirySeconds get() = _expirySeconds
}
