/*
 * Serializable data holder for an optional integer group id.
 */
package com.e2p.features.evvetra.presentation.createpost

import kotlinx.serialization.Serializable

@Serializable
data class EvveTraCreatePost(val groupId: Int?)
