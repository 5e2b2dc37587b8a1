// Stand-in for the Sourcepoint consent library (com.sourcepoint.cmplibrary), which no registry serves: called members only.
// It asks for GDPR consent with a plain accept/reject view and stores the answer the way a CMP does (IABTCF_* preferences).
package com.sourcepoint.cmplibrary.creation.delegate

import android.app.Activity
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.model.exposed.SpConfig

class SpConsentLibBuilder {
    private var activity: Activity? = null
    private var client: SpClient? = null
    private var config: SpConfig? = null

    fun setActivity(value: Activity) = apply { activity = value }
    fun setSpClient(value: SpClient) = apply { client = value }
    fun setSpConfig(value: SpConfig) = apply { config = value }

    fun build(): SpConsentLib = SpConsentLib(
        requireNotNull(activity) { "activity not set" },
        requireNotNull(client) { "SpClient not set" },
        requireNotNull(config) { "SpConfig not set" },
    )
}

/** Builds the library on first use. */
class ConsentLibDelegate(private val block: SpConsentLibBuilder.() -> Unit) : Lazy<SpConsentLib> {
    private var lib: SpConsentLib? = null

    override val value: SpConsentLib
        get() = lib ?: SpConsentLibBuilder().apply(block).build().also { lib = it }

    override fun isInitialized(): Boolean = lib != null
}

fun spConsentLibLazy(block: SpConsentLibBuilder.() -> Unit): Lazy<SpConsentLib> = ConsentLibDelegate(block)
