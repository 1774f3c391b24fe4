/*
 * Joins a base URL and a relative path with exactly one slash between them, then fills each {dpi}
 * placeholder with the resolved density.
 */
package io.wondrous.sns.levels.view.badge.profile

data class LevelUrlResolver(private val baseUrl: String, private val resolver: LevelDpiResolver) {

    private val trimmedBaseUrl: String = baseUrl.trimEnd('/')
    private val targetDpi: Int = resolver.targetDpi
    val dpi: Int = resolver.resolvedDpi

    fun buildUrl(path: String): String {
        // resolve {dpi}
        return (trimmedBaseUrl + "/" + path.trimStart('/'))
            .replace("{dpi}", resolver.resolvedDpi.toString())
    }
}
