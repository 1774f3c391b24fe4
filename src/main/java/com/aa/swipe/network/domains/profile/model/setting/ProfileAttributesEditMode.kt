/*
 * Integer-coded edit modes; fromValue returns the entry with a matching value and falls back to
 * None for unknown codes, so 2 gives None.
 */
package com.aa.swipe.network.domains.profile.model.setting

import kotlinx.serialization.Serializable

@Serializable(with = ProfileAttributesEditModeSerializer::class)
enum class ProfileAttributesEditMode(val value: Int) {
    None(0),
    ProfileEdit(1),
    Other(1024),
    Important(513),
    ;

    companion object {
        fun fromValue(value: Int): ProfileAttributesEditMode {
            return ProfileAttributesEditMode.entries.find { it.value == value } ?: None
        }
    }
}
