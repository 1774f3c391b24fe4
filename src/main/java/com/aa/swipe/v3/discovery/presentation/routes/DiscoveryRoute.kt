/*
 * Serializable, argument-free navigation tag identifying the discovery destination.
 */
package com.aa.swipe.v3.discovery.presentation.routes

import com.aa.swipe.v3.navigation.NavigationTag
import kotlinx.serialization.Serializable

@Serializable
data object DiscoveryRoute : NavigationTag
