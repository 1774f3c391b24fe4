package com.aa.swipe.evvetra.feature.presentation.groupfeed.view

import actions.ActionBar
import actions.PostActions
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import expandable.ExpandableText
import expandable.ExpandableTextProps
import model.StandardPostModel
import lockup.AuthorLockup
import lockup.Lockups
import com.aa.swipe.R as MediaR
import com.aa.swipe.R
import app.designtokens2.tokenBackground
import app.tokens.applyBorderToken
import design.tokens.ContentImageBorder
import design.tokens.MediaFillSquare
import design.tokens.ModeColor
import design.tokens.PostBlockTokens
import topbar.TopBarProps

// ==================== Reusable Post Block ====================

/**
 * Shared post layout used by [StandardPost] and [FeedPostCommentsPost].
 *
 * Layout structure:
 *  - A mode-colored column whose children are spaced by the post block spacing token
 *  - Header, then the post's content image (when it has one), then the body
 *  - The action bar at the bottom unless [hideActions] is set
 *  - The entire block is clickable
 *
 * @param postModel        The feed-cell model with header, preview, and actions.
 * @param onPostTapped     Callback invoked when the user taps the post block.
 * @param headerContent    Composable rendered at the top of the block
 *                         (e.g. author lockup).
 * @param bodyContent      Composable rendered below the content image and above
 *                         the action bar (e.g. post body text).
 * @param hideActions      When true, the action bar is not shown.
 */
@Composable
internal fun BlockPost(
    postModel: StandardPostModel,
    onPostTapped: () -> Unit,
    headerContent: @Composable () -> Unit,
    bodyContent: @Composable () -> Unit,
    hideActions: Boolean = false,
) {
    // The clickable covers the whole column, including the gaps between header, image and body.
    Column(
        verticalArrangement = Arrangement.spacedBy(PostBlockTokens.PostSpacingTokens.gap.padding),
        modifier = Modifier
            .tokenBackground(ModeColor.background)
            .clickable { onPostTapped() },
    ) {
        // Header (e.g. author lockup)
        headerContent()

        // Square content image, shown only when the post has one
        val imageUrl = postModel.contentImage?.imageUrl
        // With no URL, the whole square box is left out, so the column's spacing leaves no empty
        // slot for it.
        if (imageUrl != null) {
            Box(
                modifier = Modifier
                    .aspectRatio(1f)
                    .fillMaxWidth()
                    .padding(MediaFillSquare.MediaFillSquareSpacing.margin.padding),
            ) {
                // The border comes before the clip, so the clip applies only to the image. Both
                // use the same shape, so the border traces the clipped image's edge.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = stringResource(MediaR.string.content_image_description),
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .applyBorderToken(ContentImageBorder.media, MediaFillSquare.borderRadius.radius)
                        .clip(MediaFillSquare.borderRadius.radius),
                )
            }
        }

        // Body (post text)
        bodyContent()

        // Action bar
        if (!hideActions) {
            PostActions.ActionBar(postModel.actions)
        }
    }
}

// ==================== Feed Post Type Composables ====================

@Composable
internal fun StandardPost(
    postModel: StandardPostModel,
    onPostTapped: () -> Unit,
    onMenuTapped: () -> Unit,
) {
    // The body text prefers the content image's text, then the text-only text, and falls back to
    // an empty string when the post has neither.
    BlockPost(
        postModel = postModel,
        onPostTapped = onPostTapped,
        headerContent = {
            Lockups.AuthorLockup(
                props = TopBarProps(
                    author = postModel.author,
                    windowInsets = WindowInsets(0, 0, 0, 0),
                    menuOptions = postModel.menuOptions,
                    onAuthorTapped = {},
                    onMenuAction = { onMenuTapped() },
                ),
            )
        },
        bodyContent = {
            val text = postModel.contentImage?.text
                ?: postModel.textOnly?.text
                ?: ""
            StandardPostBodyText(text = text)
        },
    )
}

@Composable
internal fun FeedPostCommentsPost(
    postModel: StandardPostModel,
) {
    // This no-op is remembered so the same lambda instance reaches BlockPost on every
    // recomposition. Tapping this block does nothing.
    val onCommentsTapped = remember { {} }

    // The header is empty, so no author lockup is shown. maxLines is Int.MAX_VALUE, which lifts
    // the collapse limit so the body is not cut to the default two lines.
    BlockPost(
        postModel = postModel,
        onPostTapped = onCommentsTapped,
        headerContent = {},
        bodyContent = {
            val text = postModel.contentImage?.text
                ?: postModel.textOnly?.text
                ?: ""
            StandardPostBodyText(
                text = text,
                maxLines = Int.MAX_VALUE,
            )
        },
    )
}

// ==================== Shared Fragments ====================

/**
 * Post body text that collapses to [maxLines] and offers "read more" / "read less" toggles.
 */
@Composable
internal fun StandardPostBodyText(
    text: String,
    maxLines: Int = 2,
) {
    val bodyStyle = PostBlockTokens.PostTypographyTokens.body
    val bodyColor = ModeColor.OnBackground.primary
    val linkStyle = PostBlockTokens.PostTypographyTokens.readMore
    val linkColor = ModeColor.action
    val textSpacing = PostBlockTokens.PostSpacingTokens.textAreaGap
    val readLess = stringResource(R.string.evvetra_read_less)
    val readMore = stringResource(R.string.evvetra_read_more)
    // The props are passed by position, so this order must match ExpandableTextProps. readLess and
    // readMore are both strings, and the two colors share a type, so swapping either pair still
    // compiles but shows the wrong label or color.
    ExpandableText(
        ExpandableTextProps(
            text,
            bodyColor,
            bodyStyle,
            readLess,
            readMore,
            linkStyle,
            linkColor,
            textSpacing,
            maxLines,
        ),
    )
}
