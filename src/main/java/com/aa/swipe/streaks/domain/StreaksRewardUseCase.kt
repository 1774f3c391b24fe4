/*
 * Decides whether to show a Streaks reward, a status view or nothing. It uses the status response
 * the caller supplies, or one fetched through StreaksApi. Checks run in this order: intro
 * completion or a cached reward, the feature flags, response data and success, then the reward's
 * display version.
 */
package com.aa.swipe.streaks.domain

import com.app.swipe.main.AppConfig
import com.aa.swipe.network.domains.streaks.model.Reward
import com.aa.swipe.network.domains.streaks.model.StreaksStatusResponse
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.util.AppPreferences
import app.featureflags.FeatureFlags
import app.streaks.api.StreaksApi

class StreaksRewardUseCase(
    private val streaksRepo: StreaksApi,
    private val prefs: AppPreferences,
    private val config: AppConfig,
) {

    /**
     * Evaluates whether a Streaks reward should be shown.
     *
     * @param cachedDailyResult optional previously fetched status result; fetched when null
     */
    suspend fun evaluateReward(
        cachedDailyResult: ApiResponse<StreaksStatusResponse>?,
    ): RewardResult {
        val introCompleted = prefs.isStreaksIntroInterstitialCompleted()
        val cachedReward = cachedDailyResult?.data?.reward

        // A cached reward skips the intro check; with no cache and an incomplete intro, it hides
        // before any fetch.
        if (!introCompleted && cachedReward == null) {
            return RewardResult.RewardHidden
        }
        if (!FeatureFlags.Streaks.isEnabled() || !config.streaksEnabled().value) {
            return RewardResult.RewardHidden
        }

        val result = cachedDailyResult ?: streaksRepo.getStreaksStatus()
        // Null data hides before the success check is reached.
        val data = result.data ?: return RewardResult.RewardHidden

        if (!result.isSuccessful || result.code != 200) {
            return RewardResult.RewardHidden
        }

        val reward = data.reward ?: return RewardResult.RewardHidden
        if (reward.displayVersion == null) return RewardResult.RewardHidden

        // Version 2 shows the reward itself; any other non-null version, such as 1, shows the full
        // status instead.
        return when (reward.displayVersion) {
            2 -> RewardResult.RewardShown(reward)
            else -> RewardResult.StatusShown(data)
        }
    }

    sealed class RewardResult {
        object RewardHidden : RewardResult()
        class RewardShown(val reward: Reward) : RewardResult()
        class StatusShown(val data: StreaksStatusResponse) : RewardResult()
    }
}
