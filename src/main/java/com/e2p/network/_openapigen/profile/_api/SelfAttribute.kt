/*
 * Serializable record of the answer ids chosen for one attribute type, with a public-visibility
 * flag.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
public data class SelfAttribute @JvmOverloads constructor(
  public val attributeType: Int,
  public val answerIds: List<Int>? = null,
  public val isPublicVisible: Boolean,
)
