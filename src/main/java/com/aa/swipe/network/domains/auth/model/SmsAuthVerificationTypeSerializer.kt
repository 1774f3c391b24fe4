/*
 * Binds SmsAuthVerificationType to the shared enum serializer, which receives fromValue for
 * integer conversion.
 */
package com.aa.swipe.network.domains.auth.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object SmsAuthVerificationTypeSerializer :
    ApiEnumerationSerializer<SmsAuthVerificationType>("SmsAuthVerificationType", SmsAuthVerificationType::fromValue)
