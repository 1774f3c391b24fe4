/*
 * Supplies the serial name and the fromValue lookup to the shared ApiEnumerationSerializer for
 * AffinityInteractionType.
 */
package com.aa.swipe.network.domains.interactions.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object AffinityInteractionTypeSerializer
    : ApiEnumerationSerializer<AffinityInteractionType>(
        "AffinityInteractionType",
        AffinityInteractionType.Companion::fromValue,
    )
