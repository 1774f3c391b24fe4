/*
 * A serializable navigation destination with no arguments, used as the type-safe key for the Swly
 * screen.
 */
package com.aa.swipe.v3.swly

import com.aa.swipe.v3.navigation.NavigationTag
import kotlinx.serialization.Serializable

@Serializable
data object SwlyRoute : NavigationTag
