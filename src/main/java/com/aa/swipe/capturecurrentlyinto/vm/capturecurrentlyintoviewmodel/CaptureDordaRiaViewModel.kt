/*
 * Drives a screen where the user picks current interests from server-provided categories, either
 * during onboarding or while editing a profile or completing a challenge. initialize must run
 * first: it fixes the mode flags, restores any existing interests into two parallel lists and
 * starts the category load. UI events arrive through handleAction, and additions come through
 * addInterestSelection after a category has been opened. Each change pushes a new state built from
 * the same helpers for the progress label, minimum check and title. saveSelections diffs the
 * original list against the current one, sends deletes and additions, then either completes the
 * profile-quality step or refreshes the profile, optionally completing the challenge first.
 */
package com.aa.swipe.capturecurrentlyinto.vm.capturecurrentlyintoviewmodel

import analytics.AnalyticsEventBuilder
import analytics.events.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.streaks.challenge.ChallengeCategory
import app.streaks.challenge.ChallengeStateHolder
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.capturecurrentlyinto.model.capturecurrentlyintomodel.CaptureDordaRiaAction
import com.aa.swipe.capturecurrentlyinto.model.capturecurrentlyintomodel.CaptureDordaRiaCommand
import com.aa.swipe.capturecurrentlyinto.model.capturecurrentlyintomodel.CaptureDordaRiaState
import com.aa.swipe.main.config.repo.SwipeConfigRepository
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.network.domains.dordaria.model.DordaRiaCategories
import com.aa.swipe.network.domains.dordaria.model.SelfCurrentInterests
import com.aa.swipe.network.domains.dordaria.model.SelfCurrentInterestsRequest
import com.aa.swipe.network.domains.profile.model.quality.ProfileQualityType
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.network.domains.streaks.model.ChallengeCompleteRequest
import com.aa.swipe.profile.quality.domain.ProfileQualityFacade
import com.elvodex.util.AnalyticsTracker
import app.dordaria.DordaRiaRepository
import com.aa.swipe.v3.onboarding.presentation.dordaria.CurrentInterestSelection
import java.net.HttpURLConnection
import kotlinx.coroutines.launch
import app.profile.quality.ProfileQualityStep
import app.streaks.api.StreaksApi

class CaptureDordaRiaViewModel(
    private val dordaRiaRepo: DordaRiaRepository,
    private val streaksRepo: StreaksApi,
    private val appConfiguration: SwipeConfigRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val profileQualityFacade: ProfileQualityFacade,
    private val challengeDataHolder: ChallengeStateHolder,
    private val affinityProfileRepo: AffinityProfileRepo
    ) : MviViewModel<CaptureDordaRiaState>(
    CaptureDordaRiaState.Loading()
) {

    /**
     * Snapshot of the interests the user already had on entry; it is never edited afterwards, so
     * saveSelections can diff it against the current list to find what was added and removed.
     */
    private var originalInterestsSelectionList = mutableListOf<CurrentInterestSelection>()
    private var currentInterestsSelectionList = mutableListOf<CurrentInterestSelection>()

    /**
     * Replaced by the response in loadCategories; each element's originalPosition is then
     * overwritten with its index.
     */
    private var dordaRiaCategories: List<DordaRiaCategories> = mutableListOf()

    /**
     * Stays true until initialize runs; after that it is true only for the ONBOARDING origin with
     * no override that says skippable is false. It switches both the selection cap and which
     * branch runs after a save.
     */
    private var isSkippable = true
    private var sourceOrigin: String? = ""

    /**
     * Written only by openCategory and read by addInterestSelection, so adding an interest before
     * any category is opened throws UninitializedPropertyAccessException.
     */
    private lateinit var parentCategoryIconUrl: String
    var ruleOverride: ProfileQualityStep? = null
        private set
    private var comesFromBlurredCard = false

    fun initialize(
        sourceOrigin: String?,
        existingCurrentInterestList: List<CurrentInterest>?,
        currentInterestId: String?,
        ruleOverride: ProfileQualityStep?,
        comesFromBlurredCard: Boolean
    ) {
        this.sourceOrigin = sourceOrigin
        // An override of any other quality type is dropped to null, so the title and minimum count
        // fall back to their defaults.
        this.ruleOverride = ruleOverride?.takeIf { it.type == ProfileQualityType.DordaRia }
        this.comesFromBlurredCard = comesFromBlurredCard
        // Worked cases: ONBOARDING with no override gives null != false, so true; ONBOARDING with
        // skippable false gives false; any other origin gives false.
        isSkippable =
            (sourceOrigin == "ONBOARDING") &&
                (this.ruleOverride?.skippable != false)
        updateState(CaptureDordaRiaState.Loading(isOnBoarding = sourceOrigin == "ONBOARDING"))
        // Restoring must come first so the removal on the next line can act on the restored
        // entries.
        existingCurrentInterestList?.let { restoreExistingSelections(it) }
        // The id is taken out of the current list only, not the original one, so it shows up as
        // removed in the diff and gets deleted on save.
        removeInterestById(currentInterestId)
        loadCategories()
    }

    private fun loadCategories() {
        // If the response data is null or holds no categories, no Loaded state is emitted and the
        // screen stays in Loading.
        viewModelScope.launch {
            val apiResponse =
                dordaRiaRepo.getCategoriesConfig().data
            dordaRiaCategories =
                apiResponse?.dordaRiaCategoriesResponse?.toMutableList() ?: mutableListOf()
            assignCategoryPositions()
            if (dordaRiaCategories.isNotEmpty()) {
                emitLoadedState(dordaRiaCategories, isSkippable, currentInterestsSelectionList)
            }
        }
    }

    private fun assignCategoryPositions() {
        // When the list is empty, 0..-1 is an empty range and the loop does nothing.
        for (index in 0..(dordaRiaCategories.size - 1)) {
            dordaRiaCategories[index].originalPosition = index
        }
    }

    private fun restoreExistingSelections(existingInterests: List<CurrentInterest>) {
        val restoredSelections = existingInterests.map { interest ->
            CurrentInterestSelection(
                id = interest.interestId,
                title = interest.name,
                categoryIconUrl = interest.categoryIconUrl,
                iconId = interest.category
            )
        }
        originalInterestsSelectionList.addAll(restoredSelections)
        currentInterestsSelectionList.addAll(restoredSelections)
    }

    private suspend fun openCategory(
        iconUrl: String,
        categoryId: Int,
        description: String?,
        title: String?
    ) {
        // Stored so that interests added later on return from the sub-category screen carry this
        // category's icon.
        parentCategoryIconUrl = iconUrl
        trackEvent(AnalyticsEvent.CURRENTLY_INTO_CATEGORY_TAPPED)
        dispatchCommand(
            CaptureDordaRiaCommand.NavigateToSubCategorySuggestions(
                categoryId,
                description,
                title
            )
        )
    }

    fun addInterestSelection(currentInterestId: String, currentInterestTitle: String, currentInterestCategory: Int) {
        // The cap of six applies only in skippable mode; once reached, the call returns with no
        // state update. Neither mode checks for duplicate ids.
        if (currentInterestsSelectionList.size >= CaptureDordaRiaViewModel.Companion.MAX_CURRENT_INTEREST_ALLOWED && isSkippable) return

        val newSelection = CurrentInterestSelection(currentInterestId, currentInterestTitle, parentCategoryIconUrl, currentInterestCategory)
        currentInterestsSelectionList.add(newSelection)

        updateState(
            CaptureDordaRiaState.AddNewSelection(
                currentInterestSelection = newSelection,
                currentSelectedInterestsItemList = currentInterestsSelectionList,
                interestCount = buildProgressLabel(),
                isMinimumInterestReached = hasReachedMinimumInterests(),
                isOnBoarding = sourceOrigin == "ONBOARDING",
                isProfileQualityButtonVisible = isSkippable,
                titleResId = getTitleResId()
            )
        )
    }

    private fun removeSelection(currentInterestSelectionToRemove: CurrentInterestSelection) {
        // Matching is by id, so every entry that shares the id is removed, even if other fields
        // differ.
        currentInterestsSelectionList.removeIf { it.id == currentInterestSelectionToRemove.id }
        updateState(
            CaptureDordaRiaState.RemoveSelection(
                currentInterestSelectionToRemove,
                currentInterestsSelectionList,
                buildProgressLabel(),
                hasReachedMinimumInterests(),
                sourceOrigin == "ONBOARDING",
                isSkippable,
                getTitleResId()
            )
        )
        trackEvent(AnalyticsEvent.CURRENTLY_INTO_CHOSEN_CONTENT_REMOVAL_TAPPED)
    }

    fun getSelectedInterestCount(): Int {
        return currentInterestsSelectionList.size
    }

    private fun hasReachedMinimumInterests(): Boolean {
        // Challenges use their own configured minimum. Otherwise, a DordaRia override's minCount
        // wins over the general config; for example, minCount 2 with two selections returns true.
        return if ("CHALLENGE" == sourceOrigin) {
            currentInterestsSelectionList.size >= appConfiguration.challengesDordaRiaMinimumRequired.value
        } else {
            currentInterestsSelectionList.size >= (ruleOverride?.minCount
                ?: appConfiguration.dordaRiaMinimumRequired.value)
        }
    }

    private fun buildProgressLabel(): String {
        // Skippable mode shows the minimum of three as the denominator, and other modes show the
        // cap of six. For example, two picks in onboarding give "(2/3)". The label is display
        // only, and hasReachedMinimumInterests uses the configured values.
        val maxAllowed = if (isSkippable) {
            CaptureDordaRiaViewModel.Companion.MINIMUM_REQUIRED_CURRENT_INTEREST
        } else {
            CaptureDordaRiaViewModel.Companion.MAX_CURRENT_INTEREST_ALLOWED
        }
        return "(${currentInterestsSelectionList.size}/${maxAllowed})"
    }

    private fun getTitleResId(): Int {
        return if (ruleOverride != null) {
            R.string.challenges_interest_capture_step_title
        } else {
            R.string.onboarding_currently_into_title
        }
    }

    private fun removeInterestById(id: String?) {
        if (!id.isNullOrEmpty()) {
            currentInterestsSelectionList.removeIf { it.id == id }
        }
    }

    private fun emitLoadedState(
        dordaRiaCategories: List<DordaRiaCategories>,
        isProfileQualityVisible: Boolean,
        selectedInterests: List<CurrentInterestSelection>
    ) {
        // The state receives the view model's own mutable list instance, so later additions and
        // removals are visible through it too.
        updateState(
            CaptureDordaRiaState.Loaded(
                dordaRiaCategories = dordaRiaCategories,
                selectedInterests = selectedInterests,
                interestCount = buildProgressLabel(),
                isOnBoarding = sourceOrigin == "ONBOARDING",
                isProfileQualityButtonVisible = isProfileQualityVisible,
                titleResId = getTitleResId()
            )
        )
    }

    fun saveSelections() {
        // Membership is tested with contains, that is equals on CurrentInterestSelection. The
        // first list holds entries only in the current list, and the second holds entries only in
        // the original.
        val diff =
            computeInterestDiff(originalInterestsSelectionList, currentInterestsSelectionList)
        val newInterests = diff.first
        val removedInterests = diff.second
        val removedIdList = toInterestIds(removedInterests.toMutableList())

        val selfCurrentInterestsList = mutableListOf<SelfCurrentInterests>().apply {
            newInterests.forEach { item ->
                add(SelfCurrentInterests(item.id, item.iconId))
            }
        }
        viewModelScope.launch {
            // Each request is sent only when its side of the diff is non-empty. If nothing
            // changed, both responses are null, saveSucceeded is false and nothing is dispatched.
            val deleteResponse =
                removedInterests.takeIf { it.isNotEmpty() }?.let {
                    dordaRiaRepo.deleteCurrentInterests(removedIdList)
                }
            val updateResponse = newInterests.takeIf { it.isNotEmpty() }?.let {
                dordaRiaRepo.updateSelfCurrentInterests(
                    SelfCurrentInterestsRequest(selfCurrentInterestsList)
                )
            }
            // A 200 from either call counts as success, even if the other call failed.
            val saveSucceeded =
                deleteResponse?.code == HttpURLConnection.HTTP_OK ||
                    updateResponse?.code == HttpURLConnection.HTTP_OK

            if (!saveSucceeded) return@launch

            if (isSkippable) {
                profileQualityFacade.onStepCompleted(ruleOverride?.type)
                dispatchCommand(CaptureDordaRiaCommand.OnBoardingSaveComplete)
                trackEvent(AnalyticsEvent.CURRENTLY_INTO_CONTINUE_TAPPED)
            } else {
                // This stays null outside challenges or when completing the challenge fails, which
                // makes challengeCompleteStatus false below.
                var challengeStatus: String? = null

                if ("CHALLENGE" == sourceOrigin) {
                    val completeChallengeResponse =
                        streaksRepo.completeChallenge(
                            ChallengeCompleteRequest(
                                ChallengeCategory.CURRENTLY_INTO.key(),
                                false
                            )
                        )
                    if (completeChallengeResponse.isSuccessful) {
                        val challenge = completeChallengeResponse.data
                        challengeStatus = challenge?.status
                        challengeDataHolder.setChallenge(challenge)
                    }
                }

                // A child coroutine is used, so the forced profile refetch runs alongside and does
                // not hold back the SaveComplete command.
                launch { affinityProfileRepo.fetchSelfUser(forceRefetch = true) }

                dispatchCommand(
                    CaptureDordaRiaCommand.SaveComplete(
                        dordaRiaListUpdated = true,
                        challengeCompleteStatus = challengeStatus == "Completed"
                    )
                )
                trackEvent(AnalyticsEvent.CURRENTLY_INTO_UPDATE_YOUR_CURRENTLY_INTO_TAPPED)
            }
        }
    }

    private fun computeInterestDiff(
        originalInterests: List<CurrentInterestSelection>,
        updatedInterests: List<CurrentInterestSelection>
    ): Pair<List<CurrentInterestSelection>, List<CurrentInterestSelection>> {
        val addedInterests = updatedInterests.filter { !originalInterests.contains(it) }
        val removedInterests = originalInterests.filter { !updatedInterests.contains(it) }
        return addedInterests to removedInterests
    }

    private fun toInterestIds(removedInterests: List<CurrentInterestSelection>): List<String> =
        removedInterests.map { it.id }

    private fun trackEvent(eventName: AnalyticsEvent) {
        eventTrackingManager.track(
            AnalyticsEventBuilder().setName(eventName.name).build()
        )
    }

    private suspend fun skipDordaRia() {
        // The override's type is passed on and is null when no DordaRia override was given.
        profileQualityFacade.onStepDismissed(ruleOverride?.type)
        dispatchCommand(CaptureDordaRiaCommand.SkipDordaRia)
        trackEvent(AnalyticsEvent.CURRENTLY_INTO_WARNING_SCREEN_DISPLAYED)
    }

    /**
     * Each action type is routed to one private handler or command. Opting out sends the same
     * challenge request as a save, but with the flag set to true, and its response is ignored.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CaptureDordaRiaAction.OptOutOfDordaRiaChallenge -> {
                streaksRepo.completeChallenge(
                    ChallengeCompleteRequest(
                        ChallengeCategory.CURRENTLY_INTO.key(),
                        true
                    )
                )
            }
            is CaptureDordaRiaAction.NavigateToSubCategorySuggestions -> {
                openCategory(
                    action.iconUrl, action.categoryId,
                    action.categoryDescription, action.categoryTitle
                )
            }
            is CaptureDordaRiaAction.SkipClicked -> skipDordaRia()
            is CaptureDordaRiaAction.RemoveSelectedItem -> {
                removeSelection(action.selectedItemToRemove)
            }
            is CaptureDordaRiaAction.ContinueCtaSelected -> {
                // The blurred-card event is sent before saving and regardless of the save's
                // outcome.
                if (comesFromBlurredCard) {
                    AnalyticsTracker.sendEvent(AnalyticsEvent.BLURRED_CURRENTLY_INTO_UPDATE_TAPPED)
                }
                saveSelections()
            }
            is CaptureDordaRiaAction.ExitTapped -> {
                dispatchCommand(CaptureDordaRiaCommand.Exit)
            }
        }
    }

    companion object {
        /**
         * The maximum caps additions only in skippable mode and is the label denominator in other
         * modes. The minimum here is used only as the skippable-mode label denominator.
         */
        const val MAX_CURRENT_INTEREST_ALLOWED = 6
        const val MINIMUM_REQUIRED_CURRENT_INTEREST = 3
        const val CAPTURE_CURRENTLY_INTO_RESULT_CODE = 200
    }
}
