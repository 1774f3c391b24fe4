package com.aa.swipe.piertopier.repo

import com.aa.swipe.main.abtest.AbTestManager
import app.contracts.AdUnitProvider
import app.featureflags.PhoenixFeatureProvider

/**
 * Implementation of [AdUnitProvider] that provides the A/B test attributes together with
 * the Phoenix Phase 1 experiment flag.
 */
class PhoenixExperimentAttributes(
    private val abTestManager: AbTestManager,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
) : AdUnitProvider {
    /**
     * This map is rebuilt on every read. The phoenixPhase1 entry replaces any A/B attribute with
     * the same key.
     */
    override val adUnits: Map<String, String>
        get() = abTestManager.testMap + (PHOENIX_PHASE_1_EXPERIMENT to phoenixFeatureProvider.isPhase1Enabled().toString())

    private companion object {
        const val PHOENIX_PHASE_1_EXPERIMENT = "phoenixPhase1"
    }
}
