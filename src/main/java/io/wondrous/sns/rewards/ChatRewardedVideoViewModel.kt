/*
 * Decides whether a chat conversation offers a free video gift paired with a rewarded-video
 * provider, and whether to show a chat tooltip for it. The chat placement config drives both: it
 * sets the random chance of an offer and the tooltip's dismiss times. One cached gift draw feeds
 * both the provider check and the final pair. getFreeGiftProviderPair posts that pair to LiveData
 * on the main thread. Tooltip state lives in two preferences: recordTooltipTimestamp and
 * markVideoSeen write them, and tooltipData reads them.
 */
package io.wondrous.sns.rewards

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meetme.util.android.PreferenceUtils.getBoolean
import com.meetme.util.android.PreferenceUtils.getLong
import com.meetme.util.android.PreferenceUtils.putBoolean
import com.meetme.util.android.PreferenceUtils.putLong
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.meetme.utils.rxjava.addTo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.PurchaseInfoRepository
import io.wondrous.sns.data.RewardRepository
import io.wondrous.sns.data.config.RewardPlacementConfigV2
import io.wondrous.sns.data.model.VideoGiftProduct
import sns.rewards.RewardProvider
import time.Clock
import javax.inject.Inject

class ChatRewardedVideoViewModel @Inject constructor(
    application: Application,
    rewardRepository: RewardRepository,
    giftRepository: GiftsRepository,
    purchaseInfoRepository: PurchaseInfoRepository,
    appSpecifics: SnsAppSpecifics,
    val clock: Clock
) : RewardsViewModel(application, rewardRepository, appSpecifics) {

    /**
     * Placement settings under the "chat" key, shared by the gift offer and the tooltip.
     */
    private val chatPlacementConfig = config.map { it.getPlacementConfig("chat") }

    /*
     * Fetch the list of video gifts and return a random free video gift. If no free video
     * gifts are available or the chance to show this video gift fails, the single fails.
     */
    private val freeGiftOffer = Single.zip(giftRepository.videoGifts().firstOrError(), chatPlacementConfig, BiFunction {
        gifts: List<VideoGiftProduct>, config: RewardPlacementConfigV2 ->
        if (Math.random() < config.chanceToShow) {
            gifts.filter { it.isFreeOffer }.random()
        } else {
            throw Exception("no video gifts available for this conversation because random value was less than ${config.chanceToShow}.")
        }
    }).cache()

    /**
     * Emits the provider only if the provider, the gift draw and the purchase-delay check all
     * succeed and the delay has elapsed. The gift value is dropped, but its failure still fails
     * this single. Because freeGiftOffer is cached, this single and freeGiftProvider share one
     * draw.
     */
    private val provider = Single.zip(videoProvider, freeGiftOffer,
        RewardMenuUtils.hasRequiredTimeSincePurchaseElapsed(appSpecifics.economyManager.purchaseDelay, purchaseInfoRepository),
        Function3 { rewardProvider: RewardProvider, _: VideoGiftProduct, timeElapsed: Boolean ->
            if (timeElapsed) return@Function3 rewardProvider
            else throw IllegalStateException("Can't return rewarded video provider because user has recently made a purchase.")
        })

    /*
     * Free gift and provider are combined.
     */
    private val freeGiftProvider = Single.zip(provider, freeGiftOffer, BiFunction { t1: RewardProvider, t2: VideoGiftProduct ->
        t1 to t2
    })

    /*
     * Latest free gift and provider pair.
     */
    val providerPairLiveData = MutableLiveData<Pair<RewardProvider, VideoGiftProduct>>()

    /**
     * Retrieves the free gift and its provider and posts them to [providerPairLiveData].
     */
    fun getFreeGiftProviderPair() {
        // Failures go to the empty error consumer, so providerPairLiveData keeps its last value
        // and nothing new is posted.
        disposables.addTo(freeGiftProvider.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { providerPairLiveData.value = Pair(it.first, it.second) }, Consumer { }))
    }
    /*
     * The tooltip shows until the hard dismiss time has passed since it was first shown,
     * unless the user has already seen a video.
     */
    val tooltipData: LiveData<TooltipData> = LiveDataUtils.toLiveDataFromSingle(
            chatPlacementConfig.map {
                val timestamp = getLong(context, PREF_CHAT_RV_TOOLTIP_TIMESTAMP, 0)
                val hasUserSeenChatRV = getBoolean(context, PREF_CHAT_RV_HAS_SEEN_VIDEO, false)
                // The tooltip counts as unexpired when no timestamp is stored and a hard dismiss
                // time is set. Otherwise it expires at timestamp plus the hard dismiss time: a
                // stored 1000 with 5000 expires at 6000. With no timestamp and a hard dismiss time
                // of 0, it counts as expired.
                val isExpired = !(timestamp == 0L && it.hardDismissTooltipAfterMillis != 0L) &&
                        clock.currentTimeMillis() >= timestamp + it.hardDismissTooltipAfterMillis
                val shouldShow = !isExpired && !hasUserSeenChatRV
                TooltipData(
                        shouldShow = shouldShow,
                        hardDismissMilliseconds = it.hardDismissTooltipAfterMillis,
                        softDismissMilliseconds = it.dismissTooltipAfterMillis
                )
            }.onErrorReturn { TooltipData(false, 0L, 0L) })

    /**
     * Stores only the first showing time, so later calls don't push the hard dismiss deadline
     * back.
     */
    fun recordTooltipTimestamp() {
        if (getLong(context, PREF_CHAT_RV_TOOLTIP_TIMESTAMP, 0) == 0L) {
            putLong(context, PREF_CHAT_RV_TOOLTIP_TIMESTAMP, clock.currentTimeMillis())
        }
    }

    fun markVideoSeen() {
        // Once this is set, tooltipData reports shouldShow false whatever the timestamp.
        putBoolean(context, PREF_CHAT_RV_HAS_SEEN_VIDEO, true)
    }

    companion object {
        private const val PREF_CHAT_RV_HAS_SEEN_VIDEO = "chat_rv_video_seen"
        private const val PREF_CHAT_RV_TOOLTIP_TIMESTAMP = "chat_rv_tooltip_timestamp"
    }
}
