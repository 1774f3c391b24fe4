/*
 * Plugs AuthPhoneNumberStatus into the shared enum serializer, decoding integers through
 * fromValue.
 */
package com.aa.swipe.network.domains.auth.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object AuthPhoneNumberStatusSerializer : ApiEnumerationSerializer<AuthPhoneNumberStatus>(
    serialName = "AuthPhoneNumberStatus",
    fromValue = AuthPhoneNumberStatus::fromValue
)
