/*
 * Asks the user to confirm a super like and pushes the answer into a PublishSubject: true for "use
 * it", false for "keep swiping". Each show writes a flag into the application cache and sends a
 * displayed analytics event. Only the negative button also sends a response event.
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
import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder

@Deprecated("No longer being used. Removed usage in 1.8.1")
class ConfirmSuperLikeDialog : DialogFragment() {
    
    /**
     * A PublishSubject delivers only to observers subscribed at the moment of onNext, so an answer
     * emitted before anyone subscribes is lost.
     */
    private val answerSubject: PublishSubject<Boolean> = PublishSubject.create()
    
    /**
     * The same label goes into both the displayed event and the response event.
     */
    private val analyticLabel = "SuperLikeTrainer1"
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment is not attached when the dialog is built.
        return AlertDialog.Builder(activity!!)
          .setTitle(
            getString(
              R.string.alert_pre_super_like_title,
              getString(R.string.super_like)
            )
          )
          .setMessage(R.string.alert_pre_super_like_body)
          .setPositiveButton(R.string.alert_pre_super_like_use_it) { _, _ ->
              answerSubject.onNext(true)
              // No analytics event is sent on this path; only the emitted true marks the
              // acceptance.
              dismiss()
          }
          .setNegativeButton(R.string.alert_super_like_keep_swiping) { _, _ ->
              val analyticsMap = HashMap<String, String>()
              analyticsMap["Dialog"] = analyticLabel
              analyticsMap["Response"] = "Keep Swiping"
              // The response event is sent before false is emitted and the dialog dismissed.
              EventTrackingManager.getInstance().track(
                AnalyticsEventBuilder()
                  .setEvent(AnalyticsEvent.DIALOG_RESPONSE)
                  .setParams(analyticsMap)
                  .build()
              )
              answerSubject.onNext(false)
              dismiss()
          }
          .create()
    }
    
    override fun show(manager: FragmentManager, tag: String?) {
        // The cache write and the displayed event below run after super.show on every call, before
        // the user has answered.
        super.show(manager, tag)
        
        // The CONFIRM_SUPER entry is written as soon as the dialog is shown, whichever button is
        // pressed later.
        SwipeApplication.getInstance().applicationCache.put(CONFIRM_SUPER, "confirmed", 0L)
        
        val analyticsMap = HashMap<String, String>()
        analyticsMap["Dialog"] = analyticLabel
        EventTrackingManager.getInstance().track(
          AnalyticsEventBuilder()
            .setEvent(AnalyticsEvent.DIALOG_DISPLAYED)
            .setParams(analyticsMap)
            .build()
        )
    }
    
    companion object {
        private const val CONFIRM_SUPER = "confirmSuper"
    }
    
}
