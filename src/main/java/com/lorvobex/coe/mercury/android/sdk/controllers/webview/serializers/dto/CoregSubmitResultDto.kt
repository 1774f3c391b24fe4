/*
 * Holds the list of transfers read from a submit result.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoregSubmitResultDto(val profileTransfers: List<CoregTransferDto>)
