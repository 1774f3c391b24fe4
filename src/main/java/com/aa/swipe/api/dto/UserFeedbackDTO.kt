/*
 * Serializable data holder pairing a feedback text with its source string.
 */
package com.aa.swipe.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserFeedbackDTO(
    val feedBackText: String,
    val feedBackSource: String
) {
    companion object
}
