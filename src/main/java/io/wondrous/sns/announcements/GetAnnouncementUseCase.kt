package io.wondrous.sns.announcements

import io.wondrous.sns.data.AnnouncementRepository
import javax.inject.Inject

/**
 * Get an announcement of a specific type
 */
class GetAnnouncementUseCase @Inject constructor(
    val repository: AnnouncementRepository
)
