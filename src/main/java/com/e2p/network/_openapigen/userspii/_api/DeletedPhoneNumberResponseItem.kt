/*
 * Holds one deleted phone number entry for kotlinx.serialization, with an optional Instant that a
 * custom serializer converts. Equality, hashing and text output use all three fields, and each one
 * treats a missing date as a valid value.
 */
package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
public class DeletedPhoneNumberResponseItem @JvmOverloads constructor(
    public val phoneNumber: String,
    public val phoneCountryCode: String,
    @Serializable(with = InstantSerializer::class)
    public val badgeVisibleAfterDate: Instant? = null,
) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DeletedPhoneNumberResponseItem) return false
    
        if (phoneNumber != other.phoneNumber) return false
        if (phoneCountryCode != other.phoneCountryCode) return false
        // Two items both lacking a date compare equal here, because null equals null.
        if (badgeVisibleAfterDate != other.badgeVisibleAfterDate) return false
      return true
    }

    override fun hashCode(): Int {
      var prime = 31
      var result = phoneNumber.hashCode()
      result = prime * result + phoneCountryCode.hashCode()
      // A null date contributes 0, so the hash is defined for items without a date.
      result = prime * result + (badgeVisibleAfterDate?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result.add("phoneNumber=$phoneNumber")
      result.add("phoneCountryCode=$phoneCountryCode")
      // A missing date prints as badgeVisibleAfterDate=null.
      result.add("badgeVisibleAfterDate=$badgeVisibleAfterDate")
      return "DeletedPhoneNumberResponseItem(${result.joinToString()})"
    }
}
