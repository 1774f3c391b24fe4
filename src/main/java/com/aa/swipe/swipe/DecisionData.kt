package com.aa.swipe.swipe

import com.aa.swipe.rate_card.SourceEvent

/**
 * Holds one swipe's decision, photo and source event. Only the decision can be reassigned.
 */
data class DecisionData(
    var decision: Decision,
    val photoId: String,
    val sourceEvent: SourceEvent
)
