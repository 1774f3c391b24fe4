package com.aa.swipe.v3.preferences.domain.usecase

import android.content.Context
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting

class LocalizedSettingsMapper(
    private val context: Context,
) {
    // Only setting -1003 gets its option labels (values 1, 2, 3) replaced by localized strings.
    fun localizeOptions(settings: List<ProfileSetting>): List<ProfileSetting> {
        // Other settings pass through unchanged, so the output keeps the input's order and size.
        return settings.map { setting ->
            if (setting.id != -1003) return@map setting

            val options =
                setting.options.map { option ->
                    val localizedText =
                        when (option.value) {
                            1 ->
                                context.getString(2131953105)
                            2 ->
                                context.getString(2131954354)
                            3 ->
                                context.getString(2131951861)
                            else -> option.text
                        }
                    // Text and name get the same value, so for unmatched values name is
                    // overwritten with the existing text.
                    option.copy(
                        text = localizedText,
                        name = localizedText,
                    )
                }

            setting.copy(options = options)
        }
    }
}
