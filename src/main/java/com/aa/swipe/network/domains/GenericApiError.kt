/*
 * Holds an API error payload where every field is optional. Two computed properties pull an error
 * code and message out of the details text by substring search instead of JSON parsing.
 */
package com.aa.swipe.network.domains

import kotlinx.serialization.Serializable

@Serializable
data class GenericApiError(
    val resourceName: String? = null,
    val number: String? = null,
    val message: String? = null,
    val messageEN: String? = null,
    val key: String? = null,
    val details: String? = null,
    /**
     * Used to determine whether to show an error to the user.
     */
    val isVisibleToUser: Boolean = false,
) {
    // Details may hold serialized JSON as a string, so values are extracted from it directly
    val errorCodeFromDetails: String
        get() {
            return parseFromDetails(KEY_ERROR_CODE_STRING)
        }

    val errorMessageFromDetails: String
        get() {
            return parseFromDetails(KEY_ERROR_MESSAGE_STRING)
        }

    /**
     * Returns the text between the first match of key and the next double quote. Returns an empty
     * string when details or key is null, the key is absent or no closing quote follows. For
     * example, details {"error_code":"E7"} gives E7.
     */
    fun parseFromDetails(key: String?): String {
        details ?: return ""
        if (key != null && details.contains(key)) {
            val start = details.indexOf(key)
            if (start != -1 && start + key.length < details.length) {
                val end = details.indexOf("\"", start + key.length)
                if (end > start && end < details.length) {
                    return details.substring(start + key.length, end)
                }
            }
        }
        return ""
    }

    companion object {
        /**
         * Each key includes the colon and opening quote, so only string values written with no
         * space after the colon match.
         */
        const val KEY_ERROR_CODE_STRING = "\"error_code\":\""
        const val KEY_ERROR_MESSAGE_STRING = "\"message\":\""
    }
}
