package com.aa.swipe.v3.common.profile.domain.repo

// Represents the result of a swipe decision registration (like/dislike/super like) for a profile.
data class DecisionResult(
    val isSuccessful: Boolean,
    val errorMessage: String? = null,
    val errorCode: Int? = null
)
