/*
 * Declares one announcements read, delivered as an Observable of lists.
 */
package io.wondrous.sns.data

import androidx.annotation.CheckResult
import io.wondrous.sns.data.model.announcement.Announcement
import io.reactivex.Observable

interface AnnouncementRepository {

    @CheckResult
    fun getAnnouncements(): Observable<List<Announcement>>
}
