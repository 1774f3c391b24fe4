/*
 * Returns true only when the URL contains a silhouette path or one of two fixed thumbnail paths. A
 * null URL gives false.
 */
package app.chat.messaging

/**
 * Flags known placeholder/silhouette image assets.
 */
open class PlaceholderImageFilter : UrlSafetyChecker {
    override fun isSafeUrl(url: String?): Boolean {
        if (url == null) return false
        return url.contains("silhouettes/") ||
            url.contains("images.app.example/mobile/sthumbnail_man80.png") ||
            url.contains("images.app.example/mobile/sthumbnail_woman80.png")
    }

    companion object
}
