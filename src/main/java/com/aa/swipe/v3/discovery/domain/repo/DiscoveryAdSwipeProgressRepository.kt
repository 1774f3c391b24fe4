/*
 * Stores discovery ad swipe progress in user settings as one colon-joined string and reads it
 * back. updateProgress saves the output of serializeProgress, getProgress passes the stored string
 * through parseProgress, and resetProgress deletes the entry. Other than cancellation, storage
 * exceptions are logged and swallowed, so a failed load returns null and a failed save or clear
 * does nothing.
 */
package com.aa.swipe.v3.discovery.domain.repo

import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.v3.discovery.domain.model.DiscoveryAdSwipeProgress
import java.util.concurrent.CancellationException
import logging.Logger
import attribute.value.SettingKey

class DiscoveryAdSwipeProgressRepository(
    private val userSettingsManager: UserSettingsManager,
) : ProgressRepository {
    override suspend fun resetProgress() {
        try {
            userSettingsManager.clearSetting(KEY.key)
        } catch (error: CancellationException) {
            // This catch must come before the generic Exception catch, because
            // CancellationException is also an Exception and would otherwise be logged and
            // swallowed, which breaks coroutine cancellation.
            throw error
        } catch (error: Exception) {
            Logger.error(TAG, error, "Discovery ad swipe progress clear failed")
        }
    }

    override suspend fun getProgress(): DiscoveryAdSwipeProgress? {
        return try {
            val setting = userSettingsManager.getSetting(KEY.key) ?: return null
            // The stored string is read according to the setting's type code.
            val typedValue: Any? = when (setting.valueType) {
                0 -> setting.value.toBoolean()
                1 -> setting.value.toLongOrNull()
                2 -> setting.value.toIntOrNull()
                4 -> setting.value.toDoubleOrNull()
                5 -> setting.value.toFloatOrNull()
                else -> setting.value
            }
            // Only a setting whose type code is not listed above keeps its String value. For codes
            // 0, 1, 2, 4 and 5 this cast yields null, so the method returns null without parsing.
            val rawValue = typedValue as? String ?: return null
            parseProgress(rawValue)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Logger.error(TAG, error, "Discovery ad swipe progress load failed")
            null
        }
    }

    override suspend fun updateProgress(progress: DiscoveryAdSwipeProgress) {
        try {
            userSettingsManager.saveSetting(KEY.key, serializeProgress(progress))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Logger.error(TAG, error, "Discovery ad swipe progress save failed")
        }
    }

    /**
     * Needs exactly four integers separated by colons, with the version first. For example,
     * "1:12:9:3" gives position 12, lastSlotPosition 9 and swipesSinceLastAd 3, while "1:12:9" or
     * "2:12:9:3" gives null.
     */
    fun parseProgress(rawValue: String): DiscoveryAdSwipeProgress? {
        val parts = rawValue.split(SEPARATOR)
        if (parts.size != PART_COUNT) return null
        if (parts[0].toIntOrNull() != VERSION) return null

        val position = parts[1].toIntOrNull() ?: return null
        val lastSlotPosition = parts[2].toIntOrNull() ?: return null
        val swipesSinceLastAd = parts[3].toIntOrNull() ?: return null

        // A lastSlotPosition of -1 passes this check, but any negative position or swipe count
        // rejects the whole record.
        if (position < 0 || swipesSinceLastAd < 0 || lastSlotPosition < -1) return null

        return DiscoveryAdSwipeProgress(
            position = position,
            lastSlotPosition = lastSlotPosition,
            swipesSinceLastAd = swipesSinceLastAd,
        )
    }

    /**
     * Produces the format that parseProgress accepts. For example, position 5, lastSlotPosition -1
     * and swipesSinceLastAd 0 become "1:5:-1:0".
     */
    fun serializeProgress(progress: DiscoveryAdSwipeProgress): String {
        return listOf(
            VERSION,
            progress.position,
            progress.lastSlotPosition,
            progress.swipesSinceLastAd,
        ).joinToString(separator = SEPARATOR)
    }

    private companion object {
        const val TAG = "DiscoveryAdSwipeProgressRepository"
        const val VERSION = 1
        const val PART_COUNT = 4
        const val SEPARATOR = ":"
        val KEY = SettingKey.DISCOVERY_AD_SWIPE_PROGRESS
    }
}
