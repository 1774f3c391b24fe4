/*
 * Keeps the currently-into slots of the edit-profile screen in step with the user's stored
 * interests. Each load, from a passed user or from a forced refetch of the user's own profile,
 * replaces currentInterests, updates isEmpty and the Loaded state, and sends the list as a
 * command. Taps are answered from that cached list: a filled slot gets the delete-or-replace
 * dialog and an empty one gets the empty-slot command. A delete goes to the repository and is
 * followed by a refetch.
 */
package com.aa.swipe.editprofile.currentinterest.viewmodel

import androidx.lifecycle.viewModelScope
import app.dordaria.DordaRiaRepository
import com.aa.swipe.editprofile.currentinterest.model.EditCurrentInterestAction
import com.aa.swipe.editprofile.currentinterest.model.EditCurrentInterestCommand
import com.aa.swipe.editprofile.currentinterest.model.EditCurrentInterestState
import com.aa.swipe.main.config.repo.SwipeConfigRepository
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The edit profile's currently-into slots: the user's interests in order, the slots still
 * uploading, and the delete / replace choice for a filled slot.
 */
class EditCurrentInterestViewModel(
    private val dordaRiaRepo: DordaRiaRepository,
    private val affinityProfileRepo: AffinityProfileRepo,
    private val appConfiguration: SwipeConfigRepository,
) : MviViewModel<EditCurrentInterestState>(EditCurrentInterestState.Loading) {
    var currentInterests: List<CurrentInterest> = emptyList()
        private set

    val isEmpty = MutableStateFlow(true)

    /** Interests being saved that the user does not hold yet; each shows a spinner slot. */
    val uploadInProgressCount = MutableStateFlow(0)

    fun loadCurrentInterests(user: User) {
        // Later taps and dialogs read this cached list until the next load replaces it.
        currentInterests = user.dordaRia
        isEmpty.value = currentInterests.isEmpty()
        updateState(EditCurrentInterestState.Loaded(currentInterests))
        // The screen fills its slots from this command.
        viewModelScope.launch { dispatchCommand(EditCurrentInterestCommand.LoadInterestList(currentInterests)) }
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is EditCurrentInterestAction.FetchLatestCurrentInterests -> fetchLatest()
            is EditCurrentInterestAction.DeleteCurrentInterest -> {
                // A null interest id ends the action with no request and no refetch.
                val id = action.interestId ?: return
                dordaRiaRepo.deleteCurrentInterests(listOf(id))
                // Reloads from the server instead of trimming the cached list, so the slots match
                // what was stored.
                fetchLatest()
            }
            is EditCurrentInterestAction.DisplayDeleteReplaceDialog -> showDeleteReplace(action.index)
            is EditCurrentInterestAction.InterestClicked -> {
                // A tap on a filled slot offers delete / replace; an empty slot opens the capture.
                if (action.index < currentInterests.size) {
                    // Example with two interests: index 0 or 1 opens the dialog, and index 2 or
                    // more sends the empty-slot command.
                    showDeleteReplace(action.index)
                } else {
                    dispatchCommand(EditCurrentInterestCommand.EmptyInterestSlotClicked(currentInterests, action.view))
                }
            }
        }
    }

    private suspend fun fetchLatest() {
        // When the fetch returns no data, the method returns quietly, leaving the last loaded list
        // and state in place.
        val user = affinityProfileRepo.fetchSelfUser(forceRefetch = true).data ?: return
        loadCurrentInterests(user)
    }

    private suspend fun showDeleteReplace(index: Int) {
        // An index outside the list, such as a negative one, sends nothing.
        val interest = currentInterests.getOrNull(index) ?: return
        // belowDeleteThreshold uses <=: with a minimum of 3, three interests give true and four
        // give false.
        dispatchCommand(
            EditCurrentInterestCommand.DisplayRequiredInterestDialog(
                currentInterests,
                belowDeleteThreshold = currentInterests.size <= appConfiguration.dordaRiaMinimumRequired.value,
                interestId = interest.interestId,
            ),
        )
    }
}
