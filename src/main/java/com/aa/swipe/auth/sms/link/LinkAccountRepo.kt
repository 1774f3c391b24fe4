/*
 * Wraps two SwipeApi calls in RetrofitResult through getResult: one fetches the signed-in user,
 * the other posts a link request. Callers check isSuccess and data instead of catching HTTP
 * failures.
 */
package com.aa.swipe.auth.sms.link

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.api.link.LinkAccountRequestDTO
import com.aa.swipe.core.configuration.AppConfig
import com.aa.swipe.model.AuthenticationTokenType
import com.aa.swipe.model.DevicePlatform
import com.aa.swipe.model.User
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService

class LinkAccountRepo(service: SwipeApi) : RetrofitService<SwipeApi>(service) {
    /**
     * Always fetches the user whose id is AppConfig.selfId, read at call time.
     */
    suspend fun getSelfUserInfo(): RetrofitResult<User> =
        getResult { service.getUser2(AppConfig.selfId) }

    /**
     * Sends one link request carrying the auth token, platform, device id and token type, with
     * newAccount.
     */
    suspend fun linkAccount(
        accessToken: String,
        platform: DevicePlatform,
        deviceId: String,
        tokenType: AuthenticationTokenType,
        newAccount: Boolean,
    ): RetrofitResult<Void> = getResult(true) {
        // The five arguments pass unchanged into one request body.
        service.linkAccount(
                LinkAccountRequestDTO(
                    accessToken = accessToken,
                    platform = platform,
                    deviceId = deviceId,
                    tokenType = tokenType,
                    newAccount = newAccount,
                )
            )
    }
}
