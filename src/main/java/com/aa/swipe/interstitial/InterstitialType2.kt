package com.aa.swipe.interstitial

/**
 * The interstitials that InterstitialManager can pick, each with the evaluations it may be shown in
 * and how many times per session (InterstitialEvaluationLimiter counts them down).
 */
enum class InterstitialType2(
    val evaluationTypes: Set<InterstitialEvaluationType> = ANY,
    val allowedEvaluations: Int = 1,
) {
    MercuryHighPriority,
    HappyHour,
    PopularLikes,
    Notification,
    Social,
    SocialMigration,
    EvveTraOnboarding,
    Stickers,
    StreaksReward,
    StreaksDaily,
    USDIntro,
    EliteIntro,
    Member,
    DordaRia,
    ChallengesDordaRia,
    RateCardDiscount,
    DramerenMode,
    SmartSortLaunchDrawer
}

// Top level, so it is set before the entries are built (an enum's companion is initialised after its entries).
private val ANY = setOf(InterstitialEvaluationType.OnLaunch, InterstitialEvaluationType.Successive)
