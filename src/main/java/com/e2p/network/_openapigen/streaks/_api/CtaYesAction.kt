/*
 * Kotlinx-serializable value holding an action type, a URL and an analytic event string, each
 * optional.
 */
package com.e2p.network._openapigen.streaks._api

import com.e2p.network._openapigen.streaks._enum.CtaYesActionType
import kotlinx.serialization.Serializable

@Serializable
data class CtaYesAction @JvmOverloads constructor(
  val actionType: CtaYesActionType? = null,
  val url: String? = null,
  val analyticEvent: String? = null,
)
