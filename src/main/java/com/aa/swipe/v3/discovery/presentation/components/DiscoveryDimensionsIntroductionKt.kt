/*
 * Draws a full-size introduction card for a dimensions deck item and reports the user's choices
 * through two callbacks. An outer box stacks the bordered card and then a close button, so the
 * button is drawn on top of the card. Inside the card, a cropped background image sits behind a
 * column that holds a hero image, the headline and body copy, and at most one call-to-action
 * button. The close button and the system back press both call onClose, and the back press works
 * only while isVisible is true. The call-to-action sends its button model to onCtaTapped.
 */
package com.aa.swipe.v3.discovery.presentation.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.ButtonColors
import coil.compose.AsyncImage
import com.aa.swipe.v3.design.components.button.Button
import com.aa.swipe.v3.design.components.button.ButtonStyles
import discovery.deck.DimensionsIntroductionDeckItem
import interstitial2.InterstitialCTAModel
import app.markdown.MarkdownText
import tokens.BodyTypography
import app.design.tokens.DesignTokens
import tokens.DisplayTypography

/**
 * Width of the card outline, which is drawn in the quaternary OnBackground color.
 */
private val CardBorderWidth = 1.dp

private val SectionSpacing = 16.dp

/**
 * Applied inside the hero box after its horizontal margin, so the hero image never reaches the top
 * 64dp of the card.
 */
private val HeroTopMargin = 64.dp

private val HeroHorizontalMargin = 32.dp

/**
 * Always added below the copy, even when there is no button, so the copy keeps this gap above the
 * bottom padding.
 */
private val CopyToButtonSpacing = 32.dp

/**
 * The headline (20dp) and body (31dp) use different margins, so the body wraps in a column 22dp
 * narrower than the headline.
 */
private val HeadlineHorizontalMargin = 20.dp

private val BodyHorizontalMargin = 31.dp

private val CloseButtonPadding = 12.dp

private val CloseIconSize = 24.dp

/**
 * Full-size card introducing dimensions: a background image, a hero image, headline and body copy,
 * an optional call-to-action button and a close button.
 */
@Composable
fun DiscoveryDimensionsIntroduction(
    model: DimensionsIntroductionDeckItem,
    isVisible: Boolean,
    onClose: () -> Unit,
    onCtaTapped: (InterstitialCTAModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // Back presses close the introduction while it is visible
    BackHandler(enabled = isVisible, onBack = onClose)
    // Keys the remembered placeholder, so a theme change builds a new painter instead of keeping
    // the old color.
    val backgroundColor = DesignTokens.ThemeColors.Surface.color
    // Shown while the background image loads and when it fails to load
    val placeholder = remember(backgroundColor) { ColorPainter(backgroundColor) }
    // Holds the card and the close button as siblings, so the button can be aligned to the
    // top-start corner over the card's content.
    Box(modifier = modifier.fillMaxSize()) {
        Card(
            modifier = Modifier.fillMaxSize(),
            shape = DesignTokens.Corners.Large.shape,
            colors = CardDefaults.cardColors(containerColor = DesignTokens.ThemeColors.Surface.color),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(
                width = CardBorderWidth,
                color = DesignTokens.ThemeColors.OnBackground.Quaternary.color
            )
        ) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Drawn first in the inner box, so it fills and crops behind everything else in
                // the card; it is decorative, with no content description.
                AsyncImage(
                    model = model.backgroundImageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = placeholder,
                    error = placeholder,
                    contentScale = ContentScale.Crop
                )
                // Bottom padding is the Large spacing token, which the button also uses as its
                // side margin.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = DesignTokens.Spacing.Large.size),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // weight(1f) gives the hero box all the height left after the copy, spacer and
                    // button are measured. Modifier order matters: horizontal padding comes before
                    // fillMaxWidth, and top padding comes last. BottomCenter keeps the image just
                    // above the headline.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = HeroHorizontalMargin)
                            .fillMaxWidth()
                            .padding(top = HeroTopMargin),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // fillMaxHeight takes the box's height, and Fit scales the image to fit
                        // inside it without cropping.
                        AsyncImage(
                            model = model.imageUrl,
                            contentDescription = null,
                            modifier = Modifier.fillMaxHeight(),
                            contentScale = ContentScale.Fit
                        )
                    }
                    // Packs the headline and body with a fixed 16dp gap, with no weight, so this
                    // block takes only its measured height.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(SectionSpacing),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The headline is rendered as markdown and centered in the display style.
                        MarkdownText(
                            markdown = model.headline,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = HeadlineHorizontalMargin),
                            color = DesignTokens.ThemeColors.OnBackground.Primary,
                            style = DisplayTypography.Medium,
                            textAlign = TextAlign.Center
                        )
                        MarkdownText(
                            markdown = model.body,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = BodyHorizontalMargin),
                            color = DesignTokens.ThemeColors.OnBackground.Primary,
                            style = BodyTypography.Regular,
                            textAlign = TextAlign.Center
                        )
                    }
                    // Space between the copy block and the button.
                    Spacer(modifier = Modifier.height(CopyToButtonSpacing))
                    // Only the first button is rendered, and any others are ignored. An empty list
                    // renders no button and leaves only the spacer and bottom padding.
                    model.buttons.firstOrNull()?.let { button ->
                        val interactionSource = remember { MutableInteractionSource() }
                        // Reading the pressed state here recomposes the button on press and
                        // release. That swaps its background between the Pressed and Default brand
                        // colors.
                        val isPressed = interactionSource.collectIsPressedAsState().value
                        ButtonStyles.Fill.Button(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = DesignTokens.Spacing.Large.size),
                            text = button.text.toAnnotatedString(
                                style = BodyTypography.Strong,
                                color = DesignTokens.ThemeColors.Brand.OnBrand
                            ),
                            interactionSource = interactionSource,
                            colors = ButtonColors(
                                backgroundColor = if (isPressed) {
                                    DesignTokens.ThemeColors.Brand.Pressed
                                } else {
                                    DesignTokens.ThemeColors.Brand.Default
                                },
                                textColor = DesignTokens.ThemeColors.Brand.OnBrand,
                                borderColor = DesignTokens.ThemeColors.OnBackground.Secondary,
                                iconColor = DesignTokens.ThemeColors.Brand.OnBrand
                            ),
                            onClick = { onCtaTapped(button) }
                        )
                    }
                }
            }
        }
        // Calls the same onClose as the back handler, but stays clickable even when isVisible is
        // false.
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(CloseButtonPadding)
        ) {
            // The icon has no content description, so it carries no label for accessibility
            // services.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                modifier = Modifier.size(CloseIconSize)
            )
        }
    }
}
