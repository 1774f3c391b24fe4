/*
 * Calls the profile endpoint and maps its body into a HomeProfileInfoResult. The current user's
 * thumbnail comes from CurrentUserProvider, and a localized ban-duration string is built through
 * the Context.
 */
package com.aa.swipe.evvetra.feature.presentation.home.domain

import android.content.Context
import app.result.ApiResult
import app.resources.StringResources
import com.aa.swipe.evvetra.feature.domain.CurrentUserProvider
import com.e2p.network._openapigen.evvetra._api.V1ApiProfileApi
import java.util.concurrent.TimeUnit

internal class HomeProfileRepositoryImpl(
    private val profileApi: V1ApiProfileApi,
    private val currentUserRepository: CurrentUserProvider,
    private val context: Context,
) : HomeProfileRepository {

    override suspend fun fetchProfileInfo(): ApiResult<HomeProfileInfoResult> {
        val response = profileApi.getV1ApiProfile()
        val data = response.body()
        // A failed status and an empty body both return NetworkError with the HTTP code, so no
        // partial result is ever built.
        if (!response.isSuccessful || data == null) {
            return ApiResult.NetworkError(response.code())
        }

        // If there is no current user or no thumbnail, the URL becomes an empty string, so this
        // field is never null here.
        val pictureUrl = currentUserRepository.fetchCurrentUser()?.thumbUrl ?: ""

        val userId = data.e2PUserId
        val unviewedUpdatesCount = data.unviewedUpdatesCount
        val hasNewActivity = unviewedUpdatesCount > 0
        val isBanned = data.isBanned
        val isPermanentlyBanned = data.isPermanentlyBanned
        val banTimeoutDays = formatBanDuration(data.banDurationSeconds)
        val joinedCommunities = data.communities?.map { it.id } ?: emptyList()

        val info =
            HomeProfileInfoResult(
                currentUserId = userId,
                currentUserProfileImageUrl = pictureUrl,
                hasNewActivity = hasNewActivity,
                newActivityCounter = unviewedUpdatesCount,
                isBanned = isBanned,
                isPermanentlyBanned = isPermanentlyBanned,
                banDuration = banTimeoutDays,
                joinedCommunitiesIds = joinedCommunities,
            )
        return ApiResult.Success(info, response.code())
    }

    /**
     * Converts seconds to hours. Null, or one hour or less, gives the default string. For example,
     * 7200 s gives 2.0 and formats 2, and 5400 s gives 1.5, which truncates to 1.
     */
    private fun formatBanDuration(durationSeconds: Double?): String {
        val defaultDuration = context.getString(StringResources.evvetra_ban_duration_default)

        if (durationSeconds == null) return defaultDuration

        val value = durationSeconds / SECONDS_IN_HOUR

        return if (value > 1.0) context.getString(StringResources.evvetra_ban_duration, value.toInt()) else defaultDuration
    }

    companion object {
        /**
         * 3600 as a Long; dividing the Double duration by it yields a Double.
         */
        private val SECONDS_IN_HOUR = TimeUnit.HOURS.toSeconds(1)
    }
}
