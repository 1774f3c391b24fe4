/*
 * Holds the path reported for one validation error, possibly null.
 */
package io.wondrous.sns.api.tmg.events.response

import com.google.gson.annotations.SerializedName

data class TmgEventValidationError(
        @SerializedName("path")
        val bodyPath: String? = null
)
