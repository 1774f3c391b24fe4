package com.aa.swipe.piertopier.domain

import com.aa.swipe.swipe.SwipeDecision

/**
 * A decision the user made on a deferred showcase profile.
 */
data class ShowcaseDecision(
    val userId: String,
    val decision: SwipeDecision,
)
