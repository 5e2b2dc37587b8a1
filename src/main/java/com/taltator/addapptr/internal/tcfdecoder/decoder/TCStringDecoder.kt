/*
 * Extracts a consent string's last-updated time. It Base64-decodes (URL-safe) the text before the
 * first '.', reads a 36-bit value at bit offset 42 and scales it to a Date. readBits36 joins whole
 * bytes with partial edge bits from the two masking helpers. Any failure is logged and yields
 * null.
 */
package com.taltator.addapptr.internal.tcfdecoder.decoder

import android.util.Base64
import android.util.Log
import com.taltator.addapptr.internal.module.Logger
import java.util.Date

/**
 * TC string decoder.
 */
object TCStringDecoder {
    private const val LAST_UPDATED_OFFSET = 42

    fun getLastUpdated(consentString: String): Date? {
        return try {
            val parts = consentString.split('.')
            val coreSection = parts[0]
            val bytes = Base64.decode(coreSection, Base64.URL_SAFE)
            // the "last updated" field holds deciseconds since the epoch
            val deciseconds = readBits36(bytes, LAST_UPDATED_OFFSET)
            // Multiplying converts deciseconds to milliseconds, e.g. 15 gives Date(1500).
            Date(deciseconds * 100)
        } catch (exception: Exception) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.log(
                    Log.ERROR,
                    Logger.formatMessage(
                        "TCStringDecoder",
                        "Exception encountered when parsing consent string for update timestamp"
                    ),
                    exception
                )
            }
            null
        }
    }

    // Reads a 36-bit big-endian value starting at the given bit offset
    private fun readBits36(buffer: ByteArray, arrayOffset: Int): Long {
        // i is the byte index and j the bit within it; offset 42 gives i = 5, j = 2, k = 6, so the
        // else branch runs with shift 6.
        val i = arrayOffset ushr 3
        val j = arrayOffset % 8
        val k = 8 - j
        return if (k < 4) {
            val upper = ((unsafeReadLsb(buffer[i], j, k).toLong() and 0xFFL) shl 28) or
                    ((buffer[i + 1].toLong() and 0xFFL) shl (j + 20)) or
                    ((buffer[i + 2].toLong() and 0xFFL) shl (j + 12)) or
                    ((buffer[i + 3].toLong() and 0xFFL) shl (j + 4))
            val middle = buffer[i + 4].toLong() and 0xFFL
            val shift = j - 4
            (unsafeReadMsb(buffer[i + 5], 0, shift).toLong() and 0xFFL) or (upper or (middle shl shift))
        } else {
            val upper = ((unsafeReadLsb(buffer[i], j, k).toLong() and 0xFFL) shl 28) or
                    ((buffer[i + 1].toLong() and 0xFFL) shl (j + 20)) or
                    ((buffer[i + 2].toLong() and 0xFFL) shl (j + 12))
            val middle = buffer[i + 3].toLong() and 0xFFL
            val shift = j + 4
            (unsafeReadMsb(buffer[i + 4], 0, shift).toLong() and 0xFFL) or (upper or (middle shl shift))
        }
    }

    /**
     * Keeps the low length bits, shifted left by doffset; length 0 returns the byte unchanged.
     */
    private fun unsafeReadLsb(from: Byte, doffset: Int, length: Int) = if (length == 0) {
        from
    } else {
        ((from.toInt() and ((1 shl length) - 1)) shl doffset).toByte()
    }

    /**
     * Returns length bits starting offset bits below the top, right-aligned.
     */
    private fun unsafeReadMsb(from: Byte, offset: Int, length: Int) =
        if (length == 0) {
            0.toByte()
        } else {
            ((from.toInt() ushr (8 - length - offset)) and ((1 shl length) - 1)).toByte()
        }
}
