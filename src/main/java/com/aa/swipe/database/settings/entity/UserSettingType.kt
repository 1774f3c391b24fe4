package com.aa.swipe.database.settings.entity

enum class UserSettingType(
    /**
     * Key of setting which is unique in whole database.
     */
    override val key: String
): SettingType {
    /**
     * Key strings are persisted in the database, so renaming one orphans the existing rows.
     */
    LastKnownLong("userLastKnownLong"),
    LastKnownLat("userLastKnownLat"),
    LatLongTtL("userLatLongTtl"),
}
