/*
 * Renders a fixed-size, clickable group tile: the cover image is cropped to fill the tile, then a
 * same-sized overlay tinted by the group's theme is drawn over it, with the title anchored at the
 * bottom-start corner. The model's theme id is mapped to an overlay color token by
 * getBackgroundColorToken before layout. The whole tile forwards taps to the model's callback.
 */
package app.design.tile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.tokens.ColorToken
import app.tokens.applyColorToken
import app.tokens.applySpacingPadding
import app.ui.text2.Text
import coil.compose.AsyncImage
import com.aa.swipe.R
import design.tokens.SemanticColor
import design.tokens.TileFixedSmallTokens
import design.tokens.TileFixedSmallTokens.TileFixedSmallColor
import design.tokens.TileFixedSmallTokens.TileFixedSmallSize
import design.tokens.TileFixedSmallTokens.TileFixedSmallSpacing
import design.tokens.TileFixedSmallTokens.TileFixedSmallTypography

/**
 * Declared on GroupScope, so it can only be called with a GroupScope receiver in scope, for
 * example inside with(GroupScope) { }.
 */
@Composable
fun GroupScope.FixedSmall(
    groupFixedSmallModel: GroupFixedSmallModel,
) {
    val backgroundToken = getBackgroundColorToken(
        themeId = groupFixedSmallModel.themeId
    )

    // The clickable sits on the outer box, so a tap anywhere on the image or the overlay invokes
    // onGroupTapped.
    Box(
        modifier = Modifier
            .height(TileFixedSmallSize.height.size)
            .width(TileFixedSmallSize.width.size)
            .clickable { groupFixedSmallModel.onGroupTapped.invoke() },
    ) {
        // The same placeholder drawable is shown while loading and when loading fails. Crop fills
        // the tile and trims whatever overflows its aspect ratio.
        AsyncImage(
            model = groupFixedSmallModel.coverImageUrl,
            contentDescription = stringResource(id = R.string.group_cover_image_description),
            placeholder = painterResource(id = R.drawable.group_cover_placeholder),
            error = painterResource(id = R.drawable.group_cover_placeholder),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .height(TileFixedSmallSize.height.size)
                .width(TileFixedSmallSize.width.size)
                .clip(TileFixedSmallTokens.borderRadius.radius),
        )

        // Themed overlay drawn on top of the cover image
        Box(
            modifier = Modifier
                .height(TileFixedSmallSize.height.size)
                .width(TileFixedSmallSize.width.size)
                .clip(shape = TileFixedSmallTokens.borderRadius.radius)
                .applyColorToken(colorToken = backgroundToken)
                .applySpacingPadding(
                    token = TileFixedSmallSpacing.headerSubheadGap
                ),
            contentAlignment = Alignment.BottomStart,
        ) {
            // Titles longer than two lines are cut off with an ellipsis.
            Text(
                text = groupFixedSmallModel.title,
                color = TileFixedSmallColor.groupName,
                style = TileFixedSmallTypography.header,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}

@Composable
private fun getBackgroundColorToken(
    themeId: Int,
): ColorToken {
    // Theme ids 1 to 5 select their own overlay. Every other value, such as 0, -1 or 7, falls
    // through to SocialGroup6.
    return when (themeId) {
        1 -> SemanticColor.SocialGroup1.overlayGradient
        2 -> SemanticColor.SocialGroup2.overlayGradient
        3 -> SemanticColor.SocialGroup3.overlayGradient
        4 -> SemanticColor.SocialGroup4.overlayGradient
        5 -> SemanticColor.SocialGroup5.overlayGradient
        else  -> SemanticColor.SocialGroup6.overlayGradient
    }
}
