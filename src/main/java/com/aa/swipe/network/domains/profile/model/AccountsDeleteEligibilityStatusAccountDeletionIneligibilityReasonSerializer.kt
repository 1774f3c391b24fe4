/*
 * Connects the enum's @Serializable annotation to the shared ApiEnumerationSerializer by passing
 * it a descriptor name and fromValue, which maps unlisted integers to Unknown.
 */
package com.aa.swipe.network.domains.profile.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object AccountsDeleteEligibilityStatusAccountDeletionIneligibilityReasonSerializer :
    ApiEnumerationSerializer<AccountsDeleteEligibilityStatusAccountDeletionIneligibilityReason>(
        "AccountsDeleteEligibilityStatusAccountDeletionIneligibilityReason",
        AccountsDeleteEligibilityStatusAccountDeletionIneligibilityReason.Companion::fromValue
    )
