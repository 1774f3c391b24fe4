/*
 * Turns a route into a file URI under a build directory, keeping any query or fragment.
 */
package app.model

import java.nio.file.Path

// Resolves the route inside buildDir; routes escaping the build directory yield null.
fun buildFileUri(buildDir: Path?, targetRoute: String?): String? {
    if (buildDir == null || targetRoute.isNullOrBlank()) return null

    // The first '#' or '?' splits the route, so "a/b.html?x=1#y" gives path "a/b.html" and suffix
    // "?x=1#y".
    val index = targetRoute.indexOfAny(charArrayOf('#', '?'))
    val routePath = if (index >= 0) targetRoute.substring(0, index) else targetRoute
    val suffix = if (index >= 0) targetRoute.substring(index) else ""

    val normalizedBuildDir = buildDir.normalize()
    val target =
        runCatching {
            // Leading slashes are trimmed so the route resolves beneath the build directory
            // instead of replacing it, and a path that fails to resolve becomes null.
            normalizedBuildDir.resolve(routePath.trimStart('/', '\\')).normalize()
        }.getOrNull() ?: return null

    if (!target.startsWith(normalizedBuildDir)) return null
    return target.toUri().toString() + suffix
}
