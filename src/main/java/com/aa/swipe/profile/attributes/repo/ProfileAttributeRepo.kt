package com.aa.swipe.profile.attributes.repo

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.profile.setting.model.ProfileSettingCategory
import com.aa.swipe.profile.setting.model.dto.ProfileSettingDTO
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * This class lets you access the "ProfileAttribute" api info.
 */
@ExperimentalCoroutinesApi
@FlowPreview
class ProfileAttributeRepo(val swipeApi: SwipeApi) : RetrofitService<SwipeApi>(swipeApi) {

    /**
     * This the api to fetch profile attributes.
     *
     * @return [RetrofitResult] to handle results and failures.
     */
    suspend fun fetchProfileAttributes(): RetrofitResult<List<ProfileSettingCategory>> {
        return getResult {
            swipeApi.getProfileAttributes()
        }
    }

    /**
     * This the api to update profile attributes.
     *
     * @param [settings] list of [ProfileSettingDTO] you want updated.
     * @return [RetrofitResult] to handle results and failures.
     */
    suspend fun updateProfileAttributes(settings: List<ProfileSettingDTO>): RetrofitResult<Void> {
        // Unlike the fetch, the update passes true to getResult. The Void result carries no body.
        return getResult(true) {
            swipeApi.updateProfileAttributes(settings)
        }
    }
}
