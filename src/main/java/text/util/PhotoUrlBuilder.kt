/*
 * Builds a cropped photo URL: null or empty input gives null, paths not starting with http get a
 * fixed prefix, and any query is replaced.
 */
package text.util

object PhotoUrlBuilder {

    fun buildPhotoUrl(url: String?, cropHeight: Int): String? {
        return url
            ?.takeIf { it.isNotEmpty() }
            ?.let { rawUrl ->
                val baseUrl = if (rawUrl.startsWith("http")) {
                    rawUrl
                } else {
                    "https://photos.example/photos/$rawUrl"
                }
                // For example, "a.jpg?x=1" with height 100 ends as "a.jpg?cr=2&h=100".
                val cleanBaseUrl = if (baseUrl.contains('?')) {
                    baseUrl.substring(0, baseUrl.indexOf('?'))
                } else {
                    baseUrl
                }
                "$cleanBaseUrl?cr=2&h=$cropHeight"
            }
    }
}
