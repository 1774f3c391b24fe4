/*
 * Status returned after using a consumable order, or null if the field is absent.
 */
package io.wondrous.sns.api.tmg.live.response

import com.google.gson.annotations.SerializedName

data class UseConsumableProductResponse(@SerializedName("status") val status: String? = null)
