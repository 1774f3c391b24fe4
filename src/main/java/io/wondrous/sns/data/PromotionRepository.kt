package io.wondrous.sns.data

import io.wondrous.sns.data.model.liveonboarding.OnboardingType
import io.wondrous.sns.data.model.promotion.Promotion
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

interface PromotionRepository {

    /**
     * Emits private promotion events
     */
    fun getPrivatePromotionEvents(): Flowable<RealtimeMessage>

    /**
     * Returns [Promotion] with information about current promotion
     *
     * @param includeDetails whether to include the promotion details
     */
    fun getPromotionInfo(includeDetails: Boolean): Observable<Promotion>

    /**
     * Unlike getPromotionInfo, takes no includeDetails flag.
     */
    fun processPromotion(): Single<Promotion>

    /**
     * Acknowledge onboarding of specified type has been displayed
     *
     * @param type Type of onboarding that was shown
     */
    fun onOnboardingShown(type: OnboardingType): Completable

    /**
     * Clear live bonus cache.
     */
    fun clearLiveBonusCache()

}
