package io.wondrous.sns.data

import io.wondrous.sns.data.model.liveonboarding.OnboardingType
import io.wondrous.sns.data.model.promotion.Promotion
import io.wondrous.sns.data.realtime.RealtimeMessage
import nj.b_2
import nj.c_2
import nj.f_2
import nj.h_2

interface PromotionRepository {

    /**
     * Emits private promotion events
     */
    fun getPrivatePromotionEvents(): c_2<RealtimeMessage>

    /**
     * Returns [Promotion] with information about current promotion
     *
     * @param includeDetails whether to include the promotion details
     */
    fun getPromotionInfo(includeDetails: Boolean): f_2<Promotion>

    /**
     * Unlike getPromotionInfo, takes no includeDetails flag.
     */
    fun processPromotion(): h_2<Promotion>

    /**
     * Acknowledge onboarding of specified type has been displayed
     *
     * @param type Type of onboarding that was shown
     */
    fun onOnboardingShown(type: OnboardingType): b_2

    /**
     * Clear live bonus cache.
     */
    fun clearLiveBonusCache()

}
