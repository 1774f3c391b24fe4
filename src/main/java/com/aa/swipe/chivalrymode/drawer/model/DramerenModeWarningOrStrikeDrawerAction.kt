/*
 * Sealed set of MVI actions for the warning or strike drawer: four parameterless button-tap and
 * display or dismiss events, plus one action that carries the drawer content to show and an
 * optional trigger mechanism string.
 */
package com.aa.swipe.chivalrymode.drawer.model

import app.drameren.warning.WarningDrawerContent
import com.aa.swipe.mvi.vm.MviAction

sealed class DramerenModeWarningOrStrikeDrawerAction : MviAction() {
    data object PrimaryButtonTapped : DramerenModeWarningOrStrikeDrawerAction()

    data object SecondaryButtonTapped : DramerenModeWarningOrStrikeDrawerAction()

    data object WarningOrStrikeDrawerDisplayed : DramerenModeWarningOrStrikeDrawerAction()

    data object WarningOrStrikeDrawerDismissed : DramerenModeWarningOrStrikeDrawerAction()

    data class InitializeWarningOrStrikeDrawer(
        val drawerContent: WarningDrawerContent,
        val triggerMechanism: String = ""
    ) : DramerenModeWarningOrStrikeDrawerAction()
}
