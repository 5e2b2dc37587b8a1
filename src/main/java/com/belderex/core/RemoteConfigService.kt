/*
 * Defines the remote configuration contract that RatePopUpService reads its flags and thresholds
 * through, with typed getters by key, an RxJava Completable for activation and coroutine flows for
 * updates.
 */
package com.belderex.core

import io.reactivex.Completable
import kotlinx.coroutines.flow.MutableSharedFlow

interface RemoteConfigService {

	fun getVersion(): String

	fun fetchConfig()

	fun activate(): Completable

	fun getConfigUpdates(): MutableSharedFlow<Unit>

	fun getBoolean(key: String, default: Boolean): Boolean

	fun getString(key: String, default: String = ""): String

	fun getLong(key: String, default: Long = -1L): Long

	fun getDouble(key: String, default: Double): Double

	fun refresh()

	fun applyDefaults()

	fun clearCache()

	fun getConfigChanges(): MutableSharedFlow<Unit>
}
