/*
 * Serializable request body carrying one optional TaskEventType event, which defaults to null.
 */
package com.e2p.network._openapigen.streaks._api

import com.e2p.network._openapigen.streaks._enum.TaskEventType
import kotlinx.serialization.Serializable

@Serializable
public data class StreaksEventPostRequest @JvmOverloads constructor(
  public val event: TaskEventType? = null,
)
