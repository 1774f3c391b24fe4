package io.wondrous.sns.api.tmg.levels.model

/**
 * Responsible for DPI resolution: picks the first supported DPI value that is not lower
 * than [targetDpi], falling back to the highest one.
 */
class TmgLevelDpiResolver(val targetDpi: Int) {

    val dpiValues = intArrayOf(160, 240, 320, 480, 640)

    /**
     * Computed once on first read. For example, targetDpi 300 resolves to 320 and 700 falls back
     * to 640.
     */
    private val resolvedDpiLazy: Lazy<Int> = lazy {
        dpiValues.forEach { dpi ->
            if (targetDpi <= dpi) {
                return@lazy dpi
            }
        }
        640
    }

    val resolvedDpi: Int
        get() = resolvedDpiLazy.value
}
