package com.aa.swipe.database.settings.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.aa.swipe.database.settings.entity.SettingConstants.BOOLEAN_TYPE
import com.aa.swipe.database.settings.entity.SettingConstants.INT_TYPE
import com.aa.swipe.database.settings.entity.SettingConstants.LONG_TYPE
import com.aa.swipe.database.settings.entity.SettingConstants.STRING_TYPE

/**
 * Setting entity stores value with its key name and valuetype.
 *
 * @property key key name which is unique in a database.
 * @property valueType value type which can be [Boolean], [Long], [Int] and [String]
 * @property value stores value as [String] object.
 *
 * @see [SettingConstants]
 */
@Entity(tableName = "Settings")
class Setting(
    @PrimaryKey
    val key: String,
    @ColumnInfo(name = "valueType")
    val valueType: Int,
    @ColumnInfo(name = "value")
    val value: String
) {

    companion object {
        /**
         * Creates a setting object with given key and value
         *
         * @param key identifier key for this setting
         * @param value value type which can be [Boolean], [Long], [Int] and [String]
         */
        fun create(key: String, value: Any): Setting {
            // Double and any other type fall back to STRING_TYPE here, unlike UserSetting.create,
            // which keeps DOUBLE_TYPE.
            val valueType = when (value) {
                is Boolean -> BOOLEAN_TYPE
                is Long -> LONG_TYPE
                is Int -> INT_TYPE
                else -> STRING_TYPE
            }
            // Values are stored as text, so true becomes "true" and 42L becomes "42"; readers must
            // parse them by valueType.
            return Setting(key, valueType, value.toString())
        }
    }

}
