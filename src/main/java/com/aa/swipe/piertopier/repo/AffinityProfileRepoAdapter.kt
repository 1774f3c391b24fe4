/*
 * Serves the AccessGate contract from AffinityProfileRepo and holds no state of its own:
 * checkAccess returns the repo's dating-preferences update flow, checkSyncAccess returns its
 * self-profile update flow, and clearAccess resets the repo's update flags.
 */
package com.aa.swipe.piertopier.repo

import app.contracts.AccessGate
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import kotlinx.coroutines.flow.StateFlow

/**
 * Adapter that exposes [AffinityProfileRepo] through the [AccessGate] contract.
 */
class AffinityProfileRepoAdapter(
    private val affinityProfileRepo: AffinityProfileRepo,
) : AccessGate {

    override suspend fun checkAccess(): StateFlow<Boolean> {
        return affinityProfileRepo.datingPreferencesUpdate
    }

    override suspend fun checkSyncAccess(): StateFlow<Boolean> {
        return affinityProfileRepo.selfProfileUpdate
    }

    override fun clearAccess() {
        affinityProfileRepo.resetUpdateFlags()
    }
}
