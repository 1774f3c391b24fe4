/*
 * Builds an alert dialog that asks the user whether to leave a game, and wires its two buttons to
 * the view model that the provider supplies. createDialog takes the title, message and button
 * labels from the provider, logs that the opt-out flow was shown, and returns the dialog without
 * showing it. Confirm calls optOut and cancel calls snooze. Both then dismiss the dialog and
 * finish the host activity, so either choice closes the screen.
 */
package com.aa.swipe.game.dialog.optout.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import com.aa.swipe.game.dialog.optout.provider.GameOptOutDialogProvider
import com.aa.swipe.util.AnalyticsUtil
import analytics.events.AnalyticsEvent

class GameOptOutDialog(context: Context) : AlertDialog(context) {
    companion object {

        fun createDialog(activity: AppCompatActivity, gameId: String, gameOptOutDialogProvider: GameOptOutDialogProvider): GameOptOutDialog {
            val dialog = GameOptOutDialog(activity).apply {
                setTitle(gameOptOutDialogProvider.title)
                setMessage(gameOptOutDialogProvider.message)

                // Inside apply, this is the new dialog, while the lambda's own dialog argument is
                // the DialogInterface that Android passes in.
                setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    gameOptOutDialogProvider.confirmText
                ) { dialog, which ->
                    onConfirmClicked(gameOptOutDialogProvider, this, activity, dialog, which)
                }

                setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    gameOptOutDialogProvider.cancelText
                ) { dialog, which ->
                    onCancelClicked(gameOptOutDialogProvider, this, activity, dialog, which)
                }
            }

            // The event is logged when the dialog is built, even if the caller never shows it.
            AnalyticsUtil.logGameEvent(AnalyticsEvent.GAME_OPT_OUT_FLOW_SHOWN, gameId)
            return dialog
        }

        private fun onConfirmClicked(gameOptOutDialogProvider: GameOptOutDialogProvider, dialog: GameOptOutDialog, activity: AppCompatActivity, dialogInterface: DialogInterface, i: Int) {
            gameOptOutDialogProvider.viewModel.optOut()
            dialog.dismiss()
            activity.finish()
        }

        private fun onCancelClicked(gameOptOutDialogProvider: GameOptOutDialogProvider, dialog: GameOptOutDialog, activity: AppCompatActivity, dialogInterface: DialogInterface, i: Int) {
            gameOptOutDialogProvider.viewModel.snooze()
            dialog.dismiss()
            activity.finish()
        }
    }
}
