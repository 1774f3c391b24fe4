package com.aa.swipe.evvetra.feature.presentation.joincommunities

import kotlinx.serialization.Serializable

/**
 * Type-safe nav route for Join Communities
 * */
@Serializable data object JoinCommunitiesRoute
