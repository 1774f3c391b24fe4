/*
 * Derives a device identifier by MD5-hashing the Android secure settings ID and formatting the 32
 * hex digits as a UUID string. getDeviceId reads the setting and passes it to hashToUuid. It
 * returns null when the setting is missing or blank, or when reading or hashing fails. Any
 * exception that hashToUuid does not absorb reaches the catch block, which logs it. The digest and
 * regex are built lazily once per instance and reused by every call.
 */
package app.deviceid

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import logging.Logger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

class AndroidDeviceIdProvider : DeviceIdProvider {
    private val TAG = "SwipeApplication"
    private val digest by lazy { MessageDigest.getInstance("MD5") }
    /**
     * Splits a 32-character hex string into groups of 8, 4, 4, 4 and 12 characters, which the
     * replacement joins with hyphens.
     */
    private val regex by lazy { Regex("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})") }

    @SuppressLint("HardwareIds")
    override fun getDeviceId(context: Context): String? {
        return try {
            val androidId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID,
            )
            androidId?.hashToUuid()
        } catch (e: Exception) {
            Logger.logException(TAG, e, "Unable to retrieve Settings.Secure.ANDROID_ID from ContentResolver")
            return null
        }
    }

    // MD5-hashes the string and formats the hex digest as a UUID; null for blank input or on failure.
    private fun String.hashToUuid(): String? {
        return if (isBlank()) {
            null
        } else try {
            // The MessageDigest instance is shared across calls, so it is reset to discard any
            // partial input before hashing.
            digest.reset()
            // Each byte is masked to 0..255 and OR-ed with 0x100 so substring(1, 3) always yields
            // two hex digits, e.g. 0x0A becomes "10a" and then "0a". The 16 bytes give 32
            // characters.
            digest.digest(toByteArray())
                .fold(StringBuffer()) { sb, it -> sb.append(Integer.toHexString(it.toInt() and 0xFF or 0x100).substring(1, 3)) }
                .let { sb -> regex.replace(sb.toString(), REGEX_REPLACE) }
                .let { UUID.fromString(it).toString() }
        } catch (e: NoSuchAlgorithmException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    companion object {
        private const val REGEX_REPLACE = "\$1-\$2-\$3-\$4-\$5"
    }
}
