package com.e2p.feature.telmelix.presentation.norvarel

import kotlinx.serialization.Serializable

/**
 * Navigation destination for the manage-photos screen. Holds no arguments.
 */
@Serializable
data object NorvaRelRoute
