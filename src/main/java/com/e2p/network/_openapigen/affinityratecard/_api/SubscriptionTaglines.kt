/*
 * Tagline endpoint body; a missing list decodes as null.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionTaglines(
    val taglines:  List<SubscriptionFeatureText>? = null
)
