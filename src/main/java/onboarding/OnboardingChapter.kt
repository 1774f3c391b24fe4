package onboarding

/**
 * A chapter in the onboarding flow.
 */
data class OnboardingChapter(
    val id: Int,
    val name: String,
)
