/*
 * Supplies the four strings and the view model that a game opt-out dialog needs.
 */
package com.aa.swipe.game.dialog.optout.provider

import com.aa.swipe.game.dialog.optout.viewmodel.GameOptOutDialogViewModel

interface GameOptOutDialogProvider {
    val title: String
    val message: String
    val confirmText: String
    val cancelText: String
    val viewModel: GameOptOutDialogViewModel
}
