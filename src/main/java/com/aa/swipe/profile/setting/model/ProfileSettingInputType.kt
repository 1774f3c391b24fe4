/*
 * Kinds of input a profile setting uses; Moshi maps each constant from the JSON string of its
 * number, which equals its value.
 */
package com.aa.swipe.profile.setting.model

import com.squareup.moshi.Json

enum class ProfileSettingInputType(val value: Int) {
    @Json(name = "0")
    Undefined(0),

    @Json(name = "1")
    Text(1),

    @Json(name = "2")
    Value(2),

    @Json(name = "3")
    TextAndValue(3),

    @Json(name = "4")
    SingleRangeSlider(4),

    @Json(name = "5")
    MultiRangeSlider(5),
}
