/*
 * Replaces the labels of denomination filter options with localized strings and returns a copy of
 * the filters. Each option value of the denomination filter is parsed as an integer and looked up
 * in TRANSLATIONS. A match becomes the option's label through Context.getString. Other filters,
 * and options with no matching key, are kept unchanged.
 */
package com.aa.swipe.advancedfilters.domain

import android.content.Context
import com.aa.swipe.R
import app.filter.AdvancedFilters
import profile.format.FutureVisionAttribute

class FilterTranslator(
    private val context: Context,
) {
    fun translateDenominations(filters: AdvancedFilters): AdvancedFilters {
        val updatedFilters = filters.filters.map { filter ->
            if (filter.settingId == FutureVisionAttribute.DENOMINATION.id) {
                val updatedOptions = filter.options.map { option ->
                    val translationId = option.value.toIntOrNull()?.let { TRANSLATIONS[it] }
                    if (translationId != null) {
                        option.copy(label = context.getString(translationId))
                    } else {
                        option
                    }
                }
                filter.copy(options = updatedOptions)
            } else {
                filter
            }
        }

        // Only the filters list is replaced in the copy; every other field of the input carries
        // over.
        return filters.copy(filters = updatedFilters)
    }

    companion object {
        /**
         * Keys are option values parsed as Int, and each value is passed directly to
         * Context.getString.
         */
        private val TRANSLATIONS = mapOf(
            2060 to R.string.filter_denomination_option_adventist,
            2061 to R.string.filter_denomination_option_bap,
            2062 to R.string.filter_denomination_option_bahai,
            2063 to R.string.filter_denomination_option_cath,
            2064 to R.string.filter_denomination_option_chr,
            2065 to R.string.filter_denomination_option_chris,
            2066 to R.string.filter_denomination_option_episcopal,
            2067 to R.string.filter_denomination_option_hindu,
            2068 to R.string.filter_denomination_option_jewish,
            2069 to R.string.filter_denomination_option_lds,
            2070 to R.string.filter_denomination_option_metod,
            2071 to R.string.filter_denomination_option_muslim,
            2072 to R.string.filter_denomination_option_greek_ortho,
            2073 to R.string.filter_denomination_option_ortho,
            2074 to R.string.filter_denomination_option_unknown,
            5250 to R.string.denomination_hindu_vaishya_option,
            5251 to R.string.denomination_protestant_option,
            5263 to 2131952394,
        )
    }
}
