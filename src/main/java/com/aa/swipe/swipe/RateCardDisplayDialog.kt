/*
 * Shows an alert built from the out-of-super-likes strings, with buttons to get more or keep
 * swiping, and logs analytics for it. Display is controlled by a key in the application cache:
 * show() opens the dialog only while the key is absent and then stores it, so later calls skip the
 * dialog. The "Keep Swiping" choice sends a DIALOG_RESPONSE event.
 */
package com.aa.swipe.swipe

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.R
import io.reactivex.subjects.PublishSubject
import analytics.AnalyticsEventBuilder
import analytics.events.AnalyticsEvent
import com.aa.swipe.analytics.domain.EventTrackingManager
import java.util.HashMap

@Deprecated("No longer being used. Removed usage in 1.8.1")
class RateCardDisplayDialog : DialogFragment() {
    private val answerSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val ANALYTIC_LABEL = "SuperLikeTrainer3"
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment has no activity when the dialog is built.
        val activity = getActivity()!!
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(getString(R.string.alert_out_of_super_likes_title, getString(R.string.super_like)))
                .setMessage(R.string.alert_out_of_super_likes_body)
                .setPositiveButton(R.string.alert_out_of_super_likes_get_more) { dialog, _ ->
                    answerSubject.onNext(true)
                    dialog?.dismiss()
                }.setNegativeButton(R.string.alert_super_like_keep_swiping) { dialog, _ ->
                    val keepSwiping = HashMap<String, String>()
                    // Both analytics events tag the dialog with the same label, so the response
                    // and the display can be matched.
                    keepSwiping["Dialog"] = ANALYTIC_LABEL
                    keepSwiping["Response"] = "Keep Swiping"
                    EventTrackingManager.getInstance().track(AnalyticsEventBuilder()
                            .setEvent(AnalyticsEvent.DIALOG_RESPONSE)
                            .setParams(keepSwiping).build())
                    dialog?.dismiss()
                }
        return builder.create()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The dialog is shown only when no earlier show() call has stored the key.
        if (SwipeApplication.getInstance().applicationCache.get(CONFIRM_RATE_CARD) == null) {
            super.show(manager, tag)
        }
        // The key is stored on every call, whether or not the dialog was shown this time.
        SwipeApplication.getInstance().applicationCache.put(CONFIRM_RATE_CARD, "confirmed", 0)
        val params = HashMap<String, String>()
        params["Dialog"] = ANALYTIC_LABEL
        // The display event is sent on every call, including calls where the cached key stopped
        // the dialog from showing.
        EventTrackingManager.getInstance().track(AnalyticsEventBuilder()
                .setEvent(AnalyticsEvent.DIALOG_DISPLAYED)
                .setParams(params).build())
    }

    companion object {
        private const val CONFIRM_RATE_CARD = "confirmRateCard"
    }
}
