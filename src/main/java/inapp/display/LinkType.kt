package inapp.display

import java.net.URI

/**
 * The kind of link a URL opened from a web message is: http, https, or any other scheme (a deep
 * link into an app).
 */
enum class LinkType {
    HTTP,
    HTTPS,
    DEEP_LINK;

    companion object {
        /**
         * Null when the URL has no scheme or cannot be parsed.
         */
        fun fromUrl(url: String): LinkType? {
            val scheme = runCatching { URI(url.trim()).scheme }.getOrNull() ?: return null
            return when (scheme.lowercase()) {
                "http" -> HTTP
                "https" -> HTTPS
                else -> DEEP_LINK
            }
        }
    }
}
