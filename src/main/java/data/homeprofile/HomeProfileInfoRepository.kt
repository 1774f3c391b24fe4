/*
 * Maps the network profile into a HomeProfileInfoResult for the home screen. The profile call
 * comes first, and on failure it returns NetworkError with the HTTP code. Only on success is the
 * current user read for the image URL. Ban seconds become display text through string resources.
 */
package data.homeprofile

import android.content.Context
import app.report.R as ReportR
import app.result.ApiResult
import com.e2p.network._openapigen.evvetra._api.V1ApiActivityCountsApi
import com.e2p.network._openapigen.evvetra._api.V1ApiProfileApi
import data.currentuser.CurrentUserRepository
import java.util.concurrent.TimeUnit

class HomeProfileInfoRepository(
    private val profileApi: V1ApiProfileApi,
    private val activityApi: V1ApiActivityCountsApi,
    private val currentUserRepository: CurrentUserRepository,
    private val context: Context,
) : ProfileInfoSource {

    companion object {
        private val ONE_HOUR_IN_SECONDS = TimeUnit.HOURS.toSeconds(1)
    }

    override suspend fun fetchHomeProfileInfo(): ApiResult<HomeProfileInfoResult> {
        val profileResp = profileApi.getV1ApiProfile()
        val profile = profileResp.body()
        // A failed status or a null body ends the call here, so the fields read below need no null
        // checks.
        if (!profileResp.isSuccessful || profile == null) {
            return ApiResult.NetworkError(profileResp.code())
        }

        val userLocation = currentUserRepository.getCurrentUser()

        val result = HomeProfileInfoResult(
            currentUserId = profile.e2PUserId,
            currentUserProfileImageUrl = userLocation?.profileImageUrl.orEmpty(),
            hasNewActivity = profile.unviewedUpdatesCount > 0,
            newActivityCounter = profile.unviewedUpdatesCount,
            isBanned = profile.isBanned,
            isPermanentlyBanned = profile.isPermanentlyBanned,
            banDuration = formatBanDuration(profile.banDurationSeconds),
            joinedCommunitiesIds = profile.communities?.map { it.id } ?: emptyList(),
        )
        return ApiResult.Success(result, profileResp.code())
    }

    private fun formatBanDuration(seconds: Double?): String {
        val fallback = context.getString(ReportR.string.social_playbook___general_error___something_went_wrong)
        // Null seconds return the generic error text. Hours are seconds divided by 3600 as a
        // Double: 7200.0 gives 2.0, shown as 2. Exactly 3600.0 gives 1.0, which is not above 1.0,
        // so it also falls back.
        val hours = seconds?.div(ONE_HOUR_IN_SECONDS) ?: return fallback
        return if (hours > 1.0) {
            context.getString(ReportR.string.the_account_has_been_banned_for_xx_hours, hours.toInt())
        } else {
            fallback
        }
    }
}
