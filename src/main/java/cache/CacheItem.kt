package cache

/**
 * One row of the app's persistent cache (CacheDbHelper): the value as a string, the scope it
 * belongs to, its expiry (UTC millis, 0 = never) and when it was last read or written.
 */
data class CacheItem(
    val key: String,
    val value: String?,
    val scope: String,
    val expirationUtc: Long,
    val lastAccessed: Long
)
