/*
 * Keeps the latest affinity counts in a state flow and refreshes them from the counts service. The
 * flow starts from a value built from a null DTO, so collectors always have a value before any
 * fetch. refreshCounts runs the fetch on the compute scope, and both it and updateCounts hand new
 * values to FlowUpdater.emitOn together with the main scope.
 */
package com.aa.swipe.network.domains.counts.provider

import affinity.AffinityCounts
import com.aa.swipe.network.domains.counts.service.AffinityCountsService
import com.elvodex.util.FlowUpdater
import app.featureflags.PhoenixFeatureProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.coroutine.scope.CoroutineScopeProvider

class AffinityCountsProvider(
    private val service: AffinityCountsService,
    private val scopeManager: CoroutineScopeProvider,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
) {
    /**
     * Holds the last launched refresh and is used only to tell whether a fetch is still running.
     */
    private var refreshJob: Job? = null

    private val mCounts = MutableStateFlow(AffinityCounts.fromDto(null))
    val counts: StateFlow<AffinityCounts> = mCounts.asStateFlow()

    fun refreshCounts() {
        // A call made while a fetch is still running returns without starting another. Once that
        // job has finished, the next call launches a new one.
        if (refreshJob?.isActive == true) return

        refreshJob =
            scopeManager.computeScope.launch {
                val result =
                    service
                        .fetchCounts(true)
                        .data
                // When the result has no data, nothing is emitted and the previous counts stay.
                if (result != null) {
                    // With the Phoenix feature on, the "+" marker moves from the second to the third argument.
                    val phoenixEnabled = phoenixFeatureProvider.isEnabled()
                    FlowUpdater.emitOn(
                        mCounts,
                        scopeManager.mainScope,
                        AffinityCounts.fromDto(
                            result.counts,
                            if (phoenixEnabled) "" else "+",
                            if (phoenixEnabled) "+" else "",
                        ),
                    )
                }
            }
    }

    /**
     * The transform runs at once on the caller's thread against counts.value. Only its result is
     * handed to emitOn.
     */
    fun updateCounts(newCounts: (counts: AffinityCounts) -> AffinityCounts) {
        FlowUpdater.emitOn(
            mCounts,
            scopeManager.mainScope,
            newCounts(counts.value),
        )
    }
}
