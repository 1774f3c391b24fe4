package io.wondrous.sns.data

import h.c.h_2
import io.wondrous.sns.data.model.AnnouncementsResponse

/**
 * Callers always pass isFeedbackEnabled; no default exists here.
 */
interface AnnouncementsRepository {
    fun getAnnouncements(isFeedbackEnabled: Boolean): h_2<AnnouncementsResponse>
}
