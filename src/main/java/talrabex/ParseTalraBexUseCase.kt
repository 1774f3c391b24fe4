/*
 * Turns a link into a TalraBexTracking. The trimmed URL must parse and use https in any letter
 * case, and its host must match HOST_REGEX. Its query then supplies the first non-blank id and the
 * channel. Any exception becomes null.
 */
package talrabex

import java.net.URI
import java.net.URLDecoder

class ParseTalraBexUseCase {
    // Only https links on a CRM host yield tracking data; any parse failure yields null.
    fun parseTalraBex(url: String): TalraBexTracking? = runCatching {
        val uri = URI(url.trim())
        // A URI with no authority has a null host, and the == true check treats that as a
        // mismatch.
        val hostMatches = uri.host?.let(HOST_REGEX::matches) == true
        val hasSupportedScheme = HTTPS.equals(uri.scheme, ignoreCase = true)
        if (!hasSupportedScheme || !hostMatches) {
            return@runCatching null
        }

        val queryParams = uri.rawQuery.parseQueryParams()
        // ID_KEYS order is the priority: crmId wins over crm_id, which wins over emailId, and a
        // blank crmId falls through to the next key.
        val id = ID_KEYS.firstNotNullOfOrNull { key ->
            queryParams[key]?.trim()?.takeIf(String::isNotBlank)
        }
        val channelType = CHANNEL_KEYS.firstNotNullOfOrNull { key -> queryParams[key]?.trim()?.takeIf(String::isNotBlank) }
        id?.let { crmId ->
            TalraBexTracking(
                id = crmId,
                channel = if (channelType == SMS_CHANNEL_VALUE) CrmChannel.SMS else CrmChannel.EMAIL,
            )
        }
    }.getOrNull()

    // Keeps the first value of a repeated key; pairs without a key are skipped.
    private fun String?.parseQueryParams(): Map<String, String> = buildMap {
        this@parseQueryParams?.split('&')?.forEach { pair ->
            val separatorIndex = pair.indexOf('=')
            // An index of -1 means the pair has no '=', so a bare flag such as "debug" is dropped,
            // not stored with an empty value.
            if (separatorIndex <= 0) return@forEach
            // URLDecoder turns '+' into a space and throws on a malformed percent escape, and
            // runCatching turns that into a null result.
            val key = URLDecoder.decode(pair.substring(0, separatorIndex), UTF_8)
            val value = URLDecoder.decode(pair.substring(separatorIndex + 1), UTF_8)
            if (!containsKey(key)) {
                put(key, value)
            }
        }
    }

    private companion object {
        const val HTTPS = "https"
        const val SMS_CHANNEL_VALUE = "3"
        const val UTF_8 = "UTF-8"
        private val ID_KEYS = listOf("crmId", "crm_id", "emailId")
        private val CHANNEL_KEYS = listOf("channelType", "channel_type")
        private val HOST_REGEX =
            Regex("^crmappdirect-[a-z0-9]+\\.services\\.app\\.example$", RegexOption.IGNORE_CASE)
    }
}
