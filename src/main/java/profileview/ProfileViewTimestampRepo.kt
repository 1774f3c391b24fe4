package profileview

import app.profile.model2.ProfileTimestamp
import kotlinx.coroutines.Job

/** Holds the time of the last profile view (ProfileRepositoryImpl keeps it in an expiring cache). */
interface ProfileViewTimestampRepo {
    /** The cached timestamp, or null when none is cached (or it expired). */
    suspend fun getCachedProfile(): ProfileTimestamp?

    /** Stores a new timestamp; the returned job completes once it is written. */
    fun updateTimestamp(timestamp: ProfileTimestamp): Job
}
