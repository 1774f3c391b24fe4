/*
 * Holds a callout's title and text as Gson-parsed maps from string keys to strings.
 */
package io.wondrous.sns.data.offers

import com.google.gson.annotations.SerializedName

data class TmgSpecialOfferCallout(
        @SerializedName("title") val title: Map<String, String>,
        @SerializedName("text") val text: Map<String, String>
)
