/*
 * Ties message fetching to the time the app process is in the foreground. After the controller
 * registers as a process lifecycle observer, each start event begins fetching and each stop event
 * cancels it. Call addProcessObserver first, because startFetching does nothing until observing is
 * true. removeProcessObserver unregisters the controller and then stops any running fetch. One
 * mutex serializes start, stop and registration, and the fetchStarted flag keeps repeated start or
 * stop events from acting twice.
 */
package app.lifecycle

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.component.ConsentSettings
import app.component.isConfigAllowed
import app.concurrency.AppDispatchers
import app.delivery.FetchController
import app.scope2.ScopeHolder
import app.session.FetchDeferredShowcaseUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class TimeSpanController(
    private val backgroundScope: ScopeHolder,
    private val pierToPierScope: ScopeHolder,
    private val dispatchers: AppDispatchers,
    private val processLifecycleOwnerFactory: LifecycleOwnerProvider,
    private val fetchMessagesService: FetchController,
    private val fetchDeferredShowcaseData: FetchDeferredShowcaseUseCase,
    private val brandConfigurationContainer: ConsentSettings,
) : DefaultLifecycleObserver {
    @Volatile var observing = false
    /**
     * True from a successful startFetching until the next stopFetching, so a second start event is
     * ignored.
     */
    @Volatile private var fetchStarted = false
    /**
     * Null when the consent check failed, so stopFetching then cancels only the message service.
     */
    private var fetchJob: CoroutineScope? = null
    private val mutex = Mutex()

    suspend fun startFetching() {
        mutex.withLock {
            // A start event that arrives before addProcessObserver finds observing false and does
            // nothing.
            if (observing && !fetchStarted) {
                fetchMessagesService.startIfIdle()
                if (brandConfigurationContainer.isConfigAllowed) {
                    fetchJob = backgroundScope.scope.also { holder -> holder.launch { fetchDeferredShowcaseData.fetchShowcase() } }
                }
                fetchStarted = true
            }
        }
    }

    suspend fun stopFetching() {
        mutex.withLock {
            if (fetchStarted) {
                fetchJob?.let(backgroundScope::cancel)
                fetchMessagesService.cancel()
                fetchStarted = false
                fetchJob = null
            }
        }
    }

    suspend fun addProcessObserver() {
        // Lifecycle observers must be added on the main thread.
        withContext(dispatchers.main()) {
            mutex.withLock {
                // This return leaves the whole withContext block and releases the lock, so a
                // repeated call changes nothing.
                if (observing) return@withContext
                val lifecycle = processLifecycleOwnerFactory.get().lifecycle
                lifecycle.addObserver(this@TimeSpanController)
                observing = true
                logLifecycleState(lifecycle.currentState)
            }
        }
    }

    suspend fun removeProcessObserver() {
        withContext(dispatchers.main()) {
            // Cleanup must finish even if the caller is cancelled
            withContext(NonCancellable) {
                mutex.withLock {
                    if (observing) {
                        processLifecycleOwnerFactory.get().lifecycle.removeObserver(this@TimeSpanController)
                        observing = false
                    }
                }
                // This runs after the lock is released because a kotlinx Mutex is not reentrant,
                // and locking it again inside withLock would suspend forever.
                stopFetching()
            }
        }
    }

    private fun logLifecycleState(state: Lifecycle.State) {
        // INITIALIZED at this point means the process owner never advanced, so onStart will not
        // arrive and fetching never begins.
        if (state == Lifecycle.State.INITIALIZED) {
            Log.w(
                TAG,
                "Process lifecycle is INITIALIZED after addObserver. The lifecycle-process initializer did not run, so Mercury will not fetch messages on foreground.",
            )
        } else {
            Log.d(TAG, "Observing the process lifecycle. Current state: $state")
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // Lifecycle callbacks cannot suspend, so the locked work is launched in this scope.
        pierToPierScope.scope.launch { startFetching() }
    }

    override fun onStop(owner: LifecycleOwner) {
        pierToPierScope.scope.launch { stopFetching() }
    }

    companion object {
        private const val TAG = "TimeSpanController"
    }
}
