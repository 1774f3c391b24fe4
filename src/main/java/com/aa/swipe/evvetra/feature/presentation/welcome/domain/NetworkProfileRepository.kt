/*
 * Fetches the profile over the network and maps the HTTP response into an ApiResult that carries
 * the e2pUserId.
 */
package com.aa.swipe.evvetra.feature.presentation.welcome.domain

import com.e2p.network._openapigen.evvetra._api.ProfilePostRequest
import com.e2p.network._openapigen.evvetra._api.V1ApiProfileApi
import app.result.ApiResult

class NetworkProfileRepository(
    private val profileApi: V1ApiProfileApi,
) : ProfileRepository {
    override suspend fun fetchProfile(): ApiResult<ProfileResult> {
        // The request is built from default values only, with no caller-supplied fields.
        val profileRequest = ProfilePostRequest()
        val response = profileApi.postV1ApiProfile(profileRequest)
        return if (response.isSuccessful) {
            ApiResult.Success(
                body = ProfileResult(e2pUserId = response.body()?.e2PUserId),
                code = response.code(),
            )
        } else {
            // Failed statuses keep only the status code.
            ApiResult.NetworkError(code = response.code())
        }
    }
}
