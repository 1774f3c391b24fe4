/*
 * Fetches the presentation user through the dispatcher, maps a successful result into CurrentUser
 * and caches it in memory so later calls skip the network.
 */
package com.aa.swipe.evvetra.feature.domain

import com.e2p.network._openapigen.presentation._api.PresentationUserApi
import dispatch.Dispatcher
import app.result.ApiResult

public class CurrentUserProviderImpl(
    private val presentationUserApi: PresentationUserApi,
) : CurrentUserProvider {

    private var currentUser: CurrentUser? = null

    override suspend fun fetchCurrentUser(): CurrentUser? {
        // A cached user short-circuits the call; only successes are cached, so a failed fetch is
        // retried on the next call.
        currentUser?.let { return it }

        val presentationUserResult = Dispatcher.execute {
            presentationUserApi.getPresentationUser(false, true, "", "", emptyList())
        }

        if (presentationUserResult is ApiResult.Success) {
            // A missing handle becomes an empty name, while the photo URI and city code stay
            // nullable.
            CurrentUser(
                id = presentationUserResult.body.userId,
                name = presentationUserResult.body.handle.orEmpty(),
                thumbUrl = presentationUserResult.body.primaryPhotoUri,
                cityCode = presentationUserResult.body.cityCode,
            ).let {
                currentUser = it
            }
        }
        // Returns null if the first fetch failed, because the cache was never set.
        return currentUser
    }
}
