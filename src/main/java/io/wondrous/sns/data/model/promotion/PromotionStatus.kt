package io.wondrous.sns.data.model.promotion

/** A user's standing in a promotion. */
enum class PromotionStatus {
    NOT_ELIGIBLE,
    ELIGIBLE,
    ACTIVE,
    PENDING_COMPLETE,
    COMPLETE
}
