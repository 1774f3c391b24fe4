package app.network

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * A server base URL, known to be a valid HTTP or HTTPS URL; toString() gives it back as written.
 */
class BaseUrl private constructor(private val url: String) {
    override fun toString(): String = url

    override fun equals(other: Any?): Boolean = other is BaseUrl && other.url == url

    override fun hashCode(): Int = url.hashCode()

    companion object {
        /** Null when [url] is not an HTTP or HTTPS URL. */
        fun parseOrNull(url: String): BaseUrl? = url.toHttpUrlOrNull()?.let { BaseUrl(url) }
    }
}
