/*
 * Decodes EmailVerificationStatus by giving the shared enumeration serializer a name and the
 * enum's fromValue lookup.
 */
package com.aa.swipe.network.domains.emailVerification.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object EmailVerificationStatusSerializer :
    ApiEnumerationSerializer<EmailVerificationStatus>(
        "EmailVerificationStatus",
        EmailVerificationStatus.Companion::fromValue,
    )
