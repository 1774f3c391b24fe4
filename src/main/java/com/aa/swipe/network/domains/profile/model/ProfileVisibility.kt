/*
 * Turns the integer visibility code from the API into one of three states, and its custom
 * serializer converts through value.
 */
package com.aa.swipe.network.domains.profile.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = ProfileVisibilitySerializer::class)
enum class ProfileVisibility(override val value: Int) : ApiEnum {
    Hidden(0),
    Visible(1),
    PrivateMode(2);

    val isHidden: Boolean
        get() = this == Hidden

    val isVisible: Boolean
        get() = this == Visible

    companion object {
        /**
         * Any unknown code falls back to Hidden, so 7 gives Hidden.
         */
        fun fromValue(value: Int) = map[value] ?: Hidden
        val map: Map<Int, ProfileVisibility> = values().associateBy { it.value }
    }
}
