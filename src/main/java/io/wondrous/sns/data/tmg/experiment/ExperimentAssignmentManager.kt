/*
 * Queues experiment assignments and reports each one to the config API. submit puts an
 * ExperimentInfo into the pending store and emits it on a subject. observe turns each emission
 * that is not yet in the recorded store into an API call with retries. On success it marks the
 * info recorded and logs it, and it clears the info from pending whether the call succeeds or
 * fails. Submissions reach the API only while something is subscribed to observe.
 */
package io.wondrous.sns.data.tmg.experiment

import com.meetme.util.android.BundleBuilder
import com.meetme.util.annotation.Mockable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.wondrous.sns.api.tmg.config.TmgConfigApi
import io.wondrous.sns.api.tmg.config.model.TmgExperimentInfo
import io.wondrous.sns.api.tmg.config.request.TmgExperimentAssignmentRequest
import io.wondrous.sns.data.experiment.ExperimentInfo
import io.wondrous.sns.logger.SimpleEvent
import io.wondrous.sns.logger.SnsLogger
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Records the user's assignment to an experiment through the config API,
 * retrying the request if necessary.
 */
@Mockable
@Singleton
open class ExperimentAssignmentManager @Inject constructor(
    private val configApi: TmgConfigApi,
    private val pendingStore: ExperimentAssignmentStore<ExperimentInfo>,
    private val recordedStore: ExperimentAssignmentStore<ExperimentInfo>,
    private val logger: SnsLogger
) {
    /**
     * As a PublishSubject, it delivers only to observers that are already subscribed when submit
     * emits.
     */
    private val subject = PublishSubject.create<ExperimentInfo>()
    /**
     * Used by retryWhen: each error is paired with an attempt number. Attempts 1 and 2 wait one
     * second and then resubscribe, and attempt 3 rethrows, so a request runs at most three times.
     */
    private val retryHandler: Function<Flowable<out Throwable>, Flowable<Any>>

    init {
        // Retry handler applied to failed assignment requests.
        // at most two retries, a second apart (rxjava2-extras' RetryWhen is not served: written with retryWhen's zip and timer)
        retryHandler = Function { errors ->
            errors.zipWith(Flowable.range(1, Int.MAX_VALUE), BiFunction { error: Throwable, attempt: Int -> error to attempt })
                .flatMap<Any> { (error, attempt) -> if (attempt <= 2) Flowable.timer(1, TimeUnit.SECONDS) else Flowable.error(error) }
        }
    }

    fun observe(): Observable<Pair<ExperimentInfo, TmgExperimentInfo>> {
        // Assignments already in the recorded store are dropped before any request, so submitting
        // again after a success makes no call.
        return subject
            .filter { !recordedStore.contains(it) }
            .flatMapSingle { info ->
                configApi
                    .recordExperimentAssignment(info.name, TmgExperimentAssignmentRequest(info.phaseId, info.variantId))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .retryWhen(retryHandler)
                    .doOnSuccess {
                        // The info is marked recorded before tracking, so the filter above skips
                        // later submissions of the same info.
                        recordedStore.add(info)
                    }
                    .doOnSuccess {
                        trackAssignment(info, it)
                    }
                    .doFinally {
                        // Runs after a success and after the final failure, freeing the pending
                        // entry so the same info can be submitted again.
                        pendingStore.remove(info)
                    }
                    .map {
                        // Pairs the request with the server's result. A failure is instead wrapped
                        // with the info, and because flatMapSingle forwards inner errors, it ends
                        // the whole observed stream.
                        info to it
                    }
                    .onErrorResumeNext { exc: Throwable ->
                        Single.error(RuntimeException("Error recording assignment for $info", exc))
                    }
            }
    }

    fun submit(info: ExperimentInfo) {
        // pendingStore.add returns false while the same info is still pending, so a duplicate
        // submission in flight is not emitted a second time.
        if (pendingStore.add(info)) {
            subject.onNext(info)
        }
    }

    /**
     * Logs the name, phase and variant, with the phase and variant each prefixed by the experiment
     * name.
     */
    private fun trackAssignment(info: ExperimentInfo, resultInfo: TmgExperimentInfo) {
        val bundle = BundleBuilder.newBuilder()
            .putString("experiment_name", info.name)
            .putString("experiment_phase", "${info.name}: ${info.phaseId}")
            .putString("experiment_variant", "${info.name}: ${info.variantId}")
        // Flags a phase mismatch with the server: a requested phase 3 and a returned phase 4 add
        // out_of_date as "name: 3 != 4".
        if (info.phaseId != resultInfo.phaseId) {
            bundle.putString("out_of_date", "${info.name}: ${info.phaseId} != ${resultInfo.phaseId}")
        }
        logger.track(assignedEvent, bundle.build())
    }

    companion object {
        private val assignedEvent = SimpleEvent("Experiment Assigned")
    }
}
