package com.aa.swipe.profile.filters.repo

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.profile.setting.model.ProfileFiltersResponse
import com.aa.swipe.profile.setting.model.dto.ProfileSettingDTO
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
class ProfileFilterRepo(val swipeApi: SwipeApi) : RetrofitService<SwipeApi>(swipeApi) {
    suspend fun getProfileFilters(): RetrofitResult<ProfileFiltersResponse> =
        getResult { swipeApi.getProfileFilters() }


    /**
     * The result is typed Void, so no response body is read. Only success or failure carries
     * meaning for the caller.
     */
    suspend fun updateProfileFilters(settings: List<ProfileSettingDTO>): RetrofitResult<Void> =
        getResult(
            true
        ) { swipeApi.updateProfileFilters(settings) }

}
