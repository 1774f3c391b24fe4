/*
 * Converts a CTA DTO into a domain CTA, picking its purchase flow and display kind and replacing
 * missing text with empty strings.
 */
package com.aa.swipe.ratecard.domain

import com.aa.swipe.network.domains.ratecard.dto.CtaDisplayTemplateDto
import com.aa.swipe.network.domains.ratecard.dto.CtaDto
import com.aa.swipe.network.domains.ratecard.dto.CtaPurchaseFlowDto
import app.ratecard.PurchasableCta
import app.ratecard.PurchaseFlow

/** Maps a data-layer CTA DTO to its domain representation. */
internal fun CtaDto.toUiModel(): PurchasableCta {
    // A null flow counts as in-app purchase, and any flow other than in-app or user-choice drawer
    // becomes Web.
    val flow = when (purchaseFlow ?: CtaPurchaseFlowDto.InAppPurchase) {
        CtaPurchaseFlowDto.InAppPurchase -> PurchaseFlow.InApp
        CtaPurchaseFlowDto.UserChoiceDrawer -> PurchaseFlow.UserChoiceDrawer
        else -> PurchaseFlow.Web
    }
    // A null template counts as Button, so only an explicit Text template gives a TextCta.
    return when (ctaTemplate ?: CtaDisplayTemplateDto.Button) {
        CtaDisplayTemplateDto.Text -> PurchasableCta.TextCta(
            text.orEmpty(),
            subTextHtml.orEmpty(),
            flow,
        )
        else -> PurchasableCta.RateCardActionButton(
            text.orEmpty(),
            subTextHtml.orEmpty(),
            flow,
        )
    }
}
