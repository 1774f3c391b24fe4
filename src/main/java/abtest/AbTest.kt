package abtest

/**
 * Client-side A/B tests: a user's cohort is worked out on the device from a stable hash of the
 * test's name and the user id, so the same user always lands in the same half. Only the tests the
 * built code asks for are listed.
 */
sealed class AbTest(private val testName: String, private val cohorts: List<AbTestCohort> = emptyList()) {
    /** True when [userId] falls in the test's treatment half; a user without an id never does. */
    fun isEnabledFor(userId: String?): Boolean {
        if (userId.isNullOrEmpty()) return false
        return Math.floorMod("$testName:$userId".hashCode(), 2) == 1
    }

    /**
     * The test's cohort for [userId], from the same hash split into one control bucket plus one
     * bucket per cohort; null for the control bucket or a user without an id.
     */
    fun getCohort(userId: String?): AbTestCohort? {
        if (userId.isNullOrEmpty() || cohorts.isEmpty()) return null
        return cohorts.getOrNull(Math.floorMod("$testName:$userId".hashCode(), cohorts.size + 1) - 1)
    }

    /** Boost shown with the Rive animation (RiveBoostChecker). */
    data object Rive : AbTest("Rive")

    /** Priority-likes upsell banner on the connections screen (ConnectionsViewModel). */
    data object PriorityLikesUpsell : AbTest("PriorityLikesUpsell")

    /** Tier-three upsell on the liked-you screen; the treatment half is variant B (MemberInteractionState). */
    data object SwlyTierThreeUpsell : AbTest("SwlyTierThreeUpsell")

    /** Transactional SMS auto opt-in after onboarding (TransactionalSmsUseCase). */
    data object TransactionalSms : AbTest("TransactionalSms")

    /** Mercury more-sites entry points (EngineEligibility). */
    data object MercuryMoreSites : AbTest("MercuryMoreSites")

    /** Second Briravik (Mercury coregistration) dialog (BriravikEligibility). */
    data object MercuryBriravikV2 : AbTest("MercuryBriravikV2")

    /** Supplemental Mercury interstitials while swiping (MercuryAdPolicy). */
    data object MercurySupplementalAds : AbTest("MercurySupplementalAds")

    /** Banner inviting the user to try voice prompts (UserVoicePromptViewHolder). */
    data object PromptsBanner : AbTest("PromptsBanner")
    /** Written and voice prompts on the profile editor when the prompts config is off (EditUserActivity). */
    data object Prompts : AbTest("Prompts")

    /** Face-cropped photo format on the social swiper cards (SwiperAdapter). */
    data object FacePhotoFormat : AbTest("FacePhotoFormat")

    /** SMS code auto-advance on phone sign-in (SmsAutoAdvanceEnabledUseCase, PhoneReassuranceSmsAutoAdvanceUseCase). */
    data object SmsAutoAdvance : AbTest("SmsAutoAdvance")

    /** More-sites entry point on the offboarding screen (OffboardingMoreSitesEntryPointUseCase). */
    data object OffboardingXsell : AbTest(
        "OffboardingXsell",
        listOf(AbTestCohort.OffboardingXsellButton, AbTestCohort.OffboardingXsellBanner),
    )

    /** The popular-member super-like upsell's copy on the attention screen (SuperLikeUpsellCopyUseCase). */
    data object SuperLikeModalCopy : AbTest(
        "SuperLikeModalCopy",
        listOf(AbTestCohort.SuperLikeModalOption1, AbTestCohort.SuperLikeModalOption2, AbTestCohort.SuperLikeModalOption3),
    )
}
