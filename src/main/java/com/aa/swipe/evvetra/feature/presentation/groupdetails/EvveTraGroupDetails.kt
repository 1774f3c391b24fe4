/*
 * Serializable navigation route carrying the group id for the group details destination.
 */
package com.aa.swipe.evvetra.feature.presentation.groupdetails

import kotlinx.serialization.Serializable

@Serializable
data class EvveTraGroupDetails(
    val groupId: Int
)
