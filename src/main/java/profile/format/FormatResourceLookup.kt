/*
 * Maps a localization key to an Android string resource ID through a fixed one-entry table.
 */
package profile.format

import com.aa.swipe.R

/**
 * Maps [FormatTemplate.localizationKey] to Android string resource IDs.
 */
object FormatResourceLookup {
    const val MARITAL_TIMING_KEY = "marital_timing"

    private val formatResByKey = mapOf(
        MARITAL_TIMING_KEY to R.string.profile_format_marital_timing
    )

    /**
     * Null or unregistered keys both return null.
     */
    fun findResId(localizationKey: String?): Int? = localizationKey?.let { formatResByKey[it] }
}
