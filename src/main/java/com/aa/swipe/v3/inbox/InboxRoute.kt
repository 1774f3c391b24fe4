/*
 * Serializable type-safe navigation key that identifies the inbox destination.
 */
package com.aa.swipe.v3.inbox

import com.aa.swipe.v3.navigation.NavigationTag
import kotlinx.serialization.Serializable

@Serializable
data object InboxRoute : NavigationTag
