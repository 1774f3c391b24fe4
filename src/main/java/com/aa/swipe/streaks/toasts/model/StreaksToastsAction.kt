/*
 * What the streak toasts send to their view model: hide them, a reward toast tap, and
 * PostStreakLogin.
 */
package com.aa.swipe.streaks.toasts.model

import com.aa.swipe.mvi.vm.MviAction

sealed class StreaksToastsAction : MviAction() {
    object HideStreaksToasts : StreaksToastsAction()
    object RewardsToastClicked : StreaksToastsAction()
    object PostStreakLogin : StreaksToastsAction()
}
