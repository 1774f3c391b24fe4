/*
 * A serializable singleton tag that names the home destination for type-safe navigation.
 */
package com.aa.swipe.v3.home

import com.aa.swipe.v3.navigation.NavigationTag
import kotlinx.serialization.Serializable

@Serializable
data object HomeRoute : NavigationTag
