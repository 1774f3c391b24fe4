/*
 * A serializable singleton that serves as a type-safe navigation destination without arguments.
 */
package com.aa.swipe.v3.account

import com.aa.swipe.v3.navigation.NavigationTag
import kotlinx.serialization.Serializable

@Serializable
data object AccountRoute : NavigationTag
