/*
 * Sends a user update to the API as a suspend call and wraps the outcome, which has no body, in a
 * RetrofitResult.
 */
package com.aa.swipe.onboarding.main.repo

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.model.UserUpdateDTO
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService

class UserUpdateRepo(private val swipeApi: SwipeApi) : RetrofitService<SwipeApi>(swipeApi) {
    suspend fun updateUser(userUpdate: UserUpdateDTO): RetrofitResult<Void> {
        return getResult(true) {
            swipeApi.updateUserCoroutine(userUpdate)
        }
    }
}
