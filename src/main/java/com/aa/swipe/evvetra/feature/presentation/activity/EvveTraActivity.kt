/*
 * Serves as the serializable destination key, with no arguments, for the activity feed route.
 */
package com.aa.swipe.evvetra.feature.presentation.activity

import kotlinx.serialization.Serializable

@Serializable
data object EvveTraActivity
