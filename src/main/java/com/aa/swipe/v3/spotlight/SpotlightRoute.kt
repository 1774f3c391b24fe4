/*
 * Serializable, type-safe navigation key for the Spotlight screen destination.
 */
package com.aa.swipe.v3.spotlight

import com.aa.swipe.v3.navigation.NavigationTag
import kotlinx.serialization.Serializable

@Serializable
data object SpotlightRoute : NavigationTag
