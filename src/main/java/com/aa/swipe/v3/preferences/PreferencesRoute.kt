package com.aa.swipe.v3.preferences

import com.aa.swipe.v3.navigation.NavigationTag
import kotlinx.serialization.Serializable

/**
 * Navigation tag for the preferences screen.
 * This is a singleton object since the route has no parameters.
 */
@Serializable
data object PreferencesRoute : NavigationTag
