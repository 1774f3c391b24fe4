/*
 * Shows a one-time alert confirming that a super like was spent, with a single button that
 * dismisses it. show looks up the SUPER_SUCCESS key in the application cache and does nothing when
 * a value is present. Otherwise it writes that key via markShown, shows the fragment, then tracks
 * a dialog-displayed analytics event.
 */
package com.aa.swipe.swipe

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.R
import io.reactivex.subjects.PublishSubject
import com.aa.swipe.analytics.domain.EventTrackingManager
import u2.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import java.util.HashMap

@Deprecated("No longer being used. Removed usage in 1.8.1")
class SuperLikeSuccessDialog : DialogFragment() {
    private val answerSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val ANALYTIC_LABEL = "SuperLikeTrainer2"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity: FragmentActivity? = this.activity
        val builder = AlertDialog.Builder(activity!!)
        // The body text passes the super_like string as the format argument of the confirmation
        // body string.
        builder.setTitle(getString(R.string.alert_super_like_spent_confirmation_title))
            .setMessage(getString(R.string.alert_super_like_spent_confirmation_body, getString(R.string.super_like)))
            .setPositiveButton(R.string.alert_super_like_spent_confirmation_got_it) { dialog: DialogInterface?, _: Int ->
                if (dialog != null) {
                    dialog.dismiss()
                }
            }

        return builder.create()
    }

    // Shown only once: the cache entry is written before the dialog is displayed.
    override fun show(manager: FragmentManager, tag: String?) {
        // Any non-null cached value counts as already shown, not only the "success" value that
        // markShown writes.
        if (SwipeApplication.getInstance().getApplicationCache().getValue(SUPER_SUCCESS) == null) {
            markShown()
            super.show(manager, tag)
            val map: MutableMap<String, String> = HashMap()
            map.put("Dialog", ANALYTIC_LABEL)
            // The event carries a single property, the dialog label under the "Dialog" key.
            EventTrackingManager.getInstance().track(AnalyticsEventBuilder().event(AnalyticsEvent.DIALOG_DISPLAYED).properties(map).build())
        }
    }

    companion object {

        private val SUPER_SUCCESS = "superSuccess"

        /**
         * Writes the marker that show checks, so calling this without showing the dialog
         * suppresses later show calls.
         */
        fun markShown() {
            SwipeApplication.getInstance().getApplicationCache()
                .putValue(SUPER_SUCCESS, "success", 0L)
        }
    }
}
