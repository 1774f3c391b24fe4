/*
 * Commands the people-missed screen handles: close, or open a user's profile, a rate card or the
 * match screen.
 */
package com.aa.swipe.upwardslowdown.peoplemissed.model

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import java.util.Date

/**
 * Navigation PeopleYouMissedActivity performs for its view model.
 */
sealed class PeopleMissedCommand : MviCommand() {
    object CloseCommand : PeopleMissedCommand()

    /**
     * countDownTime is the view model's reset time, null until initialize has run.
     */
    class GoToUserProfileCommand(val user: User, val countDownTime: Date?) : PeopleMissedCommand()

    class ShowSuperlikeRateCardCommand(val user: User) : PeopleMissedCommand()

    class ShowPremiumRateCardCommand(val user: User) : PeopleMissedCommand()

    class ShowUserMatchedCommand(val user: User) : PeopleMissedCommand()
}
