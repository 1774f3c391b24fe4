package com.aa.swipe.upwardslowdown.peoplemissed.model

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviState

sealed class PeopleMissedState : MviState() {
    /** The users the grid shows; an empty list leaves the grid as it is. */
    class ProfilesLoaded(val users: List<User>) : PeopleMissedState()
}
