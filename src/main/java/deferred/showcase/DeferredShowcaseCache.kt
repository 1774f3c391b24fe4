package deferred.showcase

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.component.ContextProvider
import app.model.DomainAccessToken
import app.repository.GenerationalStore
import app.repository.ShowcaseFetcher
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.NonCancellable
import java.time.Duration
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.core.Clock2
import app.dispatchers.DispatcherProvider

/**
 * Durably stores the showcase user IDs fetched by [ShowcaseFetcher].
 *
 * A saved list expires after [MAX_AGE]. [bumpGeneration] marks the saved list as older than the
 * current generation, and [completeBump] clears such a list from disk.
 *
 * The preferences are opened lazily each time a disk read or write is needed.
 */
internal class DeferredShowcaseCache(
    private val promotionMetadataRepository: ShowcaseFetcher,
    private val applicationContextContainer: ContextProvider,
    private val dispatchers: DispatcherProvider,
    private val nowFactory: Clock2,
    moshi: Moshi,
) : GenerationalStore {
    /**
     * The mutex serializes disk access and loadedGeneration. The lock guards only the generation
     * counters and is held briefly, so non-suspending callers such as bumpGeneration can take it.
     */
    private val mutex = Mutex()
    private val lock = Any()
    private val userIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))

    private var generation = 0L

    // Generation of the latest bump, and generation of the list saved on disk (-1 when none is known).
    private var bumpedGeneration = -1L
    private var loadedGeneration = -1L

    /**
     * Bumps the generation and clears the saved list if it is older than the bump.
     */
    override suspend fun prepareBump() {
        bumpGeneration {}
        completeBump()
    }

    override fun bumpGeneration(beforeBump: () -> Unit) {
        synchronized(lock) {
            // Runs under the same lock as [readCached].
            beforeBump()
            generation += 1
            bumpedGeneration = generation
        }
    }

    /**
     * Completes a [bumpGeneration]: clears the saved list if it was saved before the latest bump.
     */
    override suspend fun completeBump() {
        mutex.withLock {
            // Both values start at -1, so nothing is cleared before the first bump. A list saved
            // at generation 3 is cleared after a bump to 4.
            if (loadedGeneration < synchronized(lock) { bumpedGeneration }) {
                withContext(dispatchers.ioContext) {
                    getPreferences()?.let(::clearPreferences)
                }
                loadedGeneration = -1
            }
        }
    }

    override suspend fun fetchWithGeneration(accessToken: DomainAccessToken, requestedGeneration: Long): GenerationalStore.FetchOutcome {
        return withContext(NonCancellable) {
            mutex.withLock {
                val response = promotionMetadataRepository.fetchShowcaseUserIds(accessToken)
                // This is read after the fetch returns, so a bump during the network call marks
                // the response superseded.
                val currentGeneration = synchronized(lock) { generation }
                val superseded = requestedGeneration != currentGeneration
                // Superseded or empty results are still returned to the caller but are never
                // written to disk.
                val success = (response as? ShowcaseFetcher.ShowcaseResult.Success)
                    ?.takeIf { !superseded && it.showcaseUserIds.isNotEmpty() }
                if (success != null) {
                    withContext(dispatchers.ioContext) {
                        saveUserIds(success.showcaseUserIds)
                    }
                    // Saving at the current generation covers any pending bump, so completeBump
                    // will not clear the new list.
                    loadedGeneration = requestedGeneration
                }
                GenerationalStore.FetchOutcome(response, superseded)
            }
        }
    }

    override suspend fun listCachedKeys(): List<String> {
        return mutex.withLock {
            // If a bump is pending, the disk is cleared and no IDs from before the bump are
            // returned.
            val preservePending = loadedGeneration < synchronized(lock) { bumpedGeneration }
            withContext(dispatchers.ioContext) {
                // Without a context there is nothing to read, and the result is an empty list.
                val preferences = getPreferences() ?: return@withContext emptyList()
                if (preservePending) {
                    clearPreferences(preferences)
                    return@withContext emptyList()
                }
                readUserIds(preferences) ?: run {
                    // A missing, expired or unreadable value is cleared.
                    clearPreferences(preferences)
                    emptyList()
                }
            }
            // The pending bump's clear is done.
                .also { if (preservePending) loadedGeneration = -1 }
        }
    }

    override fun <T> readCached(read: () -> T): Pair<T, Long> {
        // Both reads take [lock] together, a bump's in-memory write is ordered against this read
    // such that a value published before a bump is always read under the prior generation and
    // a value published after it always reads under the new one.
        return synchronized(lock) { read() to generation }
    }

    private fun readUserIds(preferences: SharedPreferences): List<String>? {
        return preferences.getString(USER_IDS_KEY, null)?.let { encoded ->
            val savedAt = preferences.getLong(SAVED_AT_KEY, 0)
            if (nowFactory.now().toEpochMilli() - savedAt > MAX_AGE.toMillis()) {
                return null
            }
            val result = try {
                Result.success(userIdsAdapter.fromJson(encoded))
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                Result.failure<List<String>?>(error)
            }
            result.exceptionOrNull()?.let { error -> Log.w(TAG, "Discarding unreadable showcase user ids", error) }
            // This is also null when the JSON decodes to null. The caller then clears the value.
            result.getOrNull()
        }
    }

    /**
     * commit() writes synchronously, so callers run this inside
     * withContext(dispatchers.ioContext).
     */
    private fun clearPreferences(preferences: SharedPreferences) {
        preferences.edit()
            .remove(USER_IDS_KEY)
            .remove(SAVED_AT_KEY)
            .commit()
    }

    private fun saveUserIds(showcaseUserIds: List<String>) {
        // Returning here still lets the caller record loadedGeneration as if the list had been
        // saved.
        val preferences = getPreferences() ?: run {
            Log.w(TAG, "No application context; showcase user ids were not saved")
            return
        }
        preferences.edit()
            .putString(USER_IDS_KEY, userIdsAdapter.toJson(showcaseUserIds))
            .putLong(SAVED_AT_KEY, nowFactory.now().toEpochMilli())
            .commit()
    }

    private fun getPreferences(): SharedPreferences? {
        val state = applicationContextContainer.getContextState()
        return when (state) {
            is ContextProvider.ContextState.WithContext -> state.context.getSharedPreferences(
                PREFERENCES_NAME,
                Context.MODE_PRIVATE
            )
            ContextProvider.ContextState.NoContext -> null
        }
    }

    private companion object {
        const val TAG = "DeferredShowcaseCache"
        const val PREFERENCES_NAME = "com.lorvobex.coe.mercury.android.sdk.deferred_showcase_cache"
        const val USER_IDS_KEY = "showcase_user_ids"
        const val SAVED_AT_KEY = "saved_at_epoch_millis"
        private val MAX_AGE = Duration.ofDays(14)
    }
}
