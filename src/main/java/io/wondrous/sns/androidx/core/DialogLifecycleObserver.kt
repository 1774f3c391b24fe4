package io.wondrous.sns.androidx.core

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * An abstract [LifecycleObserver] that allows a single [Dialog] to be managed by the
 * lifecycle-owner provided in the constructor. Subclasses will use [showDialog] to show the next
 * new dialog. If a dialog is already visible, it will be dismissed and have
 * this [Dialog] shown in its place.
 */
abstract class DialogLifecycleObserver(
    val context: Context,
    private val lifecycleOwner: LifecycleOwner
) : LifecycleObserver {

    /**
     * Registers itself on construction, so ON_DESTROY reaches this observer without the subclass
     * adding it.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private var dialog: Dialog? = null

    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    fun showDialog(dialog: Dialog) {
        // Only one dialog is tracked, so the previous one is dismissed first and is not left
        // showing untracked.
        dismissDialog()
        dialog.show()
        this.dialog = dialog
    }

    /**
     * Dismissing on destroy keeps a showing dialog from outliving its window.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dismissDialog()
    }
}
