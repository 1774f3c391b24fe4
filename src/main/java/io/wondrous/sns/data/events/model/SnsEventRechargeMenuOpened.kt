/*
 * Event body for the credits recharge menu opening, with a required source string and a version 1
 * schema.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

/**
 * The schema goes to the base class, which keeps it in a transient field, so Gson by default
 * leaves it out of the serialized body.
 */
data class SnsEventRechargeMenuOpened(
    @SerializedName("source") private val source: String
) : TmgEventBody(schema) {

    companion object {
        private val schema = TmgEventSchema("s_mobile_credits_recharge_menu_opened", 1)
    }
}
