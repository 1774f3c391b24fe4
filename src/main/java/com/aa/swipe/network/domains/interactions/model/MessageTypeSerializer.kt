package com.aa.swipe.network.domains.interactions.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

/**
 * serializer for [MessageType]
 */
object MessageTypeSerializer : ApiEnumerationSerializer<MessageType>("MessageType", MessageType.Companion::fromValue)
