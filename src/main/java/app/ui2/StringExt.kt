/*
 * Parsing checks that report failure as false or null instead of throwing.
 */
package app.ui2

import java.net.URL
import java.util.UUID

fun String.isValidUrl(): Boolean {
        return try {
            URL(this)
            true
        } catch (_: Exception) {
            false
        }
    }

fun String.parseUuidOrNull(): UUID? = runCatching { UUID.fromString(this) }.getOrNull()
