/*
 * Transfer state sent as JSON under its own property names. decisionId, interstitialAssetPath and
 * fileType are required, and the other eight strings may be null.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferStateDto(
    val decisionId: String,
    val transferType: String?,
    val campaignId: String?,
    val campaignDescription: String?,
    val variantId: String?,
    val targetBrand: String?,
    val targetBrandDescription: String?,
    val xColor: String?,
    val downloadLink: String?,
    val interstitialAssetPath: String,
    val fileType: String
)
