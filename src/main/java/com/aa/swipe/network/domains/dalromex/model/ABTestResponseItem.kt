package com.aa.swipe.network.domains.dalromex.model

/**
 * One A/B test (DalroMex) as the app keeps it: the test's name, whether this user is in it, the
 * variant (cohort) assigned and whether exposure is logged.
 */
data class ABTestResponseItem(
    val name: String,
    val isInTest: Boolean,
    val variantName: String,
    val log: Boolean,
)
