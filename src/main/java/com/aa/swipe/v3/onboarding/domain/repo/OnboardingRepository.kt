package com.aa.swipe.v3.onboarding.domain.repo

import app.profile.onboarding.OnboardingState

import result.Result2

/**
 * Single source and store of onboarding state. The use cases here read, persist and update state
 * only through this interface. A null list of step ids is allowed, and its meaning is left to the
 * implementation.
 */
interface OnboardingRepository {

    /**
     * Load the onboarding state for the given profile quality steps
     */
    suspend fun loadStateForSteps(profileQualityStepIds: List<Int>?): OnboardingState

    /**
     * Check if there are any onboarding steps that are required but incomplete
     */
    suspend fun hasIncompleteRequiredProfileElements(profileQualityStepIds: List<Int>? = null): Boolean

    /**
     * Get the current onboarding state, if any
     */
    fun getState(): OnboardingState?

    /**
     * Store the onboarding state
     */
    fun persistState(state: OnboardingState)

    /**
     * Update the onboarding state and return the resulting state
     */
    suspend fun updateState(state: OnboardingState): OnboardingState

    /**
     * Fetches the user profile.
     */
    suspend fun fetchProfile(): Result2
}
