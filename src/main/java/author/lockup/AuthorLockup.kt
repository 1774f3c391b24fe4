/*
 * Draws an author row: an optional clickable avatar, a weighted column with the name, an optional
 * connector and group, and a subheader, then an optional call-to-action button. A character limit
 * is picked from the current window width. Names and group names longer than that limit are cut
 * and get an ellipsis, but the name is cut only when a group is also shown. Every tap target calls
 * back into the AuthorModel lambdas, so the composable keeps no state of its own.
 */
package author.lockup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.avatar.AvatarDefaults
import app.design.avatar.AvatarModel
import app.ui.text.Text
import app.design.button.ButtonComponent
import app.design.button.ButtonDefaults
import app.design.button.ButtonStyles
import design.tokens.ModeColor
import design.tokens.PostInfoColor
import design.tokens.PostInfoSpacing
import design.tokens.PostInfoTypography

@Composable
fun AuthorDefaults.Author(
    authorModel: AuthorModel,
    modifier: Modifier = Modifier
) {

    // containerSize is in pixels, so it is converted to dp under LocalDensity below, which keeps
    // the thresholds independent of screen density.
    val positionInfo = LocalWindowInfo.current.containerSize
    // Truncation length for name and group depends on the window width
    val maxChars = with(LocalDensity.current) {
        val windowSizePx = positionInfo.width
        val windowWidthDp = windowSizePx.toDp()
        // Example: a 1080 px wide window at density 2.625 is about 411 dp, under 600 dp, so the
        // limit is 5. A 700 dp window gives 8, and 900 dp gives 10.
        when {
            windowWidthDp < 600.dp -> 5
            windowWidthDp < 840.dp -> 8
            else -> 10
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {


        // When avatarImage is null no avatar is drawn, but the Spacer after it still adds the item
        // gap at the start of the row.
        authorModel.avatarImage?.let {
            AvatarDefaults.Default(
                AvatarModel(
                    avatarImage = it,
                    modifier = Modifier.clickable(
                        onClick = { authorModel.onUserProfileTapped() }
                    ),
                    contentScale = ContentScale.Crop
                )
            )
        }

        Spacer(modifier = Modifier.width(PostInfoSpacing.itemGap))

        // weight(1f) gives the text column the width left over by the avatar and the CTA button,
        // which keeps the button at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header row: [authorName] [connector] [groupName]
            Row {

                Text(
                    text = if (authorModel.name.length > maxChars && authorModel.community != null) {
                        authorModel.name.substring(
                            0,
                            maxChars
                        ) + "…"
                    } else {
                        authorModel.name
                    },
                    modifier = Modifier.clickable(
                        onClick = { authorModel.onUserProfileTapped() }
                    ),
                    color = PostInfoColor.header,
                    style = PostInfoTypography.headerProminent,
                    textAlign = TextAlign.Start,
                    maxLines = 1
                )


                // Group name after connector
                authorModel.community?.let { community ->
                    Text(
                        text = " ${authorModel.connector} ",
                        color = PostInfoColor.header,
                        style = PostInfoTypography.headerRegular,
                        textAlign = TextAlign.Start
                    )

                    // The group name is cut by its own length, whatever happened to the author
                    // name.
                    Text(
                        text = if (community.length > maxChars) {
                            community.substring(
                                0,
                                maxChars
                            ) + "…"
                        } else {
                            community
                        },
                        modifier = Modifier
                            .weight(1f, authorModel.likeEnabled)
                            .clickable(
                                onClick = { authorModel.onGroupTapped() }
                            ),
                        color = PostInfoColor.header,
                        style = PostInfoTypography.headerProminent,
                        textAlign = TextAlign.Start,
                        maxLines = 1
                    )
                }
            }

            Spacer(modifier = Modifier.height(PostInfoSpacing.headerSubheadGap.padding))
            // The subheader has no manual character limit; maxLines = 1 is its only bound.
            Text(
                text = authorModel.subheaderText,
                color = ModeColor.OnBackground.secondary,
                style = PostInfoTypography.subhead,
                textAlign = TextAlign.Start,
                maxLines = 1
            )

        }

        // This gap is added even when headerCTAText is null and no button follows it.
        Spacer(modifier = Modifier.width(PostInfoSpacing.itemGap))

        // Header CTA button
        authorModel.headerCTAText?.let { ctaText ->
            ButtonComponent(
                text = ctaText,
                style = ButtonStyles.Default,
                type = ButtonDefaults.Default,
                onClick = authorModel.onHeaderCTATapped,
                icon = authorModel.headerCTAIcon,
                enabled = authorModel.headerCTAEnabled
            )
        }

    }
}
