/*
 * Holds the cursor Gson reads for requesting the next history page; it may be null.
 */
package io.wondrous.sns.api.tmg.streamerbonus.response

import com.google.gson.annotations.SerializedName

data class Metadata(
        @SerializedName("nextCursor")
        val nextCursor: String?)
