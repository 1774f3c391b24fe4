package settings

import app.corevalues.selection.CoreValueModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

/**
 * Prepares profile settings fetched from the server. No file held it. The option id is @Transient and
 * comes back as -1, so each caller passes a fetched setting through [log] before reading option ids,
 * just as ShowUserAttributesViewModel and ShowProfileFiltersViewModel do with assignOptionIndices.
 */
object ProfileSettingLogger {

    /**
     * Overwrites each option id with its position in the list, e.g. three options get ids 0, 1 and 2.
     */
    fun log(setting: ProfileSetting) {
        setting.options.forEachIndexed { index, option ->
            option.id = index
        }
    }

    /**
     * One unselected, enabled core value per option, mapped as PreferenceSettingsMapper builds them:
     * a null value gives id 0, the name falls back to the text, and a blank url gives no image.
     */
    fun toCoreValues(options: List<ProfileSettingOption>): List<CoreValueModel> =
        options.map { option ->
            CoreValueModel(
                id = option.value ?: 0,
                name = option.name ?: option.text ?: "",
                imgUrl = option.url?.takeIf { it.isNotBlank() },
            )
        }
}
