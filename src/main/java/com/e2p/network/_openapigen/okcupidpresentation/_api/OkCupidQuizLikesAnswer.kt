/*
 * Serializable answer record pairing a required integer id with optional text.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class OkCupidQuizLikesAnswer @JvmOverloads constructor (

  val answerId: Int,
  val answerText: String? = null

)
