package com.aa.swipe.v3.onboarding.domain.repo

import app.profile.onboarding.OnboardingAttributes
import app.profile.onboarding.OnboardingOption
import app.profile.onboarding.OnboardingState
import com.aa.swipe.network.domains.profile.model.onboarding.ProfileCaptureElementType
import com.aa.swipe.network.domains.profile.model.onboarding.ProfileStepType
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.profile.quality.domain.ProfileQualityFacade
import kotlinx.collections.immutable.toImmutableList
import result.Result2

/**
 * The onboarding's store (OnboardingModule's default OnboardingRepository): the member's profile-quality steps from
 * ProfileQualityFacade (the steps the server still asks of the profile), the flow's steps from the server's onboarding
 * configuration (its profile attribute steps, in the config's order, with the attributes' options), the step in hand,
 * the steps shown (for going back) and those to come; an answered attribute step is saved to the member's profile.
 */
class OnboardingRepo(
    private val profileRepo: AffinityProfileRepo,
    private val profileQualityFacade: ProfileQualityFacade,
) : OnboardingRepository {
    private var state: OnboardingState? = null
    private val shown = ArrayDeque<OnboardingState>()
    private val toCome = ArrayDeque<OnboardingState>()

    /** The steps the server still asks of the profile, those of [profileQualityStepIds] only when given. */
    private suspend fun openSteps(profileQualityStepIds: List<Int>?) =
        profileQualityFacade.loadProfileQuality(fetchIfNull = true)
            ?.profileCompletion
            ?.steps
            .orEmpty()
            .filter { profileQualityStepIds == null || it.type.value in profileQualityStepIds }

    /**
     * Finished when no step is open; otherwise the configuration's profile attribute steps (those of the elements of
     * [profileQualityStepIds] only when given), each with its attribute's options, from the first.
     */
    override suspend fun loadStateForSteps(profileQualityStepIds: List<Int>?): OnboardingState {
        shown.clear()
        toCome.clear()
        if (openSteps(profileQualityStepIds).isNotEmpty()) {
            val elements = profileRepo.fetchOnboardingStep().data?.steps.orEmpty()
                .filter { it.stepType == ProfileStepType.ProfileElement }
                .sortedBy { it.ordinal }
                .mapNotNull { it.profileElement }
                .filter { it.profileElementType == ProfileCaptureElementType.UserProfileAttribute && it.profileAttributeId != null }
                .filter { profileQualityStepIds == null || it.profileElementType.value in profileQualityStepIds }
            val settings = profileRepo.getProfileSettingsByIds(elements.mapNotNull { it.profileAttributeId }).associateBy { it.id }
            elements.forEachIndexed { index, element ->
                val setting = settings[element.profileAttributeId] ?: return@forEachIndexed
                toCome += OnboardingState.AttributeState(
                    attributes = OnboardingAttributes(
                        progress = (index + 1f) / elements.size,
                        title = element.headline ?: setting.text,
                        ctaText = element.ctaText,
                        isSkippable = element.isSkippable,
                    ),
                    categoryId = setting.id,
                    options = setting.options.map { OnboardingOption(text = it.headline, value = it.value) }.toImmutableList(),
                    selectionLimit = setting.maxAllowed ?: 1,
                )
            }
        }
        return next()
    }

    /** The next step to come, or finished when none is left. */
    private fun next(): OnboardingState {
        state?.let { if (it !is OnboardingState.FinishedState) shown.addLast(it) }
        val loaded = toCome.removeFirstOrNull() ?: OnboardingState.FinishedState
        persistState(loaded)
        return loaded
    }

    /** A step that can't be skipped that the server still lists is a required element the profile lacks. */
    override suspend fun hasIncompleteRequiredProfileElements(profileQualityStepIds: List<Int>?): Boolean =
        openSteps(profileQualityStepIds).any { !it.skippable }

    /** Going back: the step in hand is to come again, and the one shown before it is in hand (none before the first). */
    override fun getState(): OnboardingState? {
        state?.let { toCome.addFirst(it) }
        state = shown.removeLastOrNull()
        return state
    }

    override fun persistState(state: OnboardingState) {
        this.state = state
    }

    /** An attribute step's answer is saved to the profile (its selected options); any step then moves on to the next. */
    override suspend fun updateState(state: OnboardingState): OnboardingState {
        if (state is OnboardingState.AttributeState) {
            val selected = state.options.filter { it.isSelected }.map { ProfileSettingSelectionDTO(text = it.text, value = it.value) }
            profileRepo.saveProfileSettings(listOf(ProfileSettingDTO(state.categoryId, showOnProfile = state.isVisible, responses = selected)))
            persistState(state)
        }
        return next()
    }

    override suspend fun fetchProfile(): Result2 {
        val response = profileRepo.fetchSelfUser(forceRefetch = true)
        return if (response.isSuccessful && response.data != null) Result2.Success else Result2.Error(response.message)
    }
}
