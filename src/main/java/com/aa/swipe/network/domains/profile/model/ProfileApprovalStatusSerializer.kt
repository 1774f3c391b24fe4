/*
 * Passes ProfileApprovalStatus.fromValue to ApiEnumerationSerializer, so unknown codes become
 * NeverSubmitted.
 */
package com.aa.swipe.network.domains.profile.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object ProfileApprovalStatusSerializer : ApiEnumerationSerializer<ProfileApprovalStatus>("ProfileApprovalStatus", ProfileApprovalStatus.Companion::fromValue)
