/*
 * Declares suspending lookup, delete and insert of single key-value settings, addressed by string
 * key.
 */
package settings.dao

import attribute.value.KeyValueAttribute

interface SettingsDao {


    suspend fun getSetting(key: String): KeyValueAttribute?
    suspend fun deleteSetting(key: String)

    suspend fun insertSetting(setting: KeyValueAttribute)
}
