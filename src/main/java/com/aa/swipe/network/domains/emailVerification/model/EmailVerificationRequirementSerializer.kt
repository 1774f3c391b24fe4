/*
 * Gives ApiEnumerationSerializer a name and fromValue as the integer-to-requirement lookup, so
 * unmatched codes come back as UNKNOWN.
 */
package com.aa.swipe.network.domains.emailVerification.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object EmailVerificationRequirementSerializer : ApiEnumerationSerializer<EmailVerificationRequirement>(
    "EmailVerificationRequirement",
    EmailVerificationRequirement.Companion::fromValue,
)
