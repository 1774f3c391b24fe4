/*
 * Declares a single-value fetch of announcements that takes the feedback-enabled flag.
 */
package io.wondrous.sns.data

import io.reactivex.Single
import io.wondrous.sns.data.model.AnnouncementsResponse

interface AnnouncementsRepository {
    fun getAnnouncements(isFeedbackEnabled: Boolean): Single<AnnouncementsResponse>
}
