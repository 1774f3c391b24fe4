/*
 * Gson-mapped profile photo holding square and large image strings plus an optional id.
 */
package io.wondrous.sns.api.tmg.profile.model

import com.google.gson.annotations.SerializedName

data class TmgProfilePhoto(

        @SerializedName("square")
        val square: String?,

        @SerializedName("large")
        val large: String?,

        @SerializedName("id")
        val id: String? = null

)
