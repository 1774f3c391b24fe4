/*
 * Shows a one-button alert built from string resources, either through the activity's
 * DialogPresenter or directly, and optionally finishes the activity when the dialog is dismissed.
 */
package com.aa.swipe.channel.events

import android.app.Activity
import android.content.DialogInterface
import androidx.annotation.StringRes
import com.aa.swipe.dialog.DialogPresenter

class BasicDialogEvent(
    private val finishOnDismiss: Boolean,
    @StringRes private val title: Int?,
    @StringRes private val message: Int,
    private val builderProvider: DialogBuilderProvider = DialogBuilderProvider()
) : EventAction {

    override fun performAction(activity: Activity?) {
        if (activity == null) {
            return
        }

        builderProvider.createBuilder(activity).apply {
            // Zero or negative ids count as absent, so the message and title are skipped rather
            // than looked up.
            if (message > 0) {
                setMessage(message)
            }
            if (title != null && title > 0) {
                setTitle(title as Int)
            }
            setPositiveButton(android.R.string.ok) { dialog, i -> dismissDialog(dialog, i) }
        }.also {
            // A DialogPresenter gets the unbuilt builder and finishOnDismiss and decides how to
            // show it. Otherwise the dialog is created here, and a dismiss listener finishes the
            // activity when finishOnDismiss is true.
            if (activity is DialogPresenter) {
                activity.showDialog(it, finishOnDismiss)
            } else {
                val dialog = it.create()
                dialog.show()
                dialog.setOnDismissListener { di ->
                    onDialogDismissed(this, activity, di)
                }
            }
        }
    }

    companion object {
        private fun dismissDialog(di: DialogInterface, i: Int) {
            di.dismiss()
        }

        private fun onDialogDismissed(
            event: BasicDialogEvent,
            activity: Activity,
            di: DialogInterface?
        ) {
            if (event.finishOnDismiss) {
                activity.finish()
            }
        }
    }
}
