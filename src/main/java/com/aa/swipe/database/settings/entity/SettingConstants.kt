package com.aa.swipe.database.settings.entity

/**
 * Provides setting constants which is used while setting or getting a setting.
 */
object SettingConstants {

    /**
     * Value type for a Boolean value type.
     */
    const val BOOLEAN_TYPE = 0

    /**
     * Value type for a Long value type.
     */
    const val LONG_TYPE = 1

    /**
     * Value type for a Int value type.
     */
    const val INT_TYPE = 2

    /**
     * Value type for a String value type.
     */
    const val STRING_TYPE = 3

    /**
     * Value type for a Double value type.
     */
    const val DOUBLE_TYPE = 4

}
