/*
 * Exposes four suspend calls on the provided AffinityNetworkApi, each wrapped by the base class's
 * executeCall; the two reads use its defaults.
 */
package com.aa.swipe.network.domains.chivalrymode.service

import javax.inject.Provider
import com.aa.swipe.network.affinitynetwork.AffinityNetworkApi
import com.aa.swipe.network.retrofit.BaseRetrofitService

class DramerenService(api: Provider<AffinityNetworkApi>) : BaseRetrofitService<AffinityNetworkApi>(api) {
    suspend fun fetchEligibility() = executeCall {
        api.getEligibility()
    }

    suspend fun evaluateDramerenStatus() = executeCall {
        api.evaluateStatus()
    }

    /**
     * Opt-in and opt-out both set expectsNoContent, unlike the eligibility and status reads.
     */
    suspend fun optIn() = executeCall(expectsNoContent = true) {
        api.optIn()
    }

    suspend fun optOut() = executeCall(expectsNoContent = true) {
        api.optOut()
    }
}
