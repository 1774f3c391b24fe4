/*
 * Type-safe navigation key for the EvveTra home destination.
 */
package com.aa.swipe.v3.evvetra

import com.aa.swipe.v3.navigation.NavigationTag
import kotlinx.serialization.Serializable

@Serializable
data object EvveTraRoute : NavigationTag
