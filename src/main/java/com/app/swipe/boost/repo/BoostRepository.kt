package com.app.swipe.boost.repo

import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.database.settings.manager.SettingsManager
import com.app.swipe.main.BoostSource
import kotlinx.coroutines.withContext

/**
 * The boost picked in the boost drawer that has not been started yet: how many boosts and from
 * where, kept in the settings table until the trigger or periodic boost worker starts it
 * (BoostActivationUseCase) or the drawer is cancelled (BoostSyncer). No file held it; written from
 * its callers (BoostSyncManager, BoostUseCase, BoostSyncer, BoostActivationUseCase, and the DI
 * module's constructor order: settings manager first, scope second).
 */
class BoostRepository(
    private val settingsManager: SettingsManager,
    private val scope: CoroutineScopeProvider,
) {
    data class PendingBoost(val count: Int, val source: BoostSource)

    /**
     * The pending boost, or null when none is waiting to start.
     */
    suspend fun getActiveBoost(): PendingBoost? = withContext(scope.ioContext) {
        val count = settingsManager.getSetting(PENDING_BOOST_COUNT_KEY)?.value?.toIntOrNull()
        val source = settingsManager.getSetting(PENDING_BOOST_SOURCE_KEY)?.value
        if (count == null || count <= 0 || source == null) {
            null
        } else {
            PendingBoost(count, BoostSource.valueOf(source))
        }
    }

    /**
     * Keeps count boosts from source as the pending boost.
     */
    suspend fun useBoost(count: Int, source: BoostSource) = withContext(scope.ioContext) {
        settingsManager.putSetting(PENDING_BOOST_COUNT_KEY, count)
        settingsManager.putSetting(PENDING_BOOST_SOURCE_KEY, source.name)
    }

    /**
     * The option picked in the drawer replaces whatever boost was pending.
     */
    suspend fun consumeBoost(count: Int, source: BoostSource) = useBoost(count, source)

    /**
     * Drops the pending boost, so the next trigger starts nothing.
     */
    suspend fun refreshBoost() = withContext(scope.ioContext) {
        settingsManager.clear(PENDING_BOOST_COUNT_KEY)
        settingsManager.clear(PENDING_BOOST_SOURCE_KEY)
    }

    private companion object {
        const val PENDING_BOOST_COUNT_KEY = "PendingBoostCount"
        const val PENDING_BOOST_SOURCE_KEY = "PendingBoostSource"
    }
}
