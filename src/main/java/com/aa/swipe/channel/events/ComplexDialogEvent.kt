/*
 * Shows an alert whose title and message are computed from the context and which offers up to
 * three buttons. Each button passes its press to the DialogEventCallback with its ButtonType.
 * buildDialog assembles the builder. performAction either hands it to the activity's
 * DialogPresenter with finishOnDismiss, or creates and shows it and finishes the activity on
 * dismiss when finishOnDismiss is set.
 */
package com.aa.swipe.channel.events

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.aa.swipe.dialog.DialogPresenter

class ComplexDialogEvent(
    private val finishOnDismiss: Boolean,
    private val title: (context: Context) -> String?,
    private val message: (context: Context) -> String,
    private val callback: DialogEventCallback,
    @StringRes positiveRes: Int?,
    @StringRes neutralRes: Int? = null,
    @StringRes negativeRes: Int? = null,
    private val builderProvider: DialogBuilderProvider = DialogBuilderProvider()
) : EventAction {

    /**
     * A null resource becomes -1, which fails the > 0 check in buildDialog, so that button is left
     * off the dialog.
     */
    @StringRes
    private val positive: Int = positiveRes ?: -1

    @StringRes
    private val neutral: Int = neutralRes ?: -1

    @StringRes
    private val negative: Int = negativeRes ?: -1

    /**
     * A null activity does nothing, and no dialog is built.
     */
    override fun performAction(activity: Activity?) {
        if (activity == null) {
            return
        }

        buildDialog(activity).also {
            if (activity is DialogPresenter) {
                activity.showDialog(
                    it,
                    finishOnDismiss
                )
            } else {
                val dialog = it.create()
                dialog.show()
                dialog.setOnDismissListener { di ->
                    onDialogDismissed(this, activity, di)
                }
            }
        }
    }

    @SuppressLint("ResourceType")
    fun buildDialog(context: Context): AlertDialog.Builder {
        val dialog = builderProvider.createBuilder(context)

        dialog.setMessage(message(context))
        title(context)?.let { dialog.setTitle(it) }

        // For example, a positiveRes with neutralRes and negativeRes left null gives a dialog with
        // only a positive button.
        if (positive > 0) {
            dialog.setPositiveButton(positive) { di, which ->
                onPositiveClick(
                    this,
                    di,
                    which
                )
            }
        }
        if (neutral > 0) {
            dialog.setNeutralButton(neutral) { di, which ->
                onNeutralClick(
                    this,
                    di,
                    which
                )
            }
        }
        if (negative > 0) {
            dialog.setNegativeButton(negative) { di, which ->
                onNegativeClick(
                    this,
                    di,
                    which
                )
            }
        }
        return dialog
    }

    companion object {
        /**
         * These helpers receive the event itself to reach its callback, and they pass on the
         * dialog interface and the button index from the click unchanged.
         */
        private fun onPositiveClick(
            callback: ComplexDialogEvent,
            di: DialogInterface,
            which: Int
        ) {
            callback.callback.onButtonPressed(DialogEventCallback.ButtonType.POSITIVE, di, which)
        }

        private fun onNeutralClick(
            callback: ComplexDialogEvent,
            di: DialogInterface,
            which: Int
        ) {
            callback.callback.onButtonPressed(DialogEventCallback.ButtonType.NEUTRAL, di, which)
        }

        private fun onNegativeClick(
            callback: ComplexDialogEvent,
            di: DialogInterface,
            which: Int
        ) {
            callback.callback.onButtonPressed(DialogEventCallback.ButtonType.NEGATIVE, di, which)
        }

        private fun onDialogDismissed(
            event: ComplexDialogEvent,
            activity: Activity,
            di: DialogInterface?
        ) {
            if (event.finishOnDismiss) {
                activity.finish()
            }
        }
    }
}
