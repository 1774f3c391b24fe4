/*
 * A serializable navigation tag with no arguments; as a data object it has one instance and a
 * readable toString.
 */
package com.aa.swipe.events.view

import com.aa.swipe.v3.navigation.NavigationTag
import kotlinx.serialization.Serializable

@Serializable
data object EventsListRoute : NavigationTag
