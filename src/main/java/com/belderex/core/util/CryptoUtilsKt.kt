/*
 * AES-CBC helpers with PKCS5 padding, each run on the IO dispatcher: one builds a key from a
 * string's raw bytes, two encrypt text to Base64 or decrypt it back, and one makes a random
 * 16-byte IV. Every helper catches any Throwable, reports it to Crashlytics and Timber, and
 * returns null, except the IV helper, which returns an empty array.
 */
@file:JvmName("CryptoUtilsKt")

package com.belderex.core.util

import android.util.Base64
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun createKeyFromString(key: String) = withContext(Dispatchers.IO) {
    try {
        // The key length is only checked when a cipher is initialised, and AES needs 16, 24 or 32
        // bytes there.
        SecretKeySpec(key.toByteArray(), "AES")
    } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        Timber.e(e)
        null
    }
}

suspend fun decryptMessage(encodedText: String, iv: ByteArray, key: String) = withContext(Dispatchers.IO) {
    try {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        val secretKey = createKeyFromString(key)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
        // Flag 0 is Base64 DEFAULT, and the IV must be the same one used to encrypt.
        String(cipher.doFinal(Base64.decode(encodedText, 0)))
    } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        Timber.e(e)
        null
    }
}

suspend fun encryptMessage(plainText: String, iv: ByteArray, key: String) = withContext(Dispatchers.IO) {
    try {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        val secretKey = createKeyFromString(key)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv))
        String(Base64.encode(cipher.doFinal(plainText.toByteArray()), 0))
    } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        Timber.e(e)
        null
    }
}

suspend fun generateIv() = withContext(Dispatchers.IO) {
    try {
        ByteArray(16).also { iv ->
            SecureRandom().also { random ->
                random.nextBytes(iv)
            }
        }
    } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        Timber.e(e)
        ByteArray(0)
    }
}
