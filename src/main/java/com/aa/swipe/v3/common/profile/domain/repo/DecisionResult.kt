package com.aa.swipe.v3.common.profile.domain.repo

import com.aa.swipe.model.Match

// Represents the result of a swipe decision registration (like/dislike/super like) for a profile.
data class DecisionResult(
    val isSuccessful: Boolean,
    val errorMessage: String? = null,
    val errorCode: Int? = null,
    // Set from the swipe response: whether the decision made a match, and which kind.
    val isMatch: Boolean = false,
    val matchType: Match = Match.DEFAULT
)
