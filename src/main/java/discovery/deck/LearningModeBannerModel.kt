/*
 * Holds the banner's remaining likes and fill fraction; create derives the fraction from the
 * remaining and required like counts.
 */
package discovery.deck

/**
 * Represents the state of the Learning Mode banner.
 */
data class LearningModeBannerModel(
    val likesRemaining: Int,
    private val totalLikesRequired: Int,
    val progress: Float,
    val heartAnimationTrigger: Int = 0,
) {
    companion object {
        fun create(
            likesRemaining: Int,
            totalLikesRequired: Int,
            heartAnimationTrigger: Int,
        ): LearningModeBannerModel {
            val progress =
                if (totalLikesRequired > 0) {
                    // Progress is the share of required likes already given, clamped to 0..1: 3
                    // remaining of 10 gives 0.7, 12 remaining gives 0, and -2 remaining gives 1.
                    val likesRemainingForProgress = likesRemaining
                    ((totalLikesRequired - likesRemainingForProgress).toFloat() / totalLikesRequired).coerceIn(0f, 1f)
                } else {
                    // A zero or negative requirement gives 0 instead of dividing by it.
                    0f
                }

            return LearningModeBannerModel(
                likesRemaining = likesRemaining,
                totalLikesRequired = totalLikesRequired,
                progress = progress,
                heartAnimationTrigger = heartAnimationTrigger,
            )
        }
    }
}
