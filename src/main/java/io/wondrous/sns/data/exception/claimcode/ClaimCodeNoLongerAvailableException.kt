package io.wondrous.sns.data.exception.claimcode

import io.wondrous.sns.data.exception.SnsException

/** A refusal of the claim code service: claim code no longer available. */
class ClaimCodeNoLongerAvailableException : SnsException()
