/*
 * Converts onboarding network DTOs into domain models, dropping any record whose required fields
 * are null or whose integer codes match no known enum entry. toOnboardingStepResponse is the entry
 * point: it maps each step and chapter and discards the nulls. For each step, toOnboardingStep
 * resolves the nested transition and profile element through their own mappers. Element children
 * are filtered the same way, so one bad child does not reject its parent element.
 */
package com.aa.swipe.network.domains.profile.model.onboarding

import logging.Logger
import onboarding.OnboardingChapter
import onboarding.OnboardingProfileElement
import onboarding.OnboardingProfileElementChild
import onboarding.OnboardingStep
import onboarding.OnboardingStepResponse
import onboarding.OnboardingTransition

/**
 * Log tag for the messages written when a step is filtered out.
 */
private const val TAG = "OnboardingStepDto"
/**
 * Returns null if id or name is missing; the early return inside the argument list stops before
 * the chapter is built.
 */
fun OnboardingChapterDto.toOnboardingChapter(): OnboardingChapter? {
    return OnboardingChapter(
        id = id ?: return null,
        name = name ?: return null,
    )
}

/**
 * Null only when the element type code is unknown. A missing isSkippable counts as false, and
 * unparseable children are dropped. For example, children with codes 0, 9 and 5 become two
 * entries: Photos and SentenceBuilder.
 */
fun OnboardingProfileElementDto.toOnboardingProfileElement(): OnboardingProfileElement? {
    return OnboardingProfileElement(
        profileElementType = ProfileCaptureElementType.fromValue(profileElementType) ?: return null,
        profileAttributeId = profileAttributeId,
        isSkippable = isSkippable ?: false,
        children = children?.mapNotNull { it.toOnboardingProfileElementChild() }
            ?: emptyList(),
        headline = headline,
        ctaText = ctaText,
        sentenceId = sentenceId,
    )
}

/**
 * Follows the parent element's rules: an unknown type code gives null, and a missing isSkippable
 * gives false.
 */
fun OnboardingProfileElementChildDto.toOnboardingProfileElementChild(): OnboardingProfileElementChild? {
    return OnboardingProfileElementChild(
        profileElementType = ProfileCaptureElementType.fromValue(profileElementType) ?: return null,
        profileAttributeId = profileAttributeId,
        isSkippable = isSkippable ?: false,
        childDescription = childDescription,
        inputStepTitle = inputStepTitle,
    )
}

fun OnboardingStepDto.toOnboardingStep(): OnboardingStep? {
    val parsedStepType = ProfileStepType.fromValue(stepType)
    if (parsedStepType == null) {
        Logger.log(TAG, "Filtering out onboarding step with unknown stepType: $stepType")
        return null
    }
    // A missing ordinal drops the step without writing a log entry.
    val resolvedOrdinal = ordinal ?: return null
    // Both nested parts are resolved for every step type, so a step of another type can still
    // carry a transition or element if the DTO holds one.
    val resolvedTransition = transition?.toOnboardingTransition()
    val resolvedProfileElement = profileElement?.toOnboardingProfileElement()
    // Only Transition and ProfileElement steps require their matching payload; other step types
    // pass even when both nested parts are null.
    if (parsedStepType == ProfileStepType.Transition && resolvedTransition == null) {
        Logger.log(TAG, "Filtering out Transition step with unresolvable transition data")
        return null
    }
    if (parsedStepType == ProfileStepType.ProfileElement && resolvedProfileElement == null) {
        Logger.log(TAG, "Filtering out ProfileElement step with unresolvable element data")
        return null
    }
    return OnboardingStep(
        stepType = parsedStepType,
        ordinal = resolvedOrdinal,
        interstitialEventTrackingKey = interstitialEventTrackingKey,
        transition = resolvedTransition,
        profileElement = resolvedProfileElement,
        chapter = chapter
    )
}

/**
 * Never returns null: missing lists become empty and invalid entries are removed, so the result
 * can hold fewer steps than the payload.
 */
fun OnboardingStepResponseDto.toOnboardingStepResponse(): OnboardingStepResponse {
    return OnboardingStepResponse(
        steps = steps?.mapNotNull { it.toOnboardingStep() } ?: emptyList(),
        chapters = chapters?.mapNotNull { it.toOnboardingChapter() } ?: emptyList()
    )
}

/**
 * Requires a known transition type, a headline and CTA text. The push prompt flag, body and
 * secondary CTA pass through as given, possibly null.
 */
fun OnboardingTransitionDto.toOnboardingTransition(): OnboardingTransition? {
    return OnboardingTransition(
        transitionType = OnboardingTransitionType.fromValue(transitionType) ?: return null,
        headline = headline ?: return null,
        ctaText = ctaText ?: return null,
        showPushNotificationPrompt = showPushNotificationPrompt,
        body = body,
        secondaryCtaText = secondaryCtaText,
    )
}
