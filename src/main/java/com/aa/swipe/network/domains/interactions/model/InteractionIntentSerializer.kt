/*
 * Decodes InteractionIntent from API enumeration values by converting each raw value with toInt,
 * then calling fromValue.
 */
package com.aa.swipe.network.domains.interactions.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object InteractionIntentSerializer : ApiEnumerationSerializer<InteractionIntent>(
    "InteractionIntent",
    { InteractionIntent.fromValue(it.toInt()) },
)
