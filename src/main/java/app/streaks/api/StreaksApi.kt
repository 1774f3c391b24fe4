package app.streaks.api

import com.aa.swipe.network.domains.streaks.model.StreakEventType
import com.aa.swipe.network.domains.streaks.model.Challenge
import com.aa.swipe.network.domains.streaks.model.ChallengeCompleteRequest
import com.aa.swipe.network.domains.streaks.model.ChallengeStartRequest
import com.aa.swipe.network.domains.streaks.model.ChallengeStartResponse
import com.aa.swipe.network.domains.streaks.model.ChallengesStatusResponse
import com.aa.swipe.network.domains.streaks.model.StreaksStatusResponse
import com.aa.swipe.network.domains.streaks.service.StreaksEventService
import com.aa.swipe.network.retrofit.ApiResponse

/**
 * Repository for Streaks API endpoints.
 */
class StreaksApi(private val streaksService: StreaksEventService) {
    
    /**
     * Get streaks status for the current user
     * @return ApiResponse with StreaksStatusResponse
     */
    suspend fun getStreaksStatus(): ApiResponse<StreaksStatusResponse> {
        // Each method returns the service's ApiResponse unchanged, with no mapping, caching or
        // retry, so callers must handle failures themselves.
        return streaksService.getStreaksStatus()
    }
    
    /**
     * Get challenges status for the current user
     * @return ApiResponse with ChallengesStatusResponse
     */
    suspend fun getChallengesStatus(): ApiResponse<ChallengesStatusResponse> {
        return streaksService.getChallengesStatus()
    }
    
    /**
     * Post an event to the streaks system
     * @param eventType The type of the event
     * @return ApiResponse without a body
     */
    suspend fun postStreakEvent(eventType: StreakEventType): ApiResponse<Void> {
        // Only the event type is passed through, and success carries no body.
        return streaksService.postEvent(eventType)
    }
    
    /**
     * Complete a challenge for the current user
     * @param request The challenge completion request
     * @return ApiResponse with Challenge
     */
    suspend fun completeChallenge(request: ChallengeCompleteRequest): ApiResponse<Challenge> {
        // The returned Challenge comes straight from the service and is not merged into any local
        // state here.
        return streaksService.completeChallenge(request)
    }
    
    /**
     * Start a challenge for the current user
     * @param request The challenge start request
     * @return ApiResponse with ChallengeStartResponse
     */
    suspend fun startChallenge(request: ChallengeStartRequest): ApiResponse<ChallengeStartResponse> {
        return streaksService.startChallenge(request)
    }
    
    /**
     * Calls the service's mark-as-viewed endpoint.
     */
    suspend fun resetStreaks(): ApiResponse<Void> {
        // The only request sent is markAsViewed, and nothing else is reset by this class.
        return streaksService.markAsViewed()
    }
}
