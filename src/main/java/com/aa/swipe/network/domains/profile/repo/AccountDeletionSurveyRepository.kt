package com.aa.swipe.network.domains.profile.repo

import com.aa.swipe.network.domains.profile.model.accountdeletionsurvey.AccountDeletionSurveyConfigResponse
import com.aa.swipe.network.domains.profile.model.accountdeletionsurvey.AccountDeletionSurveyRequest
import com.aa.swipe.network.domains.profile.model.accountdeletionsurvey.AccountDeletionSurveyResponse
import com.aa.swipe.network.domains.profile.model.accountdeletionsurvey.AccountDeletionSurveyUserResponse
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.aa.swipe.network.retrofit.ApiResponse

/**
 * The account deletion survey: its question config and the member's answers, through the profile service.
 */
class AccountDeletionSurveyRepository(private val affinityService: AffinityProfileService) {

    suspend fun getSurveyConfig(): ApiResponse<AccountDeletionSurveyConfigResponse> =
        affinityService.fetchAccountDeletionSurveyConfig()

    // The answers are sent as given after the member chose to delete (action type DELETE_ACTION_TYPE).
    suspend fun submitSurveyResponses(
        responses: List<AccountDeletionSurveyUserResponse>,
    ): ApiResponse<AccountDeletionSurveyResponse> =
        affinityService.postAccountDeletionSurvey(AccountDeletionSurveyRequest(responses, DELETE_ACTION_TYPE))

    companion object {
        // No file gives the wire code of the delete action.
        const val DELETE_ACTION_TYPE = 1
    }
}
