/*
 * Binds MediaType to IntEnumSerializer, encoding with MediaType::value and decoding integers
 * through MediaType.fromValue.
 */
package com.aa.swipe.network.domains.interactions.model

import com.aa.swipe.network.domains.IntEnumSerializer

object MediaTypeSerializer : IntEnumSerializer<MediaType>(
    "MediaType",
    MediaType::value,
    { MediaType.fromValue(it) },
)
