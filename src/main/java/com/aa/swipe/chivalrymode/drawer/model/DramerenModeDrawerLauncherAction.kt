package com.aa.swipe.chivalrymode.drawer.model

import com.aa.swipe.mvi.vm.MviAction

/**
 * Both triggers are parameterless objects; which one fired is not carried further.
 */
sealed class DramerenModeDrawerLauncherAction : MviAction() {
    /** Checks for pending RTN drawer content. */
    data object CheckForPendingRtnDrawerContent : DramerenModeDrawerLauncherAction()

    /** Polls for fallback drawer content. */
    data object PollForFallbackDrawerContent : DramerenModeDrawerLauncherAction()
}
