package io.wondrous.sns.api.tmg.common

import com.google.gson.annotations.SerializedName

/** JSON structure for pagination layout in TMG **/
open class TmgListResponse<T>(
    @SerializedName("items") private val items: List<T>,
    @SerializedName("nextCursor") private val nextCursor: String? = null,
    @SerializedName("limit") private val limit: Int? = null
)
