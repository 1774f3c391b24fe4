/*
 * Lets subclasses configure a Material alert dialog with a builder lambda, then creates the dialog
 * and passes it to the showDialog method inherited from DialogLifecycleObserver.
 */
package io.wondrous.sns.profile.roadblock.dialog

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.wondrous.sns.androidx.core.DialogLifecycleObserver

abstract class SnsMaterialDialogObserver(
    context: Context,
    lifecycleOwner: LifecycleOwner
) : DialogLifecycleObserver(context, lifecycleOwner) {

    fun show(block: MaterialAlertDialogBuilder.() -> Unit) {
        val dialog = MaterialAlertDialogBuilder(context)
            .apply(block)
            .create()

        showDialog(dialog)
    }
}
