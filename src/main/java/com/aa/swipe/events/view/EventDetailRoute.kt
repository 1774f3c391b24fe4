/*
 * A serializable navigation tag that carries a single string id; two routes with equal ids compare
 * equal.
 */
package com.aa.swipe.events.view

import com.aa.swipe.v3.navigation.NavigationTag
import kotlinx.serialization.Serializable

@Serializable
data class EventDetailRoute(val id: String) : NavigationTag
