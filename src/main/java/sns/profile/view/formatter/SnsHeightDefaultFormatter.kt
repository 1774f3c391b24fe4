/*
 * Formats a height stored in millimeters as centimeters or as feet and inches. formatHeight reads
 * UnitLocale.default on every call to pick the unit system, then fills a ProfileStrings format
 * resource.
 */
package sns.profile.view.formatter

import android.content.Context
import resources.ProfileStrings
import io.wondrous.sns.profile.view.utils.UnitLocale
import io.wondrous.sns.util.HeightUnit
import kotlin.math.roundToInt

open class SnsHeightDefaultFormatter : SnsHeightFormatter {

    fun formatMetricHeight(context: Context, heightMm: Int): String {
        val heightCm = HeightUnit.MILLIMETERS.toCentimeters(heightMm)
        return context.getString(ProfileStrings.sns_profile_height_metric_display, heightCm)
    }

    fun formatImperialHeight(context: Context, heightMm: Int): String {
        val heightIn = HeightUnit.MILLIMETERS.toInches(heightMm).roundToInt()
        // Total inches are rounded before the split, so the remainder is a whole number below 12;
        // for example, 71 inches gives 5 feet and 11 inches.
        val heightFt = heightIn / 12
        val heightRemainingIn = heightIn % 12
        return context.getString(ProfileStrings.sns_profile_height_imperial_display, heightFt, heightRemainingIn)
    }

    override fun formatHeight(context: Context, heightMm: Int): CharSequence? = when (UnitLocale.default) {
        // The when lists both UnitLocale cases with no else, so it covers every unit system the
        // code can return.
        UnitLocale.Metric -> formatMetricHeight(context, heightMm)
        UnitLocale.Imperial -> formatImperialHeight(context, heightMm)
    }


}
