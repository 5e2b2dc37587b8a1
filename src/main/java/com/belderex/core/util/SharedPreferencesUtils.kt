/*
 * Turns single SharedPreferences keys into observable SharedPreferencesLiveData values, with one
 * extension function per preference type. Each function returns an anonymous subclass whose only
 * job is to pick the typed getter used to read the key. When the key is absent, that getter
 * returns defValue. The nullable String and Set variants may therefore yield null if null was
 * given as the default.
 */
package com.belderex.core.util

import android.content.SharedPreferences
import com.belderex.core.storages.preferences.SharedPreferencesLiveData

fun SharedPreferences.getIntLiveData(key: String, defValue: Int): SharedPreferencesLiveData<Int> {
	return object : SharedPreferencesLiveData<Int>(this, key, defValue) {
		/**
		 * Android's typed getters throw ClassCastException when the key holds a value of another
		 * type, and the same holds for each sibling below.
		 */
		override fun getSharedPrefsValue(key: String, defValue: Int): Int {
			return sharedPrefs.getInt(key, defValue)
		}
	}
}

fun SharedPreferences.getStringLiveData(key: String, defValue: String?): SharedPreferencesLiveData<String?> {
	return object : SharedPreferencesLiveData<String?>(this, key, defValue) {
		override fun getSharedPrefsValue(key: String, defValue: String?): String? {
			return sharedPrefs.getString(key, defValue)
		}
	}
}

fun SharedPreferences.getBooleanLiveData(key: String, defValue: Boolean): SharedPreferencesLiveData<Boolean> {
	return object : SharedPreferencesLiveData<Boolean>(this, key, defValue) {
		override fun getSharedPrefsValue(key: String, defValue: Boolean): Boolean {
			return sharedPrefs.getBoolean(key, defValue)
		}
	}
}

fun SharedPreferences.getFloatLiveData(key: String, defValue: Float): SharedPreferencesLiveData<Float> {
	return object : SharedPreferencesLiveData<Float>(this, key, defValue) {
		override fun getSharedPrefsValue(key: String, defValue: Float): Float {
			return sharedPrefs.getFloat(key, defValue)
		}
	}
}

fun SharedPreferences.getLongLiveData(key: String, defValue: Long): SharedPreferencesLiveData<Long> {
	return object : SharedPreferencesLiveData<Long>(this, key, defValue) {
		override fun getSharedPrefsValue(key: String, defValue: Long): Long {
			return sharedPrefs.getLong(key, defValue)
		}
	}
}

fun SharedPreferences.getStringSetLiveData(key: String, defValue: Set<String>?): SharedPreferencesLiveData<Set<String>?> {
	return object : SharedPreferencesLiveData<Set<String>?>(this, key, defValue) {
		/**
		 * The nullable type lets callers pass null as the default, so an absent key reads as null
		 * rather than an empty set.
		 */
		override fun getSharedPrefsValue(key: String, defValue: Set<String>?): Set<String>? {
			return sharedPrefs.getStringSet(key, defValue)
		}
	}
}
