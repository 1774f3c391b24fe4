/*
 * Hooks EmailVerificationType into the shared enumeration serializer through fromValue, so an
 * unlisted code decodes as UNKNOWN.
 */
package com.aa.swipe.network.domains.emailVerification.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object EmailVerificationTypeSerializer :
    ApiEnumerationSerializer<EmailVerificationType>(
        "EmailVerificationType",
        EmailVerificationType.Companion::fromValue,
    )
