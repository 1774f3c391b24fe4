/*
 * Type-safe navigation key for the splash destination.
 */
package com.aa.swipe.v3.splash

import com.aa.swipe.v3.navigation.NavigationTag
import kotlinx.serialization.Serializable

@Serializable
data object SplashRoute : NavigationTag
