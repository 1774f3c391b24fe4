/*
 * Sends the user's feedback text and its source to the Swipe API as a UserFeedbackDTO, inside
 * RetrofitService's getResult.
 */
package com.aa.swipe.user.repo

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.api.dto.UserFeedbackDTO
import com.aa.swipe.retrofit.RetrofitService

import javax.inject.Provider

class SwipeUserFeedbackRepository(api: Provider<SwipeApi>) : RetrofitService<Provider<SwipeApi>>(api),
	UserFeedbackRepository {
	override suspend fun sendUserFeedback(feedback: String, source: String) {
		getResult(true) {
			// The API is taken from the provider when each send runs, not when the repository is
			// built.
			val api = service.get()
			val dto = UserFeedbackDTO(feedback, source)
			api.userFeedback(dto)
		}
	}

}
