/*
 * A Gson model of a user warning that maps snake_case JSON keys such as warning_id and
 * reference_id onto camelCase properties, all declared non-null.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName

data class TmgUserWarning(

        @SerializedName("warning_id")
        val warningId: Int,

        @SerializedName("title")
        val title: String,

        @SerializedName("body")
        val body: String,

        @SerializedName("source")
        val source: String,

        @SerializedName("reference_id")
        val referenceId: String,

        @SerializedName("type")
        val type: String

)
