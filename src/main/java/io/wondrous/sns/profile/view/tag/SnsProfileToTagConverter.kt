/*
 * Converts profile enum values into Android string resource IDs for display as tags, and returns 0
 * where no text exists. The body-type and ethnicity tag mappers call bodyTypeRes and ethnicityRes,
 * and the body-type result also depends on gender. The formatters and mappers held here are
 * created once per converter instance.
 */
package io.wondrous.sns.profile.view.tag

import android.content.Context

import androidx.annotation.StringRes

import resources.ProfileStrings

import io.wondrous.sns.data.model.BodyType
import io.wondrous.sns.data.model.Ethnicity
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.profile.data.mapper.InterestedInMapper
import io.wondrous.sns.profile.view.utils.LastActiveRelativeTimeFormatter
import io.wondrous.sns.profile.view.utils.SnsLocaleDefaultFormatter
import io.wondrous.sns.profile.view.utils.SnsLocaleFormatter

import sns.profile.view.formatter.SnsHeightDefaultFormatter
import sns.profile.view.formatter.SnsHeightFormatter

/**
 * Both formatters default to new instances of their default implementations when the caller passes
 * none.
 */
class SnsProfileToTagConverter(
    private val context: Context,
    private val languagesFormatter: SnsLocaleFormatter = SnsLocaleDefaultFormatter(),
    private val heightFormatter: SnsHeightFormatter = SnsHeightDefaultFormatter()
) {

    /**
     * Internal visibility lets code in the same module read this instance, which is created once
     * per converter.
     */
    internal val interestedInMapper = InterestedInMapper()
    private val lastActiveRelativeTimeFormatter = LastActiveRelativeTimeFormatter()

    /**
     * Returns a string resource ID for a body type, and only STOCKY looks at gender. For example,
     * (STOCKY, FEMALE) gives the female stocky text and (ATHLETIC, null) gives the athletic text.
     */
    @StringRes
    internal fun bodyTypeRes(value: BodyType, gender: Gender?) = when (value) {
        BodyType.ATHLETIC -> ProfileStrings.sns_profile_body_type_athletic
        BodyType.AVERAGE -> ProfileStrings.sns_profile_body_type_average
        BodyType.SLENDER -> ProfileStrings.sns_profile_body_type_slender
        BodyType.STOCKY -> stockyBodyTypeRes(gender)
        BodyType.MORE_TO_LOVE -> ProfileStrings.sns_profile_body_type_more_to_love
        // No text for any other value
        else -> 0
    }

    @StringRes
    private fun stockyBodyTypeRes(gender: Gender?) = when(gender) {
        Gender.FEMALE -> ProfileStrings.sns_profile_body_type_stocky_female
        // We show a male variant for every gender other than female, and for a missing one
        else -> ProfileStrings.sns_profile_body_type_stocky_male
    }

    /**
     * Maps each listed ethnicity one to one to its string. The fallback of 0 is not a valid
     * Android resource ID, so callers can tell when no text applies.
     */
    @StringRes
    internal fun ethnicityRes(value: Ethnicity) = when (value) {
        Ethnicity.ASIAN -> ProfileStrings.sns_profile_ethnicity_asian
        Ethnicity.WHITE -> ProfileStrings.sns_profile_ethnicity_white
        Ethnicity.LATINO -> ProfileStrings.sns_profile_ethnicity_latino
        Ethnicity.BLACK -> ProfileStrings.sns_profile_ethnicity_black
        Ethnicity.MIDDLE_EASTERN -> ProfileStrings.sns_profile_ethnicity_middle_eastern
        Ethnicity.NATIVE_AMERICAN -> ProfileStrings.sns_profile_ethnicity_native
        Ethnicity.OTHER -> ProfileStrings.sns_profile_ethnicity_other
        // No text for any other value
        else -> 0
    }
}
