package com.aa.swipe.database.settings.manager

import attribute.value.SettingKey
import attribute.value.UserKeyValueAttribute
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.database.settings.dao.UserSettingsDao
import com.aa.swipe.database.settings.entity.UserSetting
import com.aa.swipe.user.provider.CurrentUserProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Settings of the signed-in user, kept in the UserSettings table under the user's id; the per-user
 * sibling of [SettingsManager]. The user id is read when each call is made.
 */
class UserSettingsManager(
    private val userSettingsDao: UserSettingsDao,
    private val currentUserProvider: CurrentUserProvider,
    private val scopeManager: CoroutineScopeManager
) {

    fun getSetting(key: String): UserSetting? {
        // Blocks the calling thread until the DAO read finishes.
        return runBlocking {
            userSettingsDao.getById(currentUserProvider.getUserId(), key)
        }
    }

    fun saveSetting(key: String, value: Any) {
        // Returns before the insert runs, as SettingsManager.saveSetting does.
        val setting = UserSetting.create(currentUserProvider.getUserId(), key, value)
        scopeManager.io.launch {
            userSettingsDao.insert(setting)
        }
    }

    // The stored row of [keySetting] as a key-value attribute (the value types share their codes).
    fun getUserKeyValue(keySetting: SettingKey): UserKeyValueAttribute? =
        getSetting(keySetting.key)?.let { UserKeyValueAttribute(it.userId, it.key, it.valueType, it.value) }

    fun putUserKeyValue(keySetting: SettingKey, value: Any) = saveSetting(keySetting.key, value)

    fun clearSetting(key: String) {
        val userId = currentUserProvider.getUserId()
        scopeManager.io.launch {
            userSettingsDao.deleteById(userId, key)
        }
    }

    fun clearAll() {
        val userId = currentUserProvider.getUserId()
        scopeManager.io.launch {
            userSettingsDao.deleteByUserId(userId)
        }
    }
}
