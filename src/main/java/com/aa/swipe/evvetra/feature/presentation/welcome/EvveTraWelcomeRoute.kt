/*
 * Serializable route object that identifies the welcome destination in navigation.
 */
package com.aa.swipe.evvetra.feature.presentation.welcome

import kotlinx.serialization.Serializable

@Serializable
data object EvveTraWelcomeRoute
