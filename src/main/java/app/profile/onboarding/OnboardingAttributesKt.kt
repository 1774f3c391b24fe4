/*
 * Sets a progress value and chapter label on an OnboardingState of any variant. Most variants hold
 * an OnboardingAttributes, which gets a new copy through withProgressAndLabel. OnboardingEssayItem
 * keeps the two values as its own fields, and any other variant comes back unchanged.
 */
package app.profile.onboarding

/**
 * Handled variants come back as new objects built with copy, and the receiver itself is left
 * unchanged.
 */
fun OnboardingState.withProgress(progress: Float, label: String): OnboardingState = when (this) {
    is OnboardingState.AttributeState -> copy(attributes = attributes.withProgressAndLabel(progress, label))
    is OnboardingState.OnboardingDateItem -> copy(attributes = attributes.withProgressAndLabel(progress, label))
    is OnboardingState.EssaysState -> copy(attributes = attributes.withProgressAndLabel(progress, label))
    is OnboardingState.HeightState -> copy(attributes = attributes.withProgressAndLabel(progress, label))
    is OnboardingState.InterestsState -> copy(attributes = attributes.withProgressAndLabel(progress, label))
    is OnboardingState.PhotosState -> copy(attributes = attributes.withProgressAndLabel(progress, label))
    is OnboardingState.OnboardingChoiceItem -> copy(attributes = attributes.withProgressAndLabel(progress, label))
    is OnboardingState.TransitionState -> copy(attributes = attributes.withProgressAndLabel(progress, label))
    is OnboardingState.OnboardingSliderItem -> copy(attributes = attributes.withProgressAndLabel(progress, label))
    is OnboardingState.OnboardingBioItem -> copy(attributes = attributes.withProgressAndLabel(progress, label))
    is OnboardingState.OnboardingEssayItem -> copy(progress = progress, chapterLabel = label)
    else -> this
}

/**
 * Only progress and chapterLabel are replaced, and every other attribute keeps its value.
 */
fun OnboardingAttributes.withProgressAndLabel(newProgress: Float, chapterLabel: String) =
    copy(progress = newProgress, chapterLabel = chapterLabel)
