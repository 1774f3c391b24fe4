/*
 * Holds the settings response as a serializable value type: an optional cancellation flow plus two
 * required flags, with hand-written equality, hashing and text form.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

/**
 * autoRenew and withdrawForm have no defaults, so kotlinx.serialization rejects input that lacks
 * either one, while a missing cancellationsFlow decodes as null.
 */
@Serializable
public class SubscriptionSettingsGetResponse @JvmOverloads constructor(
    public val cancellationsFlow: CancellationFlow? = null,
    public val autoRenew: Boolean,
    public val withdrawForm: Boolean,
) {

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SubscriptionSettingsGetResponse) return false

    if (cancellationsFlow != other.cancellationsFlow) return false
    if (autoRenew != other.autoRenew) return false
    if (withdrawForm != other.withdrawForm) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = cancellationsFlow?.hashCode() ?: 0
    result = 31 * result + autoRenew.hashCode()
    result = 31 * result + withdrawForm.hashCode()
    return result
  }

  public override fun toString(): String =
      "SubscriptionSettingsGetResponse(cancellationsFlow=$cancellationsFlow, autoRenew=$autoRenew, withdrawForm=$withdrawForm)"
}
