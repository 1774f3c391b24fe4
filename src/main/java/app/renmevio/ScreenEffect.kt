/*
 * Defines a closed set of one-off screen commands, each an MviCommand: navigation targets, boost
 * sheets and dialogs, and opening location settings. Only the data classes carry parameters; the
 * data objects are payload-free singletons.
 */
package app.renmevio

import com.aa.swipe.mvi.vm.MviCommand

sealed class ScreenEffect: MviCommand() {

    data class GoToUserProfile(val userId: String, val sortOrder: Int) : ScreenEffect()

    data class ShowBoostSelectionSheet(val isPhoenixDrawer: Boolean) : ScreenEffect()

    data object ShowBoostDialog : ScreenEffect()

    data object DismissBoostSelectionSheet : ScreenEffect()

    data class ShowBoostActiveSheet(val isRiveBoostEnabled: Boolean) : ScreenEffect()

    data object GoToRateCard : ScreenEffect()

    data object GoToBoostRateCard : ScreenEffect()

    data object GoToDiscover : ScreenEffect()

    data object OpenLocationSettings : ScreenEffect()

}
