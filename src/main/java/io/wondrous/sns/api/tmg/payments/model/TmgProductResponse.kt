/*
 * Gson-mapped page of products, where cursor names this page and nextCursor may be null.
 */
package io.wondrous.sns.api.tmg.payments.model

import com.google.gson.annotations.SerializedName

data class TmgProductResponse(@SerializedName("cursor") val cursor: String,
                              @SerializedName("nextCursor") val nextCursor: String?,
                              @SerializedName("items") val items: List<TmgProduct>)
