package com.aa.swipe.v3.attention.domain.usecases

/** The result of sending a like or super like (see SendInteractionUseCase). */
enum class InteractionsResult {
    Success,
    Error,
    LikeLimitReached,
    SuperLikeNotAvailable,
}
