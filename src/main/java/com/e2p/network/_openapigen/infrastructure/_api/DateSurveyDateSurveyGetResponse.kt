/*
 * Decoded GET reply for the date survey; shouldShow is required.
 */
package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.Serializable

@Serializable
data class DateSurveyDateSurveyGetResponse @JvmOverloads constructor(
    val shouldShow: Boolean
)
