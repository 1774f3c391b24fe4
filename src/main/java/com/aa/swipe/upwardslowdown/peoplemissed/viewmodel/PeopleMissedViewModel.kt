package com.aa.swipe.upwardslowdown.peoplemissed.viewmodel

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.upwardslowdown.peoplemissed.model.PeopleMissedAction
import com.aa.swipe.upwardslowdown.peoplemissed.model.PeopleMissedCommand
import com.aa.swipe.upwardslowdown.peoplemissed.model.PeopleMissedState
import java.util.Date

/**
 * Holds the users of a SlowDatingReview and the time the slowdown resets; the profile screen
 * opened from the grid counts down to that time.
 */
class PeopleMissedViewModel : MviViewModel<PeopleMissedState>(PeopleMissedState.ProfilesLoaded(emptyList())) {
    private var users: List<User> = emptyList()
    private var datingResetsAt: Date? = null

    fun initialize(users: List<User>, datingResetsAtDateTimeOffset: Date) {
        this.users = users
        this.datingResetsAt = datingResetsAtDateTimeOffset
        updateState(PeopleMissedState.ProfilesLoaded(users))
    }

    /** Shows the users still held again, e.g. once a profile screen has closed. */
    fun onViewResumed() {
        updateState(PeopleMissedState.ProfilesLoaded(users))
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is PeopleMissedAction.CloseAction -> dispatchCommand(PeopleMissedCommand.CloseCommand)
            is PeopleMissedAction.UserProfileTapped ->
                dispatchCommand(PeopleMissedCommand.GoToUserProfileCommand(action.user, datingResetsAt))
            is PeopleMissedAction.UserProfileRemoved -> {
                users = users.filterNot { it.id == action.userId }
                // With no user left there is nothing to show, so the screen closes.
                if (users.isEmpty()) {
                    dispatchCommand(PeopleMissedCommand.CloseCommand)
                } else {
                    updateState(PeopleMissedState.ProfilesLoaded(users))
                }
            }
        }
    }
}
