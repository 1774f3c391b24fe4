/*
 * Builds the two dialogs shared by the roadblock modules through the inherited show block: a
 * generic error with a title, message and okay button, and an inappropriate-error message with
 * only an okay button, neither given a click listener.
 */
package io.wondrous.sns.profile.roadblock.common

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.R
import io.wondrous.sns.profile.roadblock.RoadblockStrings
import io.wondrous.sns.profile.roadblock.dialog.SnsMaterialDialogObserver

/**
 * Dialogs shared by the roadblock modules.
 */
open class RoadblockCommonDialogFactory(
    context: Context,
    lifecycleOwner: LifecycleOwner
) : SnsMaterialDialogObserver(context, lifecycleOwner) {

    fun showErrorDialog() = show {
        setTitle(RoadblockStrings.sns_roadblock_error_please_try_again)
        setMessage(R.string.sns_roadblock_module_error_generic)
        setPositiveButton(RoadblockStrings.btn_okay, null)
    }

    /**
     * Unlike the error dialog, this one sets no title.
     */
    fun showInappropriateDialog() = show {
        setMessage(R.string.sns_roadblock_module_inappropriate_error)
        setPositiveButton(RoadblockStrings.btn_okay, null)
    }
}
