/*
 * Binds the shared ApiEnum serializer to DigestFrequency, decoding codes through fromValue.
 */
package com.aa.swipe.network.domains.notify.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object DigestFrequencySerializer : ApiEnumerationSerializer<DigestFrequency>("DigestFrequency", DigestFrequency::fromValue)
