/*
 * Decides whether the Streaks interstitial is hidden, suppressed or shown. It also returns the
 * status response it used, so callers can pass it back as cachedResult and avoid refetching.
 * Checks run in this order: the feature flags, response success, a pending reward, then the rule
 * for the trigger.
 */
package com.aa.swipe.streaks.domain

import com.aa.swipe.interstitial.InterstitialEvaluationType
import com.aa.swipe.interstitial.InterstitialType2
import com.app.swipe.main.AppConfig
import com.aa.swipe.network.domains.streaks.model.StreaksStatusResponse
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.util.AppPreferences
import app.featureflags.FeatureFlags
import app.streaks.api.StreaksApi

class StreaksInterstitialUseCase(
    private val streaksRepo: StreaksApi,
    private val prefs: AppPreferences,
    private val config: AppConfig,
) {

    /**
     * Evaluates whether the Streaks interstitial should be shown.
     *
     * @param evaluationType the trigger context
     * @param viewDismissed which interstitial was dismissed (for successive evaluation)
     * @param cachedResult optional previously fetched status result; fetched when null
     */
    suspend fun evaluate(
        evaluationType: InterstitialEvaluationType,
        viewDismissed: InterstitialType2?,
        cachedResult: ApiResponse<StreaksStatusResponse>?,
    ): Pair<EvaluationResult, ApiResponse<StreaksStatusResponse>?> {
        // When either flag is off, the cached result is returned unchanged, possibly null, and
        // nothing is fetched.
        if (!FeatureFlags.Streaks.isEnabled() || !config.streaksEnabled().value) {
            return EvaluationResult.EvaluationHidden to cachedResult
        }

        // A non-null cachedResult is reused even if it failed, so a failed cache hides without
        // retrying.
        val result = cachedResult ?: streaksRepo.getStreaksStatus()

        // Requires both success and exactly code 200, so a response marked successful with another
        // code, such as 204, is still hidden.
        if (!result.isSuccessful || result.code != 200) {
            return EvaluationResult.EvaluationHidden to result
        }

        val body = result.data ?: return EvaluationResult.EvaluationHidden to result
        // Any reward in the body hides the interstitial.
        if (body.reward != null) {
            return EvaluationResult.EvaluationHidden to result
        }

        val evaluation = when (evaluationType) {
            InterstitialEvaluationType.OnLaunch -> {
                // On launch, it shows only once the intro interstitial is marked shown; before
                // that it is suppressed, not hidden.
                if (!prefs.isStreaksIntroInterstitialShown()) {
                    EvaluationResult.EvaluationSuppressed
                } else {
                    EvaluationResult.EvaluationShown(body)
                }
            }

            InterstitialEvaluationType.Successive -> {
                // Shows after nothing was dismissed or after StreaksDaily itself; any other
                // dismissed interstitial suppresses it.
                if (viewDismissed == null || viewDismissed == InterstitialType2.StreaksDaily) {
                    EvaluationResult.EvaluationShown(body)
                } else {
                    EvaluationResult.EvaluationSuppressed
                }
            }
        }

        return evaluation to result
    }

    /**
     * Hidden means a check failed; Suppressed means the data was valid but the trigger rule
     * declined.
     */
    sealed class EvaluationResult {
        object EvaluationHidden : EvaluationResult()
        object EvaluationSuppressed : EvaluationResult()
        class EvaluationShown(val data: StreaksStatusResponse) : EvaluationResult()
    }
}
