/*
 * Keeps the dimensions in a state flow seeded from the feed configuration, and on commit replaces
 * them once with the value read from the preference store under the "telmeLixDimensions" name. A
 * volatile flag and a mutex make sure only one caller does the load, and every commit after a
 * successful load returns at once.
 */
package app.settings2

import app.telmelix.TelmeLixStore
import app.telmelix.PreferenceStore
import app.telmelix.defaults.FeedConfig
import app.telmelix.upload.toTelmeLixDimensions
import com.e2p.feature.telmelix.domain.model.TelmeLixDimensions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex

internal class TelmeLixDimensionsStore(
    private val store: PreferenceStore,
    private val photoUploadConfiguration: FeedConfig,
) : TelmeLixStore {

    @Volatile
    private var loaded = false

    /**
     * Seeding with the local defaults gives collectors a value before the first commit.
     */
    private val mutableState = MutableStateFlow(photoUploadConfiguration.toTelmeLixDimensions())
    override val state: StateFlow<TelmeLixDimensions> = mutableState.asStateFlow()

    private val mutex = Mutex()

    override suspend fun commit() {
        fetchDimensions()
    }

    // Loads the remote dimensions only once; the flag is checked again under the lock.
    private suspend fun fetchDimensions() {
        if (loaded) return
        mutex.lock(null)
        try {
            if (loaded) return
            mutableState.value = store.getOrDefault(
                "telmeLixDimensions",
                photoUploadConfiguration.toTelmeLixDimensions(),
                TelmeLixDimensions.serializer()
            )
            // The flag is set only after the assignment, so if getOrDefault throws, the next
            // commit retries; the finally block still releases the lock.
            loaded = true
        } finally {
            mutex.unlock(null)
        }
    }

    companion object
}
