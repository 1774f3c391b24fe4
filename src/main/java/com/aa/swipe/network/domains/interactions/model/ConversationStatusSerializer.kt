/*
 * Binds ConversationStatus to the shared enum serializer, decoding codes with fromValue.
 */
package com.aa.swipe.network.domains.interactions.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object ConversationStatusSerializer : ApiEnumerationSerializer<ConversationStatus>(
    "ConversationStatus",
    ConversationStatus::fromValue,
)
