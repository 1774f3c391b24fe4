/*
 * Polls the date night event status and shares the latest value with all subscribers. Each config
 * emission decides whether the repository is queried. Each status then sets retryDelayMillis,
 * which the repeatWhen handler reads to time the next resubscription, so the value is written
 * before completion triggers the repeat. replay(1).refCount() keeps one upstream poll while anyone
 * listens and hands late subscribers the last status.
 */
package io.wondrous.sns.nextdate.datenight

import io.reactivex.Observable
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.NextDateRepository
import io.wondrous.sns.data.config.DateNightConfig
import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus
import time.Clock
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max
import kotlin.math.min

@Singleton
internal class DateNightStatusChecker @Inject constructor(
    private val nextDateRepo: NextDateRepository,
    private val configRepository: ConfigRepository,
    private val snsClock: Clock) {
    /**
     * Written by the doOnNext and disabled branches and read by the repeatWhen handler; -1 marks
     * that no further poll should be scheduled.
     */
    private var retryDelayMillis = MIN_DATE_NIGHT_STATUS_CHECK_DELAY

    val dateNightStatusObservable = statusChangedObservable()
        .replay(1)
        .refCount()

    val dateNightActivatedObservable = dateNightStatusObservable
        .map { it.isActive }

    /**
     * Waits until the relevant boundary (the end if active, the start if not), clamped between
     * 3000 ms and the configured interval; e.g. a 5 minute interval with the end 10 s away gives
     * min(max(10000, 3000), 300000) = 10000 ms, and a boundary already passed gives 3000 ms.
     */
    private fun computeDelayMillis(dateNightConfig: DateNightConfig, statusResponse: SnsDateNightEventStatus): Long {
        val maxDelayToUse = TimeUnit.MINUTES.toMillis(dateNightConfig.statusCheckIntervalInMinutes.toLong())
        if (statusResponse.isActive) {
            val endDate = statusResponse.endDate ?: return maxDelayToUse
            return min(max(endDate - snsClock.currentTimeMillis(), MIN_DATE_NIGHT_STATUS_CHECK_DELAY), maxDelayToUse)
        } else {
            val startDate = statusResponse.startDate ?: return maxDelayToUse
            return min(max(startDate - snsClock.currentTimeMillis(), MIN_DATE_NIGHT_STATUS_CHECK_DELAY), maxDelayToUse)
        }
    }

    private fun statusChangedObservable() = configRepository.nextDateConfig
        .map { it.dateNightConfig }
        .flatMap { dateNightConfig ->
            if (dateNightConfig.enabled) {
                nextDateRepo.dateNightStatus()
                    .toObservable()
                    .onErrorReturnItem(SnsDateNightEventStatus(false))
                    .doOnNext { statusResponse ->
                        retryDelayMillis = computeDelayMillis(dateNightConfig, statusResponse)
                    }
            } else {
                retryDelayMillis = -1
                Observable.just(SnsDateNightEventStatus(false))
            }
        }
        .repeatWhen {
            // a delay of -1 means date night is disabled, so polling stops
            it.flatMap {
                if (retryDelayMillis == -1L) Observable.empty<Long>() else Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS)
            }
        }
        .distinctUntilChanged()

    companion object {
        private const val MIN_DATE_NIGHT_STATUS_CHECK_DELAY = 3000L
    }
}
