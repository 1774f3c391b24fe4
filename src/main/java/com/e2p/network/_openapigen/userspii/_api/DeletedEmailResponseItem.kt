/*
 * Holds one deleted email entry for kotlinx.serialization, with equality, hashing and text output
 * built from all four fields rather than from object identity.
 */
package com.e2p.network._openapigen.userspii._api

import kotlinx.serialization.Serializable

@Serializable
public class DeletedEmailResponseItem @JvmOverloads constructor(
    public val emailAddress: String,
    public val maskedEmail: String,
    public val emailDomain: String,
    public val emailLength: Int,
) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DeletedEmailResponseItem) return false
    
        if (emailAddress != other.emailAddress) return false
        if (maskedEmail != other.maskedEmail) return false
        if (emailDomain != other.emailDomain) return false
        if (emailLength != other.emailLength) return false
      return true
    }

    override fun hashCode(): Int {
      var prime = 31
      // Fields are folded in declaration order with multiplier 31, the same fields equals
      // compares, so equal items always hash equally; Int arithmetic wraps silently on overflow.
      var result = emailAddress.hashCode()
      result = prime * result + maskedEmail.hashCode()
      result = prime * result + emailDomain.hashCode()
      result = prime * result + emailLength
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result.add("emailAddress=$emailAddress")
      result.add("maskedEmail=$maskedEmail")
      result.add("emailDomain=$emailDomain")
      result.add("emailLength=$emailLength")
      // Produces text such as DeletedEmailResponseItem(emailAddress=a, maskedEmail=b,
      // emailDomain=c, emailLength=5), joined with comma and space.
      return "DeletedEmailResponseItem(${result.joinToString()})"
    }
}
