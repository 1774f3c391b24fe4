/*
 * Keeps the ten most recent clock-sync samples and estimates a server clock offset from them in
 * whole seconds. Both methods synchronize on the instance, so adding a sample and computing the
 * estimate never interleave on the shared list. The estimate first drops samples with outlying
 * latency, then averages the deltas that are not outliers.
 */
package io.wondrous.sns.api.tmg.di

import io.wondrous.sns.api.tmg.TmgClockSyncData
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue
import kotlin.math.pow
import kotlin.math.sqrt

class ServerDelayManager {

    private val recentSamples: LinkedList<TmgClockSyncData> = LinkedList()

    @Synchronized
    fun addSample(value: TmgClockSyncData) {
        // Once the list holds ten samples, pop removes the oldest from the head before add appends
        // the new one at the tail.
        if (recentSamples.size == 10) {
            recentSamples.pop()
        }
        recentSamples.add(value)
    }

    @Synchronized
    fun calculateAverageDeltaInSeconds(): Long {
        return when (recentSamples.size) {
            0 -> 0.toLong()
            // A single sample is used as is, with no outlier filtering.
            1 -> TimeUnit.MILLISECONDS.toSeconds(recentSamples[0].deltaInMilliseconds)
            else -> {
                val latencies = recentSamples.sortedBy { it.latencyInMilliseconds }
                    .map { it.latencyInMilliseconds }
                val latencyMedian = latencies.medianValue()
                val latencyDeviation = latencies.standardDeviation()
                // Drop samples whose latency lies beyond median + standard deviation
                val goodInitialSamples = recentSamples.filter {
                    // For example, latencies 100, 120, 140 and 400 give a median of 130 and a
                    // deviation of 122, so the limit is 252 and only 400 is dropped.
                    it.latencyInMilliseconds.absoluteValue <= latencyMedian.absoluteValue + latencyDeviation
                }
                val deltas = goodInitialSamples.sortedBy { it.deltaInMilliseconds }
                    .map { it.deltaInMilliseconds }
                val m = deltas.medianValue()
                val s = deltas.standardDeviation()
                // Integer division gives a truncated mean, and toSeconds then truncates again.
                val meanMillis = deltas.filter { it.absoluteValue <= m.absoluteValue + s }
                    .run {
                        sum() / size
                    }
                TimeUnit.MILLISECONDS.toSeconds(meanMillis)
            }
        }
    }
}

/**
 * Expects a sorted, non-empty list; for an even size it averages the two middle values with
 * integer division.
 */
private fun List<Long>.medianValue(): Long {
    val size = size
    return if (size % 2 != 0) {
        get(size / 2)
    } else {
        (get(size / 2) + get(size / 2 - 1)) / 2
    }
}

/**
 * Gives the population deviation around an integer-truncated mean, rounded down to a Long.
 */
fun List<Long>.standardDeviation(): Long {
    val size = size
    return if (size != 0) {
        if (size != 1) {
            val sum = sum()
            var temp = 0.0
            for (a in this)
                temp += (a - sum / this.size).toDouble().pow(2.0)
            sqrt(temp / size).toLong()
        } else {
            this[0]
        }
    } else {
        0L
    }
}
