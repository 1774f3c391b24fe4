/*
 * Declares suspending access to per-user key-value settings: read one by user and key, read all,
 * insert, delete one, or clear every entry.
 */
package settings.dao

import attribute.value.UserKeyValueAttribute

interface UserSettingsDao {
    suspend fun clearUserSettings()
    suspend fun getAllUserSettings(): List<UserKeyValueAttribute>
    suspend fun insertUserSetting(userSetting: UserKeyValueAttribute)
    suspend fun deleteUserSetting(userId: String, key: String)
    suspend fun getUserSetting(userId: String, key: String): UserKeyValueAttribute?
}
