/*
 * Localizes religion and denomination profile settings: each option whose value appears in a fixed
 * table gets its text and name replaced by a string resource, and the setting's title is resolved
 * to a resource id. The title depends on the setting id, with religion delegating to an injected
 * ResIdProvider and denomination using a generic resource. Any other setting is returned unchanged
 * as the same instance.
 */
package app.profile2

import android.content.Context
import com.aa.swipe.R
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import profile.format.FutureVisionAttribute

class ProfileSettingTranslator(
    private val context: Context,
    private val getReligionAttributeTitleUseCase: ResIdProvider
) {

    /**
     * Returns a copy rather than mutating the input, and the options list is rebuilt in its
     * original order.
     */
    fun translateSettings(setting: ProfileSetting): ProfileSetting {
        if ((setting.id == FutureVisionAttribute.RELIGION.id) ||
            (setting.id == FutureVisionAttribute.DENOMINATION.id)
        ) {
            val translatedOptions = setting.options.map { option ->
                val resourceId = TRANSLATIONS[option.value]
                // For example, an option with value 284 gets text and name both set to the same
                // localized string, while a value missing from the table, such as 291, is kept as
                // it is.
                if (resourceId != null) {
                    val translatedText = context.getString(resourceId)
                    option.copy(
                        text = translatedText,
                        name = translatedText
                    )
                } else {
                    option
                }
            }
            // The title is looked up even if no option matched, so both handled settings always
            // get a localized title.
            val translatedTitle = context.getString(
                getTitleResId(setting.id)
            )
            return setting.copy(
                text = translatedTitle,
                options = translatedOptions,
            )
        } else {
            return setting
        }
    }

    /**
     * Only the religion id reaches the provider; any other id, including denomination, falls back
     * to the generic setting resource.
     */
    fun getTitleResId(settingId: Int): Int {
        return if (settingId == FutureVisionAttribute.RELIGION.id) {
            getReligionAttributeTitleUseCase()
        } else {
            R.string.profile_setting
        }
    }

    companion object {
        /**
         * Keys are option values, and several keys share one resource, so distinct values such as
         * 296 and 2074 show identical text.
         */
        private val TRANSLATIONS = mapOf(
            284 to R.string.profile_setting_religion_state_atheist,
            285 to R.string.profile_setting_religion_state_christian,
            286 to R.string.profile_setting_religion_state_buddhist,
            287 to R.string.profile_setting_religion_state_jewish,
            288 to R.string.profile_setting_religion_state_spiritual,
            289 to R.string.profile_setting_religion_state_muslim,
            290 to R.string.profile_setting_religion_state_catholic,
            292 to R.string.profile_setting_religion_state_hindu,
            293 to R.string.profile_setting_religion_state_protestant,
            294 to R.string.profile_setting_religion_state_agnostic,
            295 to R.string.profile_setting_religion_state_mormon,
            296 to R.string.profile_setting_religion_state_other,
            1578 to R.string.profile_setting_religion_other_states_orthodox,
            4878 to R.string.profile_setting_religion_other_states_no,
            2060 to R.string.profile_setting_religion_states_sikh,
            2061 to R.string.profile_setting_religion_states_jain,
            2062 to R.string.profile_setting_religion_states_shinto,
            2063 to R.string.profile_setting_religion_states_taoist,
            2064 to R.string.profile_setting_religion_states_zoroastrian,
            2065 to R.string.profile_setting_religion_states_wiccan,
            2066 to R.string.profile_setting_religion_awakened_states_kabbalah,
            2067 to R.string.profile_setting_religion_awakened_states_kemetic_orthodoxy,
            2068 to R.string.profile_setting_religion_awakened_states_quranic_guidance,
            2069 to R.string.profile_setting_religion_awakened_states_paganism,
            2070 to R.string.profile_setting_religion_awakened_states_kemeticism,
            2071 to R.string.profile_setting_religion_other_states_baha,
            2072 to R.string.profile_setting_religion_awakened_states_hermetics,
            2073 to R.string.profile_setting_religion_awakened_states_druid,
            2074 to R.string.profile_setting_religion_state_other,
            5250 to R.string.profile_setting_religion_state_atheist,
            5251 to R.string.profile_setting_religion_state_mormon,
            5263 to R.string.profile_setting_religion_awakened_states_esoteric
        )
    }
}
