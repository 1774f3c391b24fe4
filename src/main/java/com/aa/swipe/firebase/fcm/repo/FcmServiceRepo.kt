/*
 * Wraps the API's push registration: registerPush packs the token and enabled flag into a
 * RegisterPushDTO and returns the call's outcome as a RetrofitResult built by getResult.
 */
package com.aa.swipe.firebase.fcm.repo

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.firebase.fcm.model.RegisterPushDTO
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService

class FcmServiceRepo(swipeApi: SwipeApi) : RetrofitService<SwipeApi>(swipeApi) {

  suspend fun registerPush(pushToken: String, pushEnabled: Boolean): RetrofitResult<Void> {
    return getResult(true) {
      return@getResult service.registerForPush(RegisterPushDTO(pushToken, pushEnabled))
    }
  }
}
