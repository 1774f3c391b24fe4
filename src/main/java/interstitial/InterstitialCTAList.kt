/*
 * Draws a vertical, horizontally centred stack of call-to-action controls for one deck item,
 * picking each control's look from its button template and, for outlined buttons, from the rate
 * card type of its open-type behaviour. Every control reports a tap through the single onClick
 * callback, passing the same deck item and the tapped button model, so the caller decides what a
 * tap does. Outlined buttons whose behaviour or type is not matched here are drawn by the
 * caller-supplied defaultButton. Buttons are drawn in list order, with a fixed gap between
 * neighbours.
 */
package interstitial

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import app.markdown.MarkdownText
import app.ratecard.RateCardType
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.interstitial.model.PromoButton
import com.aa.swipe.v3.design.components.button.Boost
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.Primary
import com.aa.swipe.v3.design.components.button.Subs2
import com.aa.swipe.v3.design.components.button.Subs3
import app.ratecard.SuperLike
import com.aa.swipe.v3.design.components.button.White
import discovery.deck.DeckItem
import interstitial2.InterstitialCTAModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import com.aa.swipe.v3.design.components.button.SuperLike

/**
 * Holds no state of its own, so what it draws depends only on its parameters; model is never read
 * here and is only passed back through onClick.
 */
@Composable
fun InterstitialCTAListTemplate(
    modifier: Modifier = Modifier,
    model: DeckItem,
    buttons: ImmutableList<InterstitialCTAModel>,
    onClick: (DeckItem, InterstitialCTAModel) -> Unit,
    defaultButton: @Composable (InterstitialCTAModel) -> Unit
) {
    // The caller's modifier is applied only to the column; each child starts from a fresh
    // Modifier, so caller padding or size never reaches the buttons.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A spacer goes before every button except the first, so n buttons get n − 1 gaps: three
        // buttons give two 24 dp gaps, 48 dp in total. An empty list draws an empty column.
        buttons.forEachIndexed { index, button ->
            if (index != 0) {
                // The spacer is added before the template is checked, so a button that falls into
                // the final else branch still adds a 24 dp gap even though it draws nothing.
                Spacer(modifier = Modifier.height(24.dp))
            }
            // Template types not named here fall to the final else branch and draw nothing.
            when (button.template) {
                is PromoButton.ButtonTemplate.FilledTemplate -> {
                    // Filled buttons always use the Primary style, whatever their behaviour. Every
                    // button style call here passes the same full width, centred arrangement and
                    // setIdFirst = true; only the style changes.
                    ButtonStyles.ButtonVariantStyle.Primary(
                        modifier = Modifier.fillMaxWidth(),
                        iconRes = button.iconResId,
                        text = button.header,
                        arrangement = Arrangement.Center,
                        setIdFirst = true,
                        onClick = {
                            onClick(model, button)
                        },
                    )
                }
                is PromoButton.ButtonTemplate.OutlinedTemplate -> {
                    // The safe cast gives null when the behaviour is of any other type or is
                    // itself null.
                    val behavior =
                        button.behavior as? PromoButton.ButtonBehavior.OpenTypeBehavior
                    // Without an open-type behavior the caller's default button is shown
                    if (behavior != null) {
                        // Maps rate card types to styles: Boost and SuperLike use their matching
                        // styles, TierTwo uses Subs2 and TierThree uses Subs3. Any other type is
                        // drawn by defaultButton.
                        when (behavior.type) {
                            is RateCardType.Boost -> {
                                ButtonStyles.ButtonVariantStyle.Boost(
                                    modifier = Modifier.fillMaxWidth(),
                                    iconRes = button.iconResId,
                                    text = button.header,
                                    arrangement = Arrangement.Center,
                                    setIdFirst = true,
                                    onClick = {
                                        onClick(model, button)
                                    },
                                )
                            }

                            is RateCardType.SuperLike -> {
                                ButtonStyles.ButtonVariantStyle.SuperLike(
                                    modifier = Modifier.fillMaxWidth(),
                                    iconRes = button.iconResId,
                                    text = button.header,
                                    arrangement = Arrangement.Center,
                                    setIdFirst = true,
                                    onClick = {
                                        onClick(model, button)
                                    },
                                )
                            }

                            is RateCardType.TierTwo -> {
                                ButtonStyles.ButtonVariantStyle.Subs2(
                                    modifier = Modifier.fillMaxWidth(),
                                    iconRes = button.iconResId,
                                    text = button.header,
                                    arrangement = Arrangement.Center,
                                    setIdFirst = true,
                                    onClick = {
                                        onClick(model, button)
                                    },
                                )
                            }

                            is RateCardType.TierThree -> {
                                ButtonStyles.ButtonVariantStyle.Subs3(
                                    modifier = Modifier.fillMaxWidth(),
                                    iconRes = button.iconResId,
                                    text = button.header,
                                    arrangement = Arrangement.Center,
                                    setIdFirst = true,
                                    onClick = {
                                        onClick(model, button)
                                    },
                                )
                            }

                            else -> defaultButton(button)
                        }
                    } else { defaultButton(button) }
                }

                is PromoButton.ButtonTemplate.TextTemplate -> {
                    // Text buttons draw the header as markdown in the on-dark-background primary
                    // colour, centred, with button.iconResId given as the link colour.
                    MarkdownText(
                        modifier = Modifier.clickable {
                            // The clickable modifier covers the whole text block, so a tap
                            // anywhere in it calls onClick with this button.
                            onClick(model, button)
                        },
                        markdown = button.header,
                        color = DesignTokens.Color.OnDarkBackground.primary,
                        style = TypographyBodyTokens.textStyle,
                        linkColor = button.iconResId,
                        textAlign = TextAlign.Center
                    )
                }

                is PromoButton.ButtonTemplate.IconTemplate -> {
                    // Icon buttons use the White style with the same parameters as the other
                    // button styles.
                    ButtonStyles.ButtonVariantStyle.White(
                        modifier = Modifier.fillMaxWidth(),
                        iconRes = button.iconResId,
                        text = button.header,
                        arrangement = Arrangement.Center,
                        setIdFirst = true,
                        onClick = {
                            onClick(model, button)
                        }
                    )
                }

                else -> { /* Do nothing */ }
            }
        }
    }
}
