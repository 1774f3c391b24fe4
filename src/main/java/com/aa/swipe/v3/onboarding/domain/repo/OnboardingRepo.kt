package com.aa.swipe.v3.onboarding.domain.repo

import app.profile.onboarding.OnboardingState
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.profile.quality.domain.ProfileQualityFacade
import result.Result2

/**
 * The onboarding's store (OnboardingModule's default OnboardingRepository): the current step's state in memory, the
 * member's profile-quality steps from ProfileQualityFacade (the steps the server still asks of the profile) and the
 * profile from the profile repository.
 */
class OnboardingRepo(
    private val profileRepo: AffinityProfileRepo,
    private val profileQualityFacade: ProfileQualityFacade,
) : OnboardingRepository {
    private var state: OnboardingState? = null

    /** The steps the server still asks of the profile, those of [profileQualityStepIds] only when given. */
    private suspend fun openSteps(profileQualityStepIds: List<Int>?) =
        profileQualityFacade.loadProfileQuality(fetchIfNull = true)
            ?.profileCompletion
            ?.steps
            .orEmpty()
            .filter { profileQualityStepIds == null || it.type.value in profileQualityStepIds }

    /** Loading while steps are open (the flow resolves the first), finished when none is left. */
    override suspend fun loadStateForSteps(profileQualityStepIds: List<Int>?): OnboardingState {
        val loaded = if (openSteps(profileQualityStepIds).isEmpty()) OnboardingState.FinishedState else OnboardingState.LoadingState
        persistState(loaded)
        return loaded
    }

    /** A step the server still lists that can't be skipped is a required element the profile lacks. */
    override suspend fun hasIncompleteRequiredProfileElements(profileQualityStepIds: List<Int>?): Boolean =
        openSteps(profileQualityStepIds).any { !it.skippable }

    override fun getState(): OnboardingState? = state

    override fun persistState(state: OnboardingState) {
        this.state = state
    }

    override suspend fun updateState(state: OnboardingState): OnboardingState {
        persistState(state)
        return state
    }

    override suspend fun fetchProfile(): Result2 {
        val response = profileRepo.fetchSelfUser(forceRefetch = true)
        return if (response.isSuccessful && response.data != null) Result2.Success else Result2.Error(response.message)
    }
}
