/*
 * Lets callers read and write Setting rows by key through SettingsDao without suspending. Reads
 * and saves block the calling thread, while deletes are launched as coroutines on the io scope of
 * CoroutineScopeManager and are not awaited.
 */
package com.aa.swipe.database.settings.manager

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.database.settings.dao.SettingsDao
import com.aa.swipe.database.settings.entity.Setting
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SettingsManager(
    private val settingsDao: SettingsDao,
    private val scopeManager: CoroutineScopeManager
) {

    fun getSetting(key: String): Setting? {
        // Blocks until the DAO lookup returns; a null result is passed straight through.
        return runBlocking {
            settingsDao.getById(key)
        }
    }

    fun saveSetting(setting: Setting) {
        // Blocks the calling thread until the insert finishes, so a following getSetting reads the new value.
        runBlocking {
            settingsDao.insert(setting)
        }
    }

    fun putSetting(key: String, value: Any) {
        // Setting.create builds the row, then the blocking save stores it.
        saveSetting(Setting.create(key, value))
    }

    fun clear(key: String) {
        // Returns before the delete finishes, so an immediate getSetting may still see the old
        // value.
        scopeManager.io.launch {
            settingsDao.deleteById(key)
        }
    }

    fun clearAll() {
        // Also not awaited; nothing reports when or whether it completes.
        scopeManager.io.launch {
            settingsDao.deleteAll()
        }
    }

}
