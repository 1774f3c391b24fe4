package onboarding

/** Top-level response holding the onboarding steps and chapters. */
data class OnboardingStepResponse(
    val steps: List<OnboardingStep>,
    val chapters: List<OnboardingChapter> = emptyList(),
)
