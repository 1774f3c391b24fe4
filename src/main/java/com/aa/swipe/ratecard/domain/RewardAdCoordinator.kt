/*
 * Prepares an already loaded rewarded ad on the main coroutine context: it encodes the reward,
 * user, rate card, site, impression and device identifiers into one custom-data string, sets it as
 * server-side verification data, and installs a content callback. The ad is not shown here; the
 * same object is returned for the caller to display.
 */
package com.aa.swipe.ratecard.domain

import ads.AdRequestParam
import com.aa.swipe.network.domains.profile.repo.ProfileRepo
import com.elvodex.network.id.SessionProvider
import com.elvodex.network.id.SessionStore
import com.elvodex.network.id.getUserId
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import app.coroutine.scope.CoroutineScopeProvider
import kotlinx.coroutines.withContext
import app.ratecard.RateCardType2
import app.ratecard.RewardAdData

/**
 * Prepares a rewarded ad for display: attaches the server-side verification data and a
 * full screen content callback that reports dismissal.
 */
internal class RewardAdCoordinator(
    private val scope: CoroutineScopeProvider,
    private val profileRepo: ProfileRepo,
    private val appIdProvider: SessionProvider,
    private val userIdProvider: SessionStore,
    private val siteId: String,
) {
    // Falls back to the loaded profile's id when no user id is stored.
    private suspend fun getUserId(): String {
        val cached = userIdProvider.userId
        // A blank stored id leads to a profile fetch, and a null body or id there gives an empty
        // string.
        if (cached.isNotBlank()) return cached
        return profileRepo.fetchUser().body?.id.orEmpty()
    }

    suspend fun showRewardedAd(
        rewardedAd: RewardAdData,
        impressionId: String,
        rateCardType: RateCardType2,
        onAdDismissed: () -> Unit,
    ): RewardAdData =
        withContext(scope.mainContext) {
            // The user id lookup can suspend on the profile fetch before encoding.
            val requestId =
                AdRequestParam.encode(
                    mapOf(
                        AdRequestParam.RewardId to rewardedAd.id,
                        AdRequestParam.PublicUserId to getUserId(),
                        AdRequestParam.ConsumableType to rateCardType.consumableType,
                        AdRequestParam.SiteId to siteId,
                        AdRequestParam.RateCardImpressionId to impressionId,
                        AdRequestParam.DeviceId to appIdProvider.sessionFlow.getUserId(),
                    ),
                )
            val options = ServerSideVerificationOptions.Builder().setCustomData(requestId).build()
            rewardedAd.ad.setServerSideVerificationOptions(options)
            // This replaces any earlier callback, and only dismissal reaches the caller while
            // clicks, failures, impressions and shows are ignored.
            rewardedAd.ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {}

                override fun onAdDismissedFullScreenContent() = onAdDismissed()

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {}

                override fun onAdImpression() {}

                override fun onAdShowedFullScreenContent() {}
            }
            // The same instance comes back, now carrying the options and callback set above.
            rewardedAd
        }
}
