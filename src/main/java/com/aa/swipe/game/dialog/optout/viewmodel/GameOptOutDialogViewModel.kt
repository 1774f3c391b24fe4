/*
 * Base view model for the opt-out dialog, whose subclasses decide what snooze and opt-out do.
 */
package com.aa.swipe.game.dialog.optout.viewmodel

import androidx.lifecycle.ViewModel

abstract class GameOptOutDialogViewModel : ViewModel() {

    abstract fun snooze()

    abstract fun optOut()

}
