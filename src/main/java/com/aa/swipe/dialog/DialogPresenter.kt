/*
 * Defines how callers ask for an AlertDialog.Builder to be shown. A caller can pass a post-show
 * callback, a finish-on-dismiss flag, or both builder and callback together as a
 * CoreDialogBuilder.
 */
package com.aa.swipe.dialog

import androidx.appcompat.app.AlertDialog

interface DialogPresenter {
    data class CoreDialogBuilder(
        private val builder: AlertDialog.Builder?,
        private val postShownListener: DialogPostShownListener?,
    )

    fun showDialog(builder: AlertDialog.Builder?, postShow: DialogPostShownListener?)
    fun showDialog(builder: AlertDialog.Builder?, finishOnDismiss: Boolean)
    fun showDialog(builder: CoreDialogBuilder?)

    interface DialogPostShownListener {
        /**
         * The dialog passed here is nullable, so implementations of this callback must handle
         * null.
         */
        fun onDialogShown(dialog: AlertDialog?)
    }
}
