package com.aa.swipe.database.settings.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.aa.swipe.database.settings.entity.SettingConstants.BOOLEAN_TYPE
import com.aa.swipe.database.settings.entity.SettingConstants.DOUBLE_TYPE
import com.aa.swipe.database.settings.entity.SettingConstants.INT_TYPE
import com.aa.swipe.database.settings.entity.SettingConstants.LONG_TYPE
import com.aa.swipe.database.settings.entity.SettingConstants.STRING_TYPE

/**
 * Setting entity stores value with its key name and valuetype.
 *
 * @property value stores value as [String] object.
 * @property valueType value type which can be [Boolean], [Long], [Int], [Double] and [String]
 * @property userId userId associated with the setting.
 * @property key key name of the setting.
 *
 * @see [SettingConstants]
 */
@Entity(
    primaryKeys = [
        "userId",
        "key"
    ],
    tableName = "UserSettings"
)
/**
 * The composite primary key of userId plus key lets the same key hold a separate value for each
 * user.
 */
class UserSetting(
    val userId: String,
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
         * @param userId identifier of the user the setting belongs to
         * @param key identifier key for this setting
         * @param value value type which can be [Boolean], [Long], [Int], [Double] and [String]
         */
        fun create(userId: String, key: String, value: Any): UserSetting {
            // The checks match exact boxed types, so an Int is never treated as Long and a Float
            // falls through to STRING_TYPE.
            val valueType = when(value) {
                is Boolean -> BOOLEAN_TYPE
                is Long -> LONG_TYPE
                is Int -> INT_TYPE
                is Double -> DOUBLE_TYPE
                else -> STRING_TYPE
            }
            // For example, 51.5 is stored as "51.5" with DOUBLE_TYPE, and reading it back must
            // parse it with the matching type.
            return UserSetting(userId, key, valueType, value.toString())
        }
    }

}
