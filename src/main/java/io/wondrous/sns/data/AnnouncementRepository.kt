package io.wondrous.sns.data

import androidx.annotation.CheckResult
import io.wondrous.sns.data.model.announcement.Announcement
import nj.f_2

interface AnnouncementRepository {

    @CheckResult
    fun getAnnouncements(): f_2<List<Announcement>>
}
