/*
 * Writes ProfileSettingInputType as its integer code and reads it back through fromValue, so
 * unknown codes become Undefined.
 */
package com.aa.swipe.network.domains.profile.model.setting

import com.aa.swipe.network.domains.IntEnumSerializer

object ProfileSettingInputTypeSerializer : IntEnumSerializer<ProfileSettingInputType>(
    "ProfileSettingInputType",
    ProfileSettingInputType::value,
    ProfileSettingInputType::fromValue,
)
