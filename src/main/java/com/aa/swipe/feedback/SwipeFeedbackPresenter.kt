/*
 * Asks for an in-app Play review when a source is eligible and its stored next-ask time has
 * passed. maybeShow reads that time from user settings, and requestReview fetches a ReviewInfo.
 * The extension then launches the flow. When the flow completes, an analytics event is tracked and
 * the next-ask time is pushed three months ahead under the source's key.
 */
package com.aa.swipe.feedback

import android.app.Activity
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import java.util.Calendar
import java.util.Date
import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import logging.Logger

class SwipeFeedbackPresenter(
    private val userSettingsManager: UserSettingsManager,
    private val eventTrackingManager: EventTrackingManager
) : FeedbackPresenter {
    override fun maybeShow(source: FeedbackSource, actvity: Activity) {
        if (!source.isEligible) {
            return
        }

        val key = source.key
        // The stored value is converted by its type code and kept only if the result is a Long, so
        // only code 1 yields a time. A missing setting or any other code gives 0L.
        val date = userSettingsManager.getSetting(key)?.let {
            // Parse the stored string according to the setting's type code
            val typedValue: Any? = when (it.valueType) {
                0 -> it.value.toBoolean()
                1 -> it.value.toLong()
                2 -> it.value.toInt()
                4 -> it.value.toDoubleOrNull()
                else -> it.value
            }
            typedValue as? Long
        } ?: 0L
        val now = Calendar.getInstance().time
        // With 0L the date is the epoch, so a source never asked before is always due. A saved
        // time three months ahead blocks the prompt until it passes.
        if (now.after(Date(date))) {
            requestReview(source, actvity)
        }
    }

    fun requestReview(source: FeedbackSource, activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)

        val request = manager.requestReviewFlow()
        // The review flow can only be launched with the ReviewInfo this task returns, so launching
        // waits for completion.
        request.addOnCompleteListener { task ->
            onReviewRequestCompleted(manager, source, activity, task)
        }
    }

    private fun onReviewRequestCompleted(
        manager: ReviewManager,
        source: FeedbackSource,
        activity: Activity,
        task: Task<ReviewInfo>
    ) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            manager.launchReviewFlow(source, activity, reviewInfo)
        } else {
            // There was some problem; log it.
            Logger.logException(task.exception)
        }
    }

    /**
     * The call inside resolves to ReviewManager's own launchReviewFlow(activity, reviewInfo), not
     * recursively to this extension.
     */
    fun ReviewManager.launchReviewFlow(
        source: FeedbackSource,
        activity: Activity,
        reviewInfo: ReviewInfo
    ) {
        val flow = launchReviewFlow(activity, reviewInfo)
        // The listener ignores the outcome, so the event and the next-ask time are recorded
        // whether or not the flow succeeded.
        flow.addOnCompleteListener { _ ->
            onDisplayFlowFinished(source)
        }
    }

    private fun onDisplayFlowFinished(source: FeedbackSource) {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setEvent(AnalyticsEvent.FEEDBACK_REQUEST_DISPLAYED)
                .build()
        )
        val key = source.key
        val nextTime = Calendar.getInstance()
        // Don't ask again from this source for three months
        nextTime.add(Calendar.MONTH, 3)
        // Epoch milliseconds, the same Long form that maybeShow reads back and compares as a Date.
        val timeInMs = nextTime.time.time
        userSettingsManager.saveSetting(key, timeInMs)
    }
}
