package cache

import io.reactivex.Maybe
import time.Clock

/**
 * Holds one value for a time to live (ttlMillis, measured on the clock's time since boot): after
 * that, or after clear(), the value is gone.
 */
class CacheRef<T>(private val clock: Clock, private val ttlMillis: Long) {

    @Volatile
    private var value: T? = null

    @Volatile
    private var storedAt = 0L

    val isCacheValid: Boolean
        get() = value != null && clock.elapsedRealtime() - storedAt < ttlMillis

    /** The value while it is valid, else null. */
    fun get(): T? = if (isCacheValid) value else null

    fun put(value: T) {
        storedAt = clock.elapsedRealtime()
        this.value = value
    }

    fun clear() {
        value = null
    }

    /** Emits the value if it is valid when subscribed to, else completes empty. */
    fun asMaybe(): Maybe<T> = Maybe.defer { get()?.let { Maybe.just(it) } ?: Maybe.empty() }

    /** Makes caches that share one clock. */
    class Factory(private val clock: Clock) {
        fun <T> create(ttlMillis: Long): CacheRef<T> = CacheRef(clock, ttlMillis)
    }
}
