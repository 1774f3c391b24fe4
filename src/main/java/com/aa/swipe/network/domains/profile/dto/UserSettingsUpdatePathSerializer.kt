/*
 * Binds UserSettingsUpdatePath to a string enum serializer that writes jsonValue and reads back
 * through fromValue.
 */
package com.aa.swipe.network.domains.profile.dto

import com.aa.swipe.network.domains.StringEnumSerializer

object UserSettingsUpdatePathSerializer : StringEnumSerializer<UserSettingsUpdatePath>(
    "UserSettingsUpdatePath",
    UserSettingsUpdatePath::jsonValue,
    UserSettingsUpdatePath::fromValue,
)
