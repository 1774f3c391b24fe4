/*
 * Carries two nullable consent flags, deserialized from the JSON keys appsFlyer and facebook.
 */
package com.aa.swipe.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataCollectionPolicy(
    @SerialName("appsFlyer")
    val appsFlyerPolicy: Boolean?,

    @SerialName("facebook")
    val facebookPolicy: Boolean?
)
