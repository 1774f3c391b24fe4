/*
 * Builds the roadblock content's cancel confirmation through the show builder inherited from
 * SnsMaterialDialogObserver, which is given the context and lifecycle owner at construction.
 */
package io.wondrous.sns.profile.roadblock.content

import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.R
import io.wondrous.sns.profile.roadblock.RoadblockStrings
import io.wondrous.sns.profile.roadblock.dialog.SnsMaterialDialogObserver

class RoadblockContentDialogFactory(
    context: Context,
    lifecycleOwner: LifecycleOwner
) : SnsMaterialDialogObserver(context, lifecycleOwner) {

    /**
     * Only confirming is reported to the caller; cancel just closes this dialog.
     */
    fun showCancelDialog(context: Context, onConfirm: DialogInterface.OnClickListener?) = show {
        setTitle(RoadblockStrings.sns_are_you_sure)
        setMessage(R.string.sns_roadblock_cancel_message)
        // Because onConfirm is nullable, passing null leaves this button closing the dialog
        // without calling back.
        setPositiveButton(RoadblockStrings.btn_okay, onConfirm)
        setNegativeButton(RoadblockStrings.cancel, null)
    }
}
