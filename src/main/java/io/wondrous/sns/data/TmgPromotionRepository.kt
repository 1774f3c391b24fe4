/*
 * Loads, caches and refreshes the live-bonus promotion named by the live config, reports shown
 * onboarding screens, and turns realtime promotion events into messages. getPromotionInfo serves a
 * valid cached promotion when details are wanted and otherwise calls the API. It keeps emitting
 * promotions that processPromotion later joins and publishes through a shared subject. Both API
 * paths run only while the config enables the bonus and gives it a name.
 */
package io.wondrous.sns.data

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.api.tmg.onboarding.TmgOnboardingApi
import io.wondrous.sns.api.tmg.promotion.TmgPromotionApi
import io.wondrous.sns.api.tmg.realtime.RealtimeApi
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.model.liveonboarding.OnboardingType
import io.wondrous.sns.data.model.promotion.Promotion
import io.wondrous.sns.data.model.promotion.PromotionStatus
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.wondrous.sns.repo.Cache
import io.wondrous.sns.api.tmg.realtime.TopicEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgPromotionRepository @Inject constructor(

    private val converter: TmgConverter,
    private val promotionApi: TmgPromotionApi,
    private val onboardingApi: TmgOnboardingApi,
    private val realtimeApi: RealtimeApi,
    private val configRepository: ConfigRepository,
    private val gson: Gson,
    cacheFactory: Cache.Factory

) : PromotionRepository {

    private val promotionCache = cacheFactory.create<Promotion>()
    /**
     * Holds no past value, so a getPromotionInfo stream only sees joins made while it is
     * subscribed.
     */
    private val promotionUpdates = PublishSubject.create<Promotion>()

    override fun clearLiveBonusCache() {
        promotionCache.clear()
    }

    override fun getPromotionInfo(includeDetails: Boolean): Observable<Promotion> {
        val apiCall = configRepository.liveConfig.map { it.liveBonusConfig }
            .filter { it.isEnabled && it.name != null }
            .flatMapSingle {
                promotionApi.getPromotionInfo(it.name!!, includeDetails)
                    .map(converter::convertPromotion)
                    .flatMap {
                        // A promotion waiting to complete is joined instead, and the join result
                        // replaces it; processPromotion also caches and publishes that result.
                        if (it.status == PromotionStatus.PENDING_COMPLETE) {
                            processPromotion()
                        } else {
                            Single.just(it)
                        }
                    }.doOnSuccess {
                        // Only detailed results are cached, because the cache path is read only
                        // when details are requested.
                        if (includeDetails) {
                            promotionCache.put(it)
                        }
                    }
            }
        // Emits nothing when details are not wanted or the cache has expired, so concat falls
        // through to the API call.
        val cacheCall = Observable.just(promotionCache)
            .filter { includeDetails && it.isCacheValid }
            .map { it.get()!! }

        // take(1) keeps only the cache hit or the first API result, while merged joins keep
        // arriving; replay(1) with refCount gives late subscribers the latest promotion and drops
        // the upstream once all unsubscribe.
        return Observable
            .merge(Observable.concat(cacheCall, apiCall).take(1), promotionUpdates)
            .replay(1)
            .refCount()
    }

    override fun onOnboardingShown(type: OnboardingType): Completable {
        val actionName = when (type) {
            OnboardingType.NUE_LIVE_TAB -> "live_tab"
            OnboardingType.VIEWER_INTERSTITIAL -> "gifting_interstitial"
            OnboardingType.VIEWER_FIRST_GIFT -> "free_gift"
            else -> null
        }

        // Types without an action name are not reported and complete at once.
        return if (actionName != null) {
            onboardingApi.onboardingShown(actionName) ?: Completable.complete()
        } else {
            Completable.complete()
        }
    }

    override fun processPromotion(): Single<Promotion> {
        return configRepository.liveConfig
            .map { it.liveBonusConfig }
            .filter { it.isEnabled && it.name != null }
            .flatMapSingle {
                val promotionApi = promotionApi
                promotionApi.joinPromotion(it.name!!)
                    .map(converter::convertPromotion)
                    .doOnSuccess {
                        promotionCache.put(it)
                        promotionUpdates.onNext(it)
                    }
            }
            .firstOrError()
    }


    override fun getPrivatePromotionEvents(): Flowable<RealtimeMessage> =
        realtimeApi.authenticatedEvents("/promotions").toRealtimeMessages()

    fun Flowable<TopicEvent>.toRealtimeMessages(): Flowable<RealtimeMessage> =
        map { topicEvent ->
            val data = topicEvent.message
            gson.fromJson(data, TmgRealtimeMessage::class.java)
        }
            .filter { it.application == "promotions" }
            .groupBy { it.type }
            .flatMap { realtimeMessages ->
                if (realtimeMessages.key == MessageType.PROMOTIONS_LIVE_BONUS) {
                    realtimeMessages.map {
                        converter.convertRealtimeMessage(it)
                    }
                } else {
                    // Groups of other types are still subscribed, so their items are consumed and
                    // dropped; only live-bonus messages are converted.
                    realtimeMessages.ignoreElements().toFlowable<RealtimeMessage>()
                }
            }
            .share()
}
