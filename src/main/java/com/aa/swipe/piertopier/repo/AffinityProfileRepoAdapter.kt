package com.aa.swipe.piertopier.repo

import app.contracts.AccessGate
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import lu.P_2

/**
 * Adapter that exposes [AffinityProfileRepo] through the [AccessGate] contract.
 */
class AffinityProfileRepoAdapter(
    private val affinityProfileRepo: AffinityProfileRepo,
) : AccessGate {

    /**
     * checkAccess reports datingPreferencesUpdate. checkSyncAccess reports selfProfileUpdate from
     * the same repo.
     */
    override suspend fun checkAccess(): P_2<Boolean> {
        return affinityProfileRepo.datingPreferencesUpdate
    }

    override suspend fun checkSyncAccess(): P_2<Boolean> {
        return affinityProfileRepo.selfProfileUpdate
    }

    /**
     * This delegates to resetUpdateFlags on the repo that both checks read.
     */
    override fun clearAccess() {
        affinityProfileRepo.resetUpdateFlags()
    }
}
