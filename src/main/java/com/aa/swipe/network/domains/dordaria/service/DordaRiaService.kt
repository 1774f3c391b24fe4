/*
 * Wraps each current-interest and category endpoint of AffinityNetworkApi in a suspend function
 * that runs that one api call inside executeCall, inherited from BaseRetrofitService, to which the
 * Provider is passed. Only the delete and the update pass expectsNoContent = true; the rest use
 * executeCall's default.
 */
package com.aa.swipe.network.domains.dordaria.service

import com.aa.swipe.network.affinitynetwork.AffinityNetworkApi
import com.aa.swipe.network.domains.dordaria.model.CurrentInterestRequest
import com.aa.swipe.network.domains.dordaria.model.CurrentInterestSearchRequest
import com.aa.swipe.network.domains.dordaria.model.SelfCurrentInterestsRequest
import com.aa.swipe.network.retrofit.BaseRetrofitService
import javax.inject.Provider

class DordaRiaService(api: Provider<AffinityNetworkApi>) : BaseRetrofitService<AffinityNetworkApi>(api) {
    /**
     * The ids reach the api call unchanged, with no check for emptiness or duplicates, so an empty
     * list is still passed on.
     */
    suspend fun deleteCurrentInterests(interestIdsToDelete: List<String>) = executeCall(expectsNoContent = true) {
        api.deleteSelfCurrentInterests(interestIdsToDelete)
    }

    suspend fun addCurrentInterest(currentInterestRequest: CurrentInterestRequest) = executeCall {
        api.getCurrentInterests(currentInterestRequest)
    }

    suspend fun searchCurrentInterests(currentInterestRequest: CurrentInterestSearchRequest) = executeCall {
        api.getCurrentInterestsSearch(currentInterestRequest)
    }

    suspend fun getCategoriesConfig() = executeCall {
        api.getDordaRiaCategories()
    }

    suspend fun getCurrentInterestsForUsers(userIds: List<String>) = executeCall {
        api.getSelfCurrentInterests(userIds)
    }

    suspend fun updateSelfCurrentInterests(items: SelfCurrentInterestsRequest) = executeCall(expectsNoContent = true) {
        api.updateSelfCurrentInterests(items)
    }
}
