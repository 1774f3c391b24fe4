/*
 * Binds MessageOriginType to ApiEnumerationSerializer, handing it fromValue, which turns unknown
 * codes into Default.
 */
package com.aa.swipe.network.domains.interactions.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object MessageOriginTypeSerializer : ApiEnumerationSerializer<MessageOriginType>(
    "MessageOriginType",
    MessageOriginType.Companion::fromValue,
)
