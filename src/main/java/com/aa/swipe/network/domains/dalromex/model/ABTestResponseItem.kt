package com.aa.swipe.network.domains.dalromex.model

/**
 * One A/B test the session takes part in and the variant it is in (the app's model of the
 * generated DalroMexGetResponseItem, filled by AbTestMapper; written from its callers).
 */
data class ABTestResponseItem(
    val name: String,
    val isInTest: Boolean,
    val variantName: String,
    val log: Boolean,
)
