/*
 * Serializable navigation tag carrying the matched user's id, both sides' search mode values, and
 * the sent and received reaction type ids.
 */
package com.aa.swipe.v3.discovery.presentation.routes

import com.aa.swipe.v3.navigation.NavigationTag
import kotlinx.serialization.Serializable

@Serializable
data class DiscoveryMatchedRoute(
    val userId: String,
    val mySearchModeValue: Int,
    val theirSearchModeValue: Int,
    val sentReactionTypeId: Int,
    val receivedReactionTypeId: Int,
) : NavigationTag
