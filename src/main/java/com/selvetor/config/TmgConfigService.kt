/*
 * Fetches the remote config, converts it into a ConfigContainer wired to composite callbacks, and
 * caches it. Each subscription to `containers` checks the cache first: a valid cached container is
 * emitted directly, otherwise the single shared remote request runs on the io scheduler.
 * Network-type errors are tracked and retried. Any other failure is logged and resets the
 * experiments to null. A subscription to experiment assignments starts at construction and clears
 * the cache on a phase change, so the next subscriber fetches again; finalize disposes that
 * subscription.
 */
package com.selvetor.config

import android.util.Log
import cache.CacheRef
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Consumer
import io.wondrous.sns.api.tmg.config.TmgConfigApi
import io.wondrous.sns.data.config.CompositeConfigContainerCallbacks
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.TmgConfigConverter
import io.wondrous.sns.data.tmg.experiment.ExperimentAssignmentManager
import io.wondrous.sns.data.tmg.experiment.ExperimentConfigCallbacks
import io.wondrous.sns.logger.SnsLogger
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class TmgConfigService @Inject constructor(
    experimentAssignmentManager: ExperimentAssignmentManager,
    configApi: TmgConfigApi,
    configContainerCallbacks: ConfigContainer.Callbacks,
    experimentCallbacks: ExperimentConfigCallbacks,
    cacheFactory: CacheRef.Factory,
    converter: TmgConfigConverter,
    logger: SnsLogger

) {
    private val cache: CacheRef<ConfigContainer>

    private val remoteContainers: Observable<ConfigContainer>
    private val callbacks = CompositeConfigContainerCallbacks()

    val containers: Observable<ConfigContainer>
    private val deferredContainers : Observable<ConfigContainer>
    private val experimentsDisposable: Disposable?
    
    init {
        // Five minutes converts to 300 000 ms, which is the value passed to the cache factory.
        cache = cacheFactory.create(TimeUnit.MINUTES.toMillis(5))
        
        // Both callbacks are registered before any container exists, because the fetch below
        // attaches this same composite to every container it builds.
        callbacks.apply {
            addCallback(configContainerCallbacks)
            addCallback(experimentCallbacks)
            
        }
        remoteContainers = configApi.getConfigAsJson()
            .map { 
                // Experiments to log are set on each successful fetch, before the container is
                // built from the same response.
                experimentCallbacks.setExperiments(converter.convertExperimentInfoMap(it.experimentsToLog))
                converter.createConfigContainer(it).setCallbacks(callbacks) }
            .doOnSuccess { cache.put(it) }
            .toObservable()
            // Retry network failures (tracking each one) while fewer than three attempts were made
            .retry(BiPredicate { attempt: Int, error: Throwable ->
                if (error is IOException || error is TimeoutException || error is InterruptedException) {
                    logger.track("Config Retry") {
                        it.putInt("attempt", attempt)
                            .putString("error", error.toString())
                    }

                    // The predicate receives the retry count. The first and second failures give 1
                    // and 2, so the request is retried. The third failure gives 3 and stops, so
                    // there are at most three requests in all.
                    attempt < 3
                } else {
                    // Errors other than these network-type ones skip retrying and go straight to
                    // the error handler below.
                    false
                }
            })
            .doOnError(Consumer {
                logger.trackException(it)
                Log.e("TmgConfigService", "Remote config failed: $it")
                // This runs only after retrying has given up, so callbacks never keep experiments
                // from an earlier response.
                experimentCallbacks.setExperiments(null)
            })
            // Fetch on the io scheduler and share a single request among subscribers; replay(1) hands its container to
            // one that subscribes after it came (before the cache had it) and before the request completed
             .subscribeOn(Schedulers.io())
            .replay(1)
            .refCount()
       
        // Serve the cached container while it is valid, otherwise fetch it remotely
        deferredContainers = Observable.defer {
            // An expired cache and a valid one holding null both fall through to the remote
            // request.
            val cached = if (cache.isCacheValid) cache.get() else null
            if (cached != null) Observable.just(cached) else remoteContainers
        }
        containers = deferredContainers
        
        experimentsDisposable = experimentAssignmentManager
            .observe()
            .observeOn(Schedulers.computation())
            .doOnError(Consumer { logger.trackException(it) })
            .retry()
            // Drop the cached config when the experiment phase changes
            .subscribe(Consumer {
                val experimentInfo = it.first
                val tmgExperimentInfo = it.second
                // Each emission is a pair, and only a mismatch between the two phase ids drops the
                // cache.
                if (experimentInfo.phaseId != tmgExperimentInfo.phaseId) {
                    cache.clear()
                }
            })
    }

    fun finalize() {
        // The subscription may not have been made, hence the safe call.
        experimentsDisposable?.dispose()
    }

    companion object

}
