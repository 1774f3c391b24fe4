package com.aa.swipe.ratecard.domain

import app.ratecard.PurchasableCta
import app.ratecard.PurchaseFlow
import com.aa.swipe.network.domains.ratecard.dto.CtaDto
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class CtaMapperTest {
    private val json = Json { ignoreUnknownKeys = true }

    // A rate card CTA as the API sends it: no template or flow means an in-app button, Text
    // gives a text CTA, and a web purchase flow goes to the web checkout.
    @Test
    fun ctaDtoMapsToTemplateAndPurchaseFlow() {
        val plain = json.decodeFromString<CtaDto>("""{"textHtml":"Continue","subTextHtml":"<b>1 month</b>"}""")
        assertEquals(PurchasableCta.RateCardActionButton("Continue", "<b>1 month</b>", PurchaseFlow.InApp), plain.toUiModel())

        val web = json.decodeFromString<CtaDto>("""{"textHtml":"Pay on web","displayTemplate":"Text","purchaseFlow":"WebPurchase"}""")
        assertEquals(PurchasableCta.TextCta("Pay on web", "", PurchaseFlow.Web), web.toUiModel())

        val drawer = json.decodeFromString<CtaDto>("""{"purchaseFlow":"UserChoiceDrawer","displayTemplate":"Button"}""")
        assertEquals(PurchasableCta.RateCardActionButton("", "", PurchaseFlow.UserChoiceDrawer), drawer.toUiModel())
    }
}
