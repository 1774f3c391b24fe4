/*
 * Defines the serializable route key that identifies the dimensions destination.
 */
package com.aa.swipe.v3.dimensions.presentation.flow

import com.aa.swipe.v3.navigation.NavigationTag
import kotlinx.serialization.Serializable

@Serializable
data object DimensionsRoute : NavigationTag
