package com.aa.swipe.user.repo

/**
 * Sending returns nothing, so callers get no result value back.
 */
interface UserFeedbackRepository {

	/**
	 * Sends feedback given by the user.
	 * The source param represents where the user has sent the feedback from.
	 *
	 * @param feedback the user feedback message
	 * @param source the source of the user feedback message
	 */
	suspend fun sendUserFeedback(feedback: String, source: String)
}
