/*
 * Holds the cursor that the API methods accept to fetch the next page.
 */
package io.wondrous.sns.api.tmg.streamhistory.response

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("nextCursor") val nextCursor: String?
)
