package com.aa.swipe.ratecard.domain

import boostsummary.BoostSummary
import com.aa.swipe.api.SwipeApi
import com.aa.swipe.util.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the summary of the member's last boost session (the session id stored in prefs).
 * Null when no session is stored or the request fails.
 */
class GetBoostSummaryUseCase(
    private val swipeApi: SwipeApi,
    private val prefs: AppPreferences,
) {
    suspend fun fetch(): BoostSummary? = withContext(Dispatchers.IO) {
        val sessionId = prefs.getBoostSessionId().ifEmpty { return@withContext null }
        val response = runCatching { swipeApi.getBoostSummary(sessionId).execute() }.getOrNull()
        val body = response?.takeIf { it.isSuccessful }?.body() ?: return@withContext null
        BoostSummary(
            title = body.title,
            subtitle = body.subTitle,
            ctaText = body.actionCtaTitle,
            exitCtaText = body.exitCtaTitle,
        )
    }
}
