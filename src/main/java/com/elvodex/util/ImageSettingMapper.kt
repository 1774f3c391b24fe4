package com.elvodex.util

import app.emoji.UnicodeLookup
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting

/**
 * Gives each option of a profile setting the local drawable the image adapter holds for it
 * (looked up by the setting id and the option value); options with none keep their drawable.
 */
object ImageSettingMapper {
    fun map(setting: ProfileSetting, imageAdapter: UnicodeLookup): ProfileSetting =
        setting.copy(
            options = setting.options.map { option ->
                option.copy(drawable = imageAdapter.lookupBySelection(setting.id, option.value) ?: option.drawable)
            },
        )
}
