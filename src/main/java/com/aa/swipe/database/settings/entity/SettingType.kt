package com.aa.swipe.database.settings.entity

/**
 * Implemented by setting key enums such as UserSettingType, and each key must be unique.
 */
interface SettingType {

    /**
     * Key of setting which is unique in whole database.
     */
    val key: String

}
