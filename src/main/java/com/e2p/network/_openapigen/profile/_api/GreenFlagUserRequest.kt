/*
 * Serializable request naming a user by id, with an optional rule set that defaults to null.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.profile._enum.GreenFlagRuleSet
import kotlinx.serialization.Serializable

@Serializable
data class GreenFlagUserRequest @JvmOverloads constructor(
  val ruleSet: GreenFlagRuleSet? = null,
  val userId: String,
)
