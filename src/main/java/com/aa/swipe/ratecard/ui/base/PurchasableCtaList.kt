/*
 * Renders a list of purchase calls to action in order, drawing text entries as tappable links
 * styled from the shared rate-card resources and handing button entries to the caller's onButton
 * composable. A tapped link reports its flow through onContinue.
 */
package com.aa.swipe.ratecard.ui.base

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import kotlinx.collections.immutable.ImmutableList
import app.ratecard.PurchasableCta
import app.ratecard.PurchaseFlow

@Composable
internal fun PurchasableCtaList(
    purchasableCtaList: ImmutableList<PurchasableCta>,
    onContinue: (PurchaseFlow) -> Unit,
    color: Color? = null,
    onButton: @Composable (PurchasableCta) -> Unit,
) {
    // Wrapping each entry in key(item) ties its composition to the item rather than its position,
    // so reordering the list keeps each entry's state with its item.
    purchasableCtaList.forEachIndexed { _, item ->
        key(item) {
            when (item) {
                is PurchasableCta.TextCta -> {
                    val resources = LocalRateCardResources.current
                    var textStyle = resources.ctaLinkTextStyle()
                    // The raw text goes through the resource parser to build the annotated string
                    // that is displayed.
                    val annotatedText = resources.ctaSubTextParser.build(item.text)
                    // A null color keeps the resource style's own colour; otherwise copy replaces
                    // only the colour.
                    if (color != null) {
                        textStyle = textStyle.copy(color = color)
                    }
                    Text(
                        modifier = Modifier
                            .padding(
                                horizontal = 0.dp,
                                vertical = 16.dp
                            )
                            .clickable {
                                // The link reports the entry's own flow, not its position.
                                onContinue(item.flow)
                            },
                        style = textStyle,
                        text = annotatedText
                    )
                }

                is PurchasableCta.RateCardActionButton -> onButton(item)
            }
        }
    }
}
