/*
 * Serializable pair of required type and channel strings; decoding input that lacks either one
 * fails.
 */
package com.aa.swipe.model

import kotlinx.serialization.Serializable

@Serializable
data class NotificationChannel(
    val type: String,
    val channel: String
)
