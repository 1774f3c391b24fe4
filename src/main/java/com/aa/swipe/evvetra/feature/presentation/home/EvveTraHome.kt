/*
 * Serializable object that serves as the type-safe navigation destination for home.
 */
package com.aa.swipe.evvetra.feature.presentation.home

import kotlinx.serialization.Serializable

@Serializable
internal data object EvveTraHome
