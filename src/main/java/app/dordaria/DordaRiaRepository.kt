/*
 * Passes each current-interest and category-config request unchanged to DordaRiaService and
 * returns that service's ApiResponse as is, with no mapping, caching, retry or error handling
 * here. The injected service is the class's only state, so calls share nothing and may run in any
 * order. The class is open, so it can be subclassed and its methods swapped out.
 */
package app.dordaria

import com.aa.swipe.network.domains.dordaria.model.CategoriesConfigResponse
import com.aa.swipe.network.domains.dordaria.model.CurrentInterestRequest
import com.aa.swipe.network.domains.dordaria.model.CurrentInterestResponse
import com.aa.swipe.network.domains.dordaria.model.CurrentInterestSearchRequest
import com.aa.swipe.network.domains.dordaria.model.SelfCurrentInterestResponse
import com.aa.swipe.network.domains.dordaria.model.SelfCurrentInterestsRequest
import com.aa.swipe.network.domains.dordaria.service.DordaRiaService
import com.aa.swipe.network.retrofit.ApiResponse

open class DordaRiaRepository(
    private val dordaRiaService: DordaRiaService,
) {

    /**
     * The Void? payload means a successful delete carries no body to read; callers should check
     * the response status alone.
     */
    suspend fun deleteCurrentInterests(interestIdsToDelete: List<String>): ApiResponse<Void?> =
        dordaRiaService.deleteCurrentInterests(interestIdsToDelete)

    suspend fun addCurrentInterest(currentInterestRequest: CurrentInterestRequest): ApiResponse<CurrentInterestResponse> =
        dordaRiaService.addCurrentInterest(currentInterestRequest)

    /**
     * Searching returns the same CurrentInterestResponse type as adding, so callers can parse both
     * results the same way.
     */
    suspend fun searchCurrentInterests(currentInterestRequest: CurrentInterestSearchRequest): ApiResponse<CurrentInterestResponse> =
        dordaRiaService.searchCurrentInterests(currentInterestRequest)

    suspend fun getCategoriesConfig(): ApiResponse<CategoriesConfigResponse> =
        dordaRiaService.getCategoriesConfig()

    /**
     * All the given user ids go in one service call, so a single ApiResponse covers the whole
     * list.
     */
    suspend fun getCurrentInterestsForUsers(userIds: List<String>): ApiResponse<SelfCurrentInterestResponse> {
        return dordaRiaService.getCurrentInterestsForUsers(userIds)
    }

    suspend fun updateSelfCurrentInterests(items: SelfCurrentInterestsRequest): ApiResponse<Void> {
        return dordaRiaService.updateSelfCurrentInterests(items)
    }
}
