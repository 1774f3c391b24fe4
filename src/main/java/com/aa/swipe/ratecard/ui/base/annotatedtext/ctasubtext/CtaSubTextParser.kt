package com.aa.swipe.ratecard.ui.base.annotatedtext.ctasubtext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import subtext.SubTextParser

/**
 * The default CTA sub text parser of every rate card resources set (RateCardResources,
 * EliteRateCardResources, PlatinumRateCardResources). No file held it; the CTA texts carry HTML
 * markup (bold, links), which becomes the annotated string's styles.
 */
class CtaSubTextParser : SubTextParser {
    override fun build(text: String): AnnotatedString = AnnotatedString.fromHtml(text)
}
