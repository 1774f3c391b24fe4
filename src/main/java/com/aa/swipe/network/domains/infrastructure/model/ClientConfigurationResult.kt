/*
 * Wraps ClientConfiguration entries; items has no default, so decoding requires it.
 */
package com.aa.swipe.network.domains.infrastructure.model

import kotlinx.serialization.Serializable

@Serializable
data class ClientConfigurationResult(val items: List<ClientConfiguration>)
