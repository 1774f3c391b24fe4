package com.aa.swipe.evvetra.feature.domain

import com.e2p.network._openapigen.presentation._api.PresentationUserApi
import dispatch.Dispatcher
import result.ApiResponse

public class CurrentUserProviderImpl(
    private val presentationUserApi: PresentationUserApi,
) : CurrentUserProvider {

    private var currentUser: CurrentUser? = null

    /**
     * Only a successful response is cached. A failed call returns null and the next call tries
     * again.
     */
    override suspend fun fetchCurrentUser(): CurrentUser? {
        currentUser?.let { return it }

        val presentationUserResult = Dispatcher.execute {
            presentationUserApi.getPresentationUser(false, true, "", "", emptyList())
        }

        if (presentationUserResult is ApiResponse.ApiSuccess) {
            CurrentUser(
                id = presentationUserResult.data.userId,
                name = presentationUserResult.data.handle.orEmpty(),
                thumbUrl = presentationUserResult.data.primaryPhotoUri,
                cityCode = presentationUserResult.data.cityCode,
            ).let {
                currentUser = it
            }
        }
        return currentUser
    }
}
