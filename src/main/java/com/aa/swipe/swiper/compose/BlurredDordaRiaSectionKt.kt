/*
 * Renders a rounded card with a header row and a body. The header holds a title and an info note.
 * The body layers a cropped background image under title artwork, a sentence with one italic
 * fragment, and a button. With a view model, the card reports a viewed action once per view model
 * instance, and the button reports an add-interest tap marked as coming from the blurred view.
 * With a null view model, both dispatches are skipped and the card only renders. The outer column
 * and the body box share the same maximum height.
 */
package com.aa.swipe.swiper.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import app.design.button.ButtonColorDefaults
import app.design.button.ButtonTypeDefaults
import app.design.button.FilledButton
import app.ui.text2.Text
import design.tokens.ModeColor
import design.tokens.SemanticBodyTypographyTokens
import design.tokens.SemanticHeadingTypography

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun BlurredDordaRia(
    modifier: Modifier = Modifier,
    viewModel: SwiperViewModel? = null,
) {
    // Keyed on viewModel, this effect runs when the card enters composition and again only if a
    // different instance is passed in. Ordinary recomposition does not dispatch the viewed action
    // again.
    LaunchedEffect(viewModel) {
        viewModel?.dispatchAction(SwiperAction.BlurredDordaRiaViewed)
    }

    val shape = RoundedCornerShape(20.dp)

    // Padding comes before border in the modifier chain, so the border is drawn inside the 16 dp
    // side margins and the 20 dp top margin, not around them.
    Card(
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.currently_into_card_background)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        ),
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
                bottom = 0.dp
            ).border(
                width = 1.dp,
                color = colorResource(R.color.currently_into_card_border),
                shape = shape
            )
    ) {
        // heightIn(max) follows wrapContentHeight, so the column takes its content's height but
        // never more than BLURRED_SECTION_DEFAULT_DIMEN. Taller content is squeezed into that
        // limit instead of enlarging the card.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 20.dp,
                ).fillMaxWidth()
                .wrapContentHeight()
                .heightIn(max = BLURRED_SECTION_DEFAULT_DIMEN),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BlurredDordaRiaHeader()
            BlurredDordaRiaBody(viewModel)
        }
    }
}

@Composable
private fun BlurredDordaRiaBody(
    viewModel: SwiperViewModel?
) {
    // remember keeps one shape instance across recompositions. The clip, background and border
    // below all reuse it.
    val shape = remember { RoundedCornerShape(20.dp) }

    // Clipping to the shared shape keeps the cropped image inside the rounded corners. Children
    // draw in declaration order, so the image sits beneath the column.
    Box(
        modifier = Modifier
            .heightIn(
                max = BLURRED_SECTION_DEFAULT_DIMEN,
            ).wrapContentHeight()
            .fillMaxWidth()
            .padding(0.dp)
            .clip(shape)
            .background(colorResource(R.color.currently_into_body_background), shape)
            .border(0.dp, colorResource(R.color.currently_into_body_background), shape),
        contentAlignment = Alignment.Center
    ) {
            // matchParentSize sizes the image to the Box after the column has set the Box's size,
            // so the image follows the content instead of determining it. Crop then fills that
            // area and trims any overflow.
            Image(
                painter = painterResource(R.drawable.bg_card_all_completed),
                contentDescription = "Card Blurred Background",
                modifier = Modifier
                    .matchParentSize()
                    .fillMaxWidth()
                    .padding(0.dp),
                contentScale = ContentScale.Crop
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        horizontal = 24.dp,
                        vertical = 20.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Image(
                    painter = painterResource(R.drawable.currently_into_title),
                    contentDescription = "Currently Into",
                    modifier = Modifier
                        .padding(
                            top = 16.dp
                        )
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )

                DordaRiaContentCopy()

                // The click is handed to addCurrentInterest, which does nothing when viewModel is
                // null.
                FilledButton(
                    text = stringResource(id = R.string.currently_into_button_copy),
                    colors = ButtonColorDefaults.getColors(),
                    type = ButtonTypeDefaults.getType(),
                    onClick = {
                        addCurrentInterest(viewModel)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 6.dp,
                            bottom = 10.dp
                        )
                )
            }
        }
}

/**
 * This is public, top-level and not composable, so it can be called outside composition. Every
 * call it makes passes isFromBlurredView = true.
 */
fun addCurrentInterest(
    viewModel: SwiperViewModel?
) {
    viewModel?.dispatchAction(
        SwiperAction.AddCurrentInterestTapped(
            isFromBlurredView = true
        )
    )
}

@Composable
private fun BlurredDordaRiaHeader() {
    // SpaceBetween pushes the title to the start edge and the icon-and-text group to the end edge
    // of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                bottom = 20.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.intro_currently_into),
            style = SemanticHeadingTypography.large,
            color = ModeColor.primary
        )

        // Blurred_text (attribute icon → text)
        Row(
            modifier = Modifier.wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = "attribute icon",
                modifier = Modifier
                    .size(20.dp)
            )
            Text(
                text = stringResource(id = R.string.not_be_part_party),
                style = SemanticHeadingTypography.xxsmall,
                color = ModeColor.OnBackground.secondary
            )
        }
    }
}

@Composable
private fun DordaRiaContentCopy() {
    val withBtnText: String = stringResource(R.string.add_more_interest_sub_copy)
    val placeholder: String = stringResource(R.string.add_more_interest_sub_copy_placeholder)
    // The placeholder is substituted into the format string's specifier using the default locale.
    // For example, "Tap %s now" with placeholder "Add" gives "Tap Add now".
    val fullText = String.format(withBtnText, placeholder)

    val annotatedString =
        androidx.compose.ui.text.buildAnnotatedString {
            // indexOf finds the first occurrence only. If the placeholder text also appears
            // earlier in the surrounding copy, that earlier span gets the italics. For "Tap Add
            // now", start is 4 and end is 7.
            val start = fullText.indexOf(placeholder)
            val end = start + placeholder.length
            append(fullText)
            // indexOf returns -1 when the placeholder is absent from the formatted text. This
            // guard then leaves the whole string unstyled rather than passing a negative range to
            // addStyle.
            if (start >= 0) {
                addStyle(
                    style =
                        androidx.compose.ui.text.SpanStyle(
                            fontStyle = FontStyle.Italic,
                        ),
                    start = start,
                    end = end,
                )
            }
        }

    Text(
        text = annotatedString,
        modifier =
            Modifier.padding(
                vertical = 16.dp,
            ),
        style = SemanticBodyTypographyTokens.medium,
        color = ModeColor.OnBackground.primary,
        textAlign = TextAlign.Center,
    )
}

/**
 * This single cap is used both by the outer column and by the body box, so changing it resizes
 * both at once.
 */
private val BLURRED_SECTION_DEFAULT_DIMEN: Dp = 317.dp
