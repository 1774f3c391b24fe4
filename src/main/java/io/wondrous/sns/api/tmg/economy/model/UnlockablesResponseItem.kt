/*
 * Describes one unlockable product read from JSON. Each property maps to its key through a Gson
 * serialized name. It carries the sku and id, details, category tags, purchase and exchange costs,
 * the requirement list, and the purchasable and unlocked flags.
 */
package io.wondrous.sns.api.tmg.economy.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.payments.model.TmgProductCost

/**
 * The JSON key categories fills categoryTags. When Kotlin callers omit them, sortWeight defaults
 * to -1 and requiresAny to an empty list.
 */
data class UnlockablesResponseItem(
        @SerializedName("productSku")
        val productSku: String,
        @SerializedName("productId")
        val productId: String,
        @SerializedName("details")
        val details: UnlockablesDetails,
        @SerializedName("categories")
        val categoryTags: List<String>?,
        @SerializedName("sortWeight")
        val sortWeight: Int = -1,
        @SerializedName("purchase")
        val purchase: TmgProductCost,
        @SerializedName("exchange")
        val exchange: TmgProductCost,
        @SerializedName("requiresAny")
        val requiresAny: List<String> = emptyList(),
        @SerializedName("purchasable")
        val purchasable: Boolean,
        @SerializedName("unlocked")
        val unlocked: Boolean?
)
