/*
 * Maps the integer codes of profile setting input kinds to enum entries in both directions.
 */
package com.aa.swipe.network.domains.profile.model.setting

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ProfileSettingInputTypeSerializer::class)
enum class ProfileSettingInputType(val value: Int) {
    Undefined(0),
    Text(1),
    Value(2),
    TextAndValue(3),
    SingleRangeSlider(4),
    MultiRangeSlider(5),
    ;

    companion object {
        /**
         * Scans every entry for a matching code, so an unknown code such as 9 yields Undefined
         * instead of failing.
         */
        fun fromValue(value: Int) =
            ProfileSettingInputType.values().firstOrNull { it.value == value } ?: Undefined
    }
}
