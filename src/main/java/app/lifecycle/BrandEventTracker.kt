/*
 * Runs two event-forwarding pipelines on a background scope while at least one activity is
 * resumed. registerCallbacks hooks the tracker into the Application's activity lifecycle and
 * starts tracking. After that, resumes start tracking and pausing the last resumed activity stops
 * it. A mutex serialises starting, stopping, registering and unregistering. The resumed-activity
 * set is guarded separately by synchronizing on the tracker.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.component.ContextProvider
import app.component.ContextProvider.ContextState
import app.delivery.EventDelivery
import app.events3.EventPipeline
import app.model.BrandFeature
import app.model.DomainEvent
import app.scope2.ScopeHolder
import app.session.BrandEventDeliverer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.dispatchers.DispatcherProvider

class BrandEventTracker(
    private val contextContainer: ContextProvider,
    private val backgroundScope: ScopeHolder,
    private val dispatchers: DispatcherProvider,
    private val scope: ScopeHolder,
    private val appFactory: ApplicationResolver,
    private val eventBus: EventPipeline,
    private val deliverBrandEventUseCase: BrandEventDeliverer,
    private val eventDeliveryService: EventDelivery
) : Application.ActivityLifecycleCallbacks {


    @Volatile
    private var registered: Boolean = false

    @Volatile
    private var started: Boolean = false

    /**
     * Scope the pipelines run in. It is null before start, after a reset, or when the holder
     * supplied no scope.
     */
    private var brandSession: CoroutineScope? = null

    /**
     * Touched by lifecycle callbacks and by resetTracking inside coroutines, so every access
     * synchronizes on this.
     */
    private val resumedActivities = mutableSetOf<Activity>()
    private val mutex = Mutex()

    suspend fun startTracking() {
        mutex.withLock {

            // Makes the repeated calls from every resume no-ops until a reset clears started.
            if (!started) {
                val session = backgroundScope.scope
                brandSession = session
                // If the holder has no scope, nothing launches, yet started still becomes true, so
                // no retry happens before a reset.
                session?.apply {
                    eventDeliveryService.start(this)
                    // Keeps only events whose destinations include API before handing them to the
                    // delivery service.
                    EventFlowCollector(
                        eventBus.apiEvents(this)
                    )
                        .onEach {
                            eventDeliveryService.deliver(it)
                        }
                        .flowOn(dispatchers.ioContext).launchIn(this)

                    eventBus.brandCallbackEvents(this)
                        .onEach {
                            deliverBrandEventUseCase.deliver(it)
                        }
                        .flowOn(dispatchers.ioContext).launchIn(this)


                }
                started = true

            }


        }
    }

    suspend fun stopTracking() {
        mutex.withLock { resetTracking() }

    }

    /**
     * Takes no lock itself. Both callers already hold the non-reentrant mutex, and locking again
     * here would suspend forever.
     */
    fun resetTracking() {
        if (started) {
            synchronized(this) {
                resumedActivities.clear()
            }
            // Cancelling the session through its holder ends both collections launched in
            // startTracking.
            brandSession?.apply {
                backgroundScope.cancel(this)
            }
            started = false
            brandSession = null
            eventDeliveryService.stop()

        }
    }

    /**
     * Registers only when a context is available, but startTracking runs either way. The lock is
     * released first because startTracking takes it again.
     */
    suspend fun registerCallbacks() {
        contextContainer.getContextState().let {
            if (it is ContextState.WithContext) {
                appFactory.toApplication(it.context).apply {
                    mutex.withLock {
                        if (!registered) {
                            // Qualified because inside apply the receiver is the Application, not
                            // the tracker.
                            registerActivityLifecycleCallbacks(this@BrandEventTracker)
                            registered = true
                        }
                    }
                }
            }
            startTracking()
        }
    }

    class EventFlowCollector(
        val source: Flow<DomainEvent>
    ) : Flow<DomainEvent> {

        override suspend fun collect(collector: FlowCollector<DomainEvent>) {
            source.collect(ApiEventCollector(collector))

        }


        // Forwards only events whose destinations include the API.
        class ApiEventCollector<T>(
            private val downstream: FlowCollector<T>,
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // Cast enables reading destinations and throws if an item is not a DomainEvent.
                value as DomainEvent

                if (value.destinations.contains(BrandFeature.API)) {
                    downstream.emit(value)
                }
            }
        }


    }

    /**
     * Without a context, this returns at once, leaving tracking running and callbacks registered.
     */
    suspend fun unregisterCallbacks() {
        contextContainer.getContextState().let {
            if (it is ContextState.WithContext) {
                appFactory.toApplication(it.context).apply {
                    mutex.withLock {
                        resetTracking()
                        if (registered) unregisterActivityLifecycleCallbacks(this@BrandEventTracker)
                        registered = false


                    }

                }

            } else return
        }
    }


    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        synchronized(this) {
            resumedActivities.add(activity)
        }
        // The first resume starts tracking. Later resumes hit the started guard.
        scope.scope.launch { startTracking() }
    }

    /**
     * Example: with A and B resumed, pausing A leaves {B} and nothing stops; pausing B empties the
     * set and launches stopTracking. Emptiness is read under the same lock as the removal.
     */
    override fun onActivityPaused(activity: Activity) {
        synchronized(this) {
            resumedActivities.remove(activity)
            resumedActivities.isEmpty()
        }.let {
            if (it) scope.scope.launch { stopTracking() }
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
    }


}
