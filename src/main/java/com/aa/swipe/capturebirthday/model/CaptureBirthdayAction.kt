/*
 * Actions of the birthday step: filled or emptied digits switch its state, and continue submits
 * the date.
 */
package com.aa.swipe.capturebirthday.model

import com.aa.swipe.mvi.vm.MviAction

sealed class CaptureBirthdayAction : MviAction() {
    data object BirthdayFilled : CaptureBirthdayAction()

    data object BirthdayEmpty : CaptureBirthdayAction()

    data object ContinueTapped : CaptureBirthdayAction()
}
