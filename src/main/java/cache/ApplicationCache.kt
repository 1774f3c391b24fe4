package cache

import android.content.Context
import com.aa.swipe.core.cache.CacheDbHelper
import com.squareup.moshi.Moshi

/**
 * The app-wide persistent key/value cache (dialogs shown once, survey logs, developer overrides,
 * the last known subscription level ...), stored in CacheDbHelper's table under the "application"
 * scope. A time to live of 0 (or less) keeps an entry until it is removed; an expired entry reads as
 * missing. Objects are stored as JSON through the app's Moshi.
 */
class ApplicationCache(context: Context, private val moshi: Moshi) {

    private val db = CacheDbHelper(context)

    /** The stored string, or null when missing or expired. */
    operator fun get(key: String): String? {
        val item = db.getItem(key) ?: return null
        if (item.expirationUtc > 0 && item.expirationUtc < System.currentTimeMillis()) {
            db.deleteByKey(key)
            return null
        }
        return item.value
    }

    fun getValue(key: String): String? = get(key)

    fun <T> get(key: String, type: Class<T>): T? {
        val json = get(key) ?: return null
        return try {
            moshi.adapter(type).fromJson(json)
        } catch (e: Exception) {
            null
        }
    }

    @JvmOverloads
    fun put(key: String, value: String?, ttlMillis: Long = 0L) {
        val now = System.currentTimeMillis()
        db.insertItem(CacheItem(key, value, SCOPE, if (ttlMillis > 0) now + ttlMillis else 0L, now))
    }

    fun putValue(key: String, value: String?, ttlMillis: Long) = put(key, value, ttlMillis)

    fun <T> put(key: String, value: T, ttlMillis: Long, type: Class<T>) =
        put(key, moshi.adapter(type).toJson(value), ttlMillis)

    fun remove(key: String) = db.deleteByKey(key)

    fun getString(key: String): String? = get(key)

    fun getStringOrDefault(key: String, default: String): String = get(key) ?: default

    fun putString(key: String, value: String) = put(key, value)

    fun getLong(key: String, default: Long): Long = get(key)?.toLongOrNull() ?: default

    fun putLong(key: String, value: Long) = put(key, value.toString())

    fun setLong(key: String, value: Long, ttlMillis: Long) = put(key, value.toString(), ttlMillis)

    companion object {
        const val SCOPE = "application"
    }
}
