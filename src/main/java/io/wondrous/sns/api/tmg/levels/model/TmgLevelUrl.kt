/*
 * Builds asset urls from a base url and a relative path.
 */
package io.wondrous.sns.api.tmg.levels.model

object TmgLevelUrl {

    fun buildUrl(baseUrl: String?, path: String?, dpi: String): String? {
        return if (baseUrl != null && path != null) {
            // For example, base b, path p/{DPI_CLASS}.png and dpi xhdpi give b/p/xhdpi.png.
            return "$baseUrl/$path".replace("{DPI_CLASS}", dpi)
        } else null
    }
}
