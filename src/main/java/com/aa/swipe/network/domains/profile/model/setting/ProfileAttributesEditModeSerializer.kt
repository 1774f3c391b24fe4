/*
 * Passes IntEnumSerializer a name, the value property and the fromValue lookup that falls back to
 * None.
 */
package com.aa.swipe.network.domains.profile.model.setting

import com.aa.swipe.network.domains.IntEnumSerializer

object ProfileAttributesEditModeSerializer : IntEnumSerializer<ProfileAttributesEditMode>(
    "ProfileAttributesEditMode",
    ProfileAttributesEditMode::value,
    ProfileAttributesEditMode.Companion::fromValue,
)
