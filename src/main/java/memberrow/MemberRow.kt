/*
 * Stacks two layers in one tappable Box: the photo, loaded by Coil and cropped to fill the box,
 * and above it a Column with the text over the overlay color. The width comes from MemberRowData;
 * the height and every look value come from MemberRowDefaults tokens.
 */
package memberrow

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import app.designtokens2.tokenBackground
import app.tokens.applyBorderRadiusToken
import app.tokens.applySpacingPadding
import app.ui.text2.Text
import coil.compose.AsyncImage

/**
 * A member card of [MemberRowData.width]: the member's photo fills it, the kicker (when there is
 * one) and the name sit over the overlay at its bottom, one line each. Tapping it runs onClick.
 */
@Composable
fun MemberRow(config: MemberRowDefaults, memberRowData: MemberRowData) {
    // The border uses the same radius as the token the box gets, so its outline follows the card's
    // rounded corners.
    val shape = config.borderRadius.radius
    // Size is fixed before the border and the click, so both cover the whole card. BottomStart
    // pins the text Column to the bottom edge while the image fills everything.
    Box(
        modifier = Modifier
            .width(memberRowData.width)
            .height(config.height.size)
            .applyBorderRadiusToken(config.borderRadius)
            .border(config.borderWidth.width, config.borderColor.color, shape)
            .clickable(onClick = memberRowData.onClick),
        contentAlignment = Alignment.BottomStart,
    ) {
        // Crop keeps the photo's aspect ratio and cuts off what overflows, so a photo of any shape
        // fills the card. The name doubles as the image's accessibility text.
        AsyncImage(
            model = memberRowData.imageUrl,
            contentDescription = memberRowData.name,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
        // The background comes before the padding, so the overlay color spans the padded area and
        // the text sits inset. spacedBy adds the gap only between children.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .tokenBackground(config.imageOverlay)
                .applySpacingPadding(config.overlayPadding),
            verticalArrangement = Arrangement.spacedBy(config.itemGap.padding),
        ) {
            // With a null kicker the Column holds the name alone, so no item gap is added.
            memberRowData.kicker?.let { kicker ->
                Text(
                    text = kicker,
                    color = config.foreground,
                    style = config.kickerStyle,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Text(
                text = memberRowData.name,
                color = config.foreground,
                style = config.nameStyle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
