/*
 * Builds the GreenFlagDisplayType serializer from the shared ApiEnumerationSerializer, using
 * fromValue as its lookup.
 */
package com.aa.swipe.network.domains.interactions.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object GreenFlagDisplayTypeSerializer : ApiEnumerationSerializer<GreenFlagDisplayType>(
    "GreenFlagDisplayType",
    GreenFlagDisplayType::fromValue
)
