/*
 * Runs the core-values edit screen. handleAction turns navigation and error actions straight into
 * commands, while fetch and save-complete actions trigger a reload of the signed-in user's
 * profile. A reload clears the cached self user, fetches it again and passes it to emitCoreValues.
 * That method picks out the core-value responses and the explanation essay, remembers the
 * explanation and dispatches a LoadCoreValuesList command. The remembered explanation is attached
 * when the user moves from selection to explanation, so it reflects the most recent load or
 * update.
 */
package com.aa.swipe.editprofile.corevalues.viewmodel

import androidx.lifecycle.viewModelScope
import app.similarity.ProfileAttributeId2
import com.aa.swipe.editprofile.corevalues.model.EditCoreValuesAction
import com.aa.swipe.editprofile.corevalues.model.EditCoreValuesCommand
import com.aa.swipe.editprofile.corevalues.model.EditCoreValuesState
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.v3.corevalues.presentation.swipe.CoreValueDisplay
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

class CoreValuesViewModel(
    private val profileRepo: AffinityProfileRepo,
) : MviViewModel<EditCoreValuesState>(EditCoreValuesState.Loading) {

    /**
     * Stays null until emitCoreValues has run at least once, so an early move to the explanation
     * step carries no existing text.
     */
    private var currentExplanation: String? = null

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is EditCoreValuesAction.FetchLatestCoreValues -> loadCoreValues()
            is EditCoreValuesAction.EditCoreValuesTapped ->
                dispatchCommand(EditCoreValuesCommand.NavigateToSelection)

            is EditCoreValuesAction.SelectionNavigateToExplanation ->
                dispatchCommand(EditCoreValuesCommand.NavigateToExplanation(action.selectedValues, currentExplanation))

            is EditCoreValuesAction.SelectionNavigateBack ->
                dispatchCommand(EditCoreValuesCommand.NavigateBackFromCoreValues)

            is EditCoreValuesAction.ExplanationNavigateBack ->
                dispatchCommand(EditCoreValuesCommand.NavigateBackFromCoreValues)

            is EditCoreValuesAction.ExplanationSaveComplete -> {
                // loadCoreValues launches its own coroutine and returns at once, so the back
                // navigation goes out before the refreshed list arrives.
                dispatchCommand(EditCoreValuesCommand.SaveCompleteNavigateBack)
                loadCoreValues()
            }

            is EditCoreValuesAction.ShowError ->
                dispatchCommand(EditCoreValuesCommand.ShowError(action.message))

            else -> Unit
        }
    }

    private suspend fun emitCoreValues(user: User) {
        val coreValuesAttr = user.userProfileAttributes.firstOrNull {
            it.id == ProfileAttributeId2.CoreValuesSelections.value
        }
        // Only the first three selected core values are shown
        val values = (coreValuesAttr?.responses?.take(3) ?: emptyList())
            .map { CoreValueDisplay(name = it.name ?: it.text ?: "", iconUrl = it.url) }
            .toImmutableList()
        val explanation = user.essays?.firstOrNull {
            it.attributeType == ProfileAttributeId2.CoreValuesExplanationEssay.value
        }?.text
        currentExplanation = explanation
        dispatchCommand(
            EditCoreValuesCommand.LoadCoreValuesList(values = values, explanation = explanation),
        )
    }

    fun loadCoreValues() {
        viewModelScope.launch {
            // Clearing the cache first forces fetchSelfUser to return the just-saved profile
            // rather than a stale copy.
            profileRepo.clearCachedSelfUser()
            // If the fetch is unsuccessful or has no data, nothing is dispatched and the screen
            // keeps its previous content.
            profileRepo.fetchSelfUser().takeIf { it.isSuccessful }?.data?.let { user ->
                emitCoreValues(user)
            }
        }
    }

    fun onUserUpdated(user: User) {
        viewModelScope.launch {
            emitCoreValues(user)
            // State is set to Loaded only after the list command has been dispatched.
            updateState(EditCoreValuesState.Loaded)
        }
    }
}
