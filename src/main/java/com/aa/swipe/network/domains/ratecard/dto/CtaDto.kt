/*
 * Models a call-to-action decoded from JSON, linking its purchase flow and display template.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON without these keys still decodes.
 */
@Serializable
data class CtaDto(
    @SerialName("textHtml")
    val text: String? = null,
    val subTextHtml: String? = null,
    val reject: String? = null,
    val purchaseFlow: CtaPurchaseFlowDto? = null,
    @SerialName("displayTemplate")
    val ctaTemplate: CtaDisplayTemplateDto? = null
)
