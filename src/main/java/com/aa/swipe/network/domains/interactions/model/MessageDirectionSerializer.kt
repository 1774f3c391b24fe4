/*
 * Binds MessageDirection to ApiEnumerationSerializer, handing it fromValue, which turns unknown
 * codes into Unknown.
 */
package com.aa.swipe.network.domains.interactions.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object MessageDirectionSerializer : ApiEnumerationSerializer<MessageDirection>(
    "MessageDirection",
    MessageDirection.Companion::fromValue,
)
