// Stand-in for the Play In-App Review API (com.google.android.play:review, Google Maven only): only the
// members the app calls. The review request completes successfully and launching the flow completes
// at once, with no review dialog shown.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.play.core.tasks.Task
import com.google.android.play.core.tasks.Tasks

/** The token a review request yields; launchReviewFlow takes it. */
abstract class ReviewInfo

interface ReviewManager {
    fun requestReviewFlow(): Task<ReviewInfo>
    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?>
}

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context): ReviewManager = NoDialogReviewManager
}

/** Grants every request and ends each flow without showing anything. */
private object NoDialogReviewManager : ReviewManager {
    private object Info : ReviewInfo()

    override fun requestReviewFlow(): Task<ReviewInfo> = Tasks.forResult(Info)

    override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> = Tasks.forResult(null)
}
