package attention.response

/** The outcome of an attention (like) given from the attention modal, carried back in AttentionResponse. */
enum class AttentionErrorType {
    UserLiked,
    UserSuperLiked,
    ErrorDuringLike,
    ProfileQualityBlocked,
}
