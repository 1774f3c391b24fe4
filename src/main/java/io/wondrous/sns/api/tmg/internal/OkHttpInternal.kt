/*
 * Finds OkHttp's user agent string by reflection. It tries a static method first, then static
 * fields on internal classes, and falls back to "okhttp/???" when none of them works.
 */
package io.wondrous.sns.api.tmg.internal

internal object OkHttpInternal {

    /**
     * Computed once on first access; each lookup returns null on any failure, so the next one is
     * tried.
     */
    val userAgent: String by lazy {
        readStaticMethod("okhttp3.internal.Version", "userAgent")
            ?: readStaticField("okhttp3.internal.Version", "userAgent")
            ?: readStaticField("okhttp3.internal.Util", "userAgent")
            ?: "okhttp/???"
    }

    @Suppress("SameParameterValue")
    private fun readStaticField(className: String, fieldName: String) = try {
        Class.forName(className)
            .getField(fieldName)
            .apply { isAccessible = true }
            .get(null)
            ?.toString()
    } catch (_: Throwable) {
        null
    }

    @Suppress("SameParameterValue")
    private fun readStaticMethod(className: String, methodName: String) = try {
        Class.forName(className)
            .getMethod(methodName)
            .invoke(null)
            ?.toString()
    } catch (_: Throwable) {
        null
    }
}
