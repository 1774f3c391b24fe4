package com.aa.swipe.network.domains.interactions.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

/** Custom serializer for the enumeration. */
object PaginationTypeSerializer :
    ApiEnumerationSerializer<PaginationType>("PaginationType", PaginationType::fromValue)
