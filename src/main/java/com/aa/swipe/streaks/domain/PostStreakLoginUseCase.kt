/*
 * Posts an AppOpen streak event through StreaksApi only when both the local Streaks flag and the
 * server config allow it; each refusal is logged and returns without a network call.
 */
package com.aa.swipe.streaks.domain

import com.app.swipe.main.AppConfig
import com.aa.swipe.network.domains.streaks.model.StreakEventType
import app.featureflags.FeatureFlags
import logging.Logger
import app.streaks.api.StreaksApi

class PostStreakLoginUseCase(
    private val streaksRepo: StreaksApi,
    private val config: AppConfig,
) {
    suspend fun postAppOpen() {
        // The local flag is checked first, so a disabled flag returns before any config wait.
        if (!FeatureFlags.Streaks.isEnabled()) {
            Logger.log(TAG, "AppOpen not posted: local Streaks flag disabled")
            return
        }
        if (!config.awaitLoaded(config.streaksEnabled()).value) {
            Logger.log(TAG, "AppOpen not posted: streaks disabled by server config")
            return
        }
        streaksRepo.postStreakEvent(StreakEventType.AppOpen)
    }

    private companion object {
        const val TAG = "PostStreakLoginUseCase"
    }
}
