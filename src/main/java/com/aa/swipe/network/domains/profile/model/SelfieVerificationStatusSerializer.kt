/*
 * Shared enum serializer for selfie status; integers decode through fromValue, so unknown values
 * become UNVERIFIED.
 */
package com.aa.swipe.network.domains.profile.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object SelfieVerificationStatusSerializer :
    ApiEnumerationSerializer<SelfieVerificationStatus>(
        "SelfieVerificationStatus",
        { SelfieVerificationStatus.fromValue(it) },
    )
