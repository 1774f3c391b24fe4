/*
 * Shows the dialogs of the age roadblock step through the show builder inherited from
 * SnsMaterialDialogObserver, which takes the context and lifecycle owner unchanged. Each method
 * sets the title, message and buttons from RoadblockStrings, and callers pass any positive-button
 * listener.
 */
package io.wondrous.sns.profile.roadblock.module.age

import android.content.Context
import android.content.DialogInterface
import android.text.format.DateFormat
import androidx.lifecycle.LifecycleOwner
import io.wondrous.sns.profile.roadblock.RoadblockStrings
import io.wondrous.sns.profile.roadblock.dialog.SnsMaterialDialogObserver
import java.util.Date
import io.wondrous.sns.util.TextFormatter

internal class RoadblockAgeDialogFactory(context: Context, lifecycleOwner: LifecycleOwner) :
    SnsMaterialDialogObserver(context, lifecycleOwner) {

    /**
     * The dialog can't be cancelled, so the user can only close it with the OK button, which runs
     * positiveListener when one is given.
     */
    fun showCantProceedDialog(positiveListener: DialogInterface.OnClickListener?) {
        show {
            setTitle(RoadblockStrings.sns_roadblock_module_age_cant_proceed_title)
            setMessage(RoadblockStrings.sns_roadblock_module_age_cant_proceed_desc)
            setPositiveButton(RoadblockStrings.btn_okay, positiveListener)
            setCancelable(false)
        }
    }

    fun showConfirmBirthdayIsTodayDialog(
        age: Int,
        date: Date,
        positiveListener: DialogInterface.OnClickListener?
    ) {
        // Fills the "age" and "date" placeholders of the message, and the date uses the device
        // locale's medium date format.
        val message = TextFormatter.of(context, RoadblockStrings.sns_roadblock_module_age_today_message)
            .arg("age", age)
            .arg("date", DateFormat.getMediumDateFormat(context).format(date))
            .build()

        show {
            setTitle(RoadblockStrings.sns_roadblock_page_module_today_title)
            setMessage(message)
            setPositiveButton(RoadblockStrings.sns_confirm, positiveListener)
            // A null listener means Cancel only closes the dialog, and the caller gets no
            // callback.
            setNegativeButton(RoadblockStrings.cancel, null)
        }
    }

    /**
     * Has a single OK button with no listener and is cancellable, so closing it has no side
     * effects.
     */
    fun showGenericError() {
        show {
            setTitle(RoadblockStrings.sns_roadblock_error_please_try_again)
            setMessage(RoadblockStrings.sns_roadblock_module_age_error_generic)
            setPositiveButton(RoadblockStrings.btn_okay, null)
        }
    }
}
