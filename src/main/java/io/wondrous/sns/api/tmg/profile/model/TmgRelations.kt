/*
 * Gson-mapped follow and block flags for a profile, both false unless given.
 */
package io.wondrous.sns.api.tmg.profile.model

import com.google.gson.annotations.SerializedName

data class TmgRelations(

        @SerializedName("following")
        val following: Boolean = false,

        @SerializedName("blocked")
        val blocked: Boolean = false

)
