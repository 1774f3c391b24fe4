/*
 * Defines a kotlinx-serializable request body with a required site code and session-brand flag,
 * plus optional paging, page URL, pixel type, trigger and data-field filters.
 */
package com.e2p.network._openapigen.marketing._api

import com.e2p.network._openapigen.marketing._enum.PixelTrackingTriggers
import com.e2p.network._openapigen.marketing._enum.PixelType
import kotlinx.serialization.Serializable

@Serializable
data class PixelsGetThenUpdateTriggersPostRequest @JvmOverloads constructor(
    val maxResults: Int?=null,
    val pageUrl: String?=null,
    val siteCode: Int,
    val pixelTypes: List<PixelType?>? = null,
    val pixelTriggers: List<PixelTrackingTriggers?>? = null,
    val useSessionBrandId: Boolean,
    val dataFields: Map<String, String>? = null,
)
