/*
 * Contract for showing a feedback prompt, when warranted, for a source from an activity.
 */
package com.aa.swipe.feedback

import android.app.Activity

interface FeedbackPresenter {
    fun maybeShow(source: FeedbackSource, actvity: Activity)
}
