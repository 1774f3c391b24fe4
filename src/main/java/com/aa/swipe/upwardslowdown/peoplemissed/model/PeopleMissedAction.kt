package com.aa.swipe.upwardslowdown.peoplemissed.model

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction

/**
 * What the people-you-missed screen and its grid send to PeopleMissedViewModel.
 */
sealed class PeopleMissedAction : MviAction() {
    object CloseAction : PeopleMissedAction()

    class UserProfileTapped(val user: User) : PeopleMissedAction()

    /** A profile screen came back with a decision on the user; the user leaves the grid. */
    class UserProfileRemoved(val userId: String, val decision: String) : PeopleMissedAction()
}
