/*
 * Renders a chat row for a message that reacts to a piece of profile media. ReactionMessageItem
 * checks the ReactionContext's state and media type to pick the inner content.
 * AlignedReactionContent stacks a reaction icon, that content and a chip in one full-width Box,
 * placed by the alignments and paddings of the ReactionItemLayout. A deleted item drops the
 * overlay icon and chip, and its content is itself a ReactionChip. ReactionChip draws a ChatBubble
 * for DordaRia media and a bordered pill for every other type.
 */
package com.aa.swipe.conversation.view.reactionitem.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import chat.message.Action
import chat.message.LikeAction
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.placeholder
import com.aa.swipe.network.domains.interactions.model.MediaState
import com.aa.swipe.network.domains.interactions.model.MediaType
import com.aa.swipe.network.domains.interactions.model.ReactionContext
import com.aa.swipe.ui.compose.theme.LocalSwipeColorScheme
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.v3.design.components.chatbubble.ChatBubble
import com.aa.swipe.v3.design.components.profile.dordaria.DordaRiaFocusInModal
import app.design.tokens.DesignTokens

/**
 * The 48dp icon size also drives derived sizes: half of it, 24dp, is the content's top padding,
 * the text card's bottom padding and the size of the icon inside a chip.
 */
private val reactionIconSize = 48.dp

/** The reaction icon size in dp, for the layouts that pad by half of it. */
internal fun getReactionIconSize(): Int = reactionIconSize.value.toInt()

/**
 * Stacks the reaction icon, the reacted-to content and the reaction chip in one box.
 */
@Composable
private fun AlignedReactionContent(
    style: ReactionItemLayout,
    reactionIconUrl: String,
    altText: String,
    isDeleted: Boolean,
    isReaction: Boolean,
    isDordaRia: Boolean = false,
    isSuperLike: Boolean = false,
    content: @Composable () -> Unit,
) {
    // The three children overlap because each is placed with align inside this Box. The icon is
    // declared first but stays on top of the content through its zIndex of 2f.
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The reaction icon layer
        if (isReaction && !isDeleted) {
            // The icon is shown only for a reaction that is not deleted, so a plain, non-reaction
            // item has no icon even though the chip still appears.
            ReactionIcon(
                url = reactionIconUrl,
                modifier = Modifier.align(style.iconAlignment),
            )
        }

        // The reacted-to content layer
        Box(
            modifier = Modifier
                .padding(
                    top = if (!isDeleted) reactionIconSize / 2 else 8.dp,
                )
                .padding(
                    start = style.itemPaddingStart,
                    end = style.itemPaddingEnd,
                )
                .align(style.itemAlignment),
        ) {
            // The wrapping Box pads the top by 24dp, half the icon's 48dp, when not deleted, so
            // the content starts at the icon's mid-height. When deleted it pads by only 8dp, since
            // there is no icon to clear.
            content()
        }

        // The reaction chip layer
        if (!isDeleted) {
            // The overlay chip is skipped for deleted items because DeletedReactionItem already
            // renders a chip as the content. No iconUrl is passed here, so this chip never shows
            // an inline icon.
            ReactionChip(
                text = altText,
                style = style,
                modifier = Modifier.align(style.chipAlignment),
                isReaction = isReaction,
                isDordaRia = isDordaRia,
                isSuperLike = isSuperLike,
            )
        }
    }
}

/**
 * Chip shown in place of a reaction whose media was deleted.
 */
@Composable
private fun DeletedReactionItem(
    isReaction: Boolean,
    text: String,
    style: ReactionItemLayout,
    iconUrl: String,
    isDordaRia: Boolean = false,
    isSuperLike: Boolean = false,
) {
    // Unlike the overlay chip, this call passes iconUrl. A non-DordaRia deleted reaction can
    // therefore show the small icon inside the pill. No modifier is given, so the chip is placed
    // by the content Box in AlignedReactionContent.
    ReactionChip(
        text = text,
        style = style,
        isReaction = isReaction,
        iconUrl = iconUrl,
        isDordaRia = isDordaRia,
        isSuperLike = isSuperLike,
    )
}

/**
 * Constructs a reusable reaction chip.
 */
@Composable
fun ReactionChip(
    text: String,
    style: ReactionItemLayout,
    modifier: Modifier = Modifier,
    isReaction: Boolean = true,
    iconUrl: String? = null,
    isDordaRia: Boolean = false,
    isSuperLike: Boolean = false,
) {
    // The DordaRia test comes first, so iconUrl, isReaction and style.offsetX are ignored for that
    // media type. Only offsetY and a 6dp vertical padding apply to the bubble.
    if (isDordaRia && isSuperLike) {
        // A super like wraps the text in LikeAction. Otherwise the DordaRia branch below uses
        // Action, so the two differ only in the bubble item type.
        ChatBubble(
            chatBubbleItem = LikeAction(text),
            modifier = modifier.offset(y = style.offsetY).padding(vertical = 6.dp),
        )
    } else if (isDordaRia && !isSuperLike) {
        ChatBubble(
            chatBubbleItem = Action(text),
            modifier = modifier.offset(y = style.offsetY).padding(vertical = 6.dp),
        )
    } else {
        // The offset comes before the border and background, so the whole pill moves rather than
        // just its contents. The border and the fill share the same 20dp rounded shape, and the
        // 12dp by 6dp padding sits inside them.
        Row(
            modifier = modifier
                .offset(x = style.offsetX, y = style.offsetY)
                .border(1.dp, LocalSwipeColorScheme.current.borderQuaternary, RoundedCornerShape(20.dp))
                .background(LocalSwipeColorScheme.current.componentChipBackgroundAttribute, RoundedCornerShape(20.dp))
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Both conditions are needed. A non-reaction or a missing URL gives a text-only chip
            // with no leading gap.
            if (isReaction && iconUrl != null) {
                // The image is 24dp, half of reactionIconSize, and shows the placeholder resource
                // until the URL loads.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .placeholder(2131231666)
                        .data(iconUrl)
                        .build(),
                    contentDescription = "",
                    modifier = modifier.size(reactionIconSize / 2).zIndex(2f),
                )
                // This 8dp gap exists only alongside the icon, so text-only chips start right at
                // the 12dp padding.
                Spacer(modifier = Modifier.width(8.dp))
            }
            // Setting lineHeight equal to the 14sp font size keeps the pill's height tight around
            // a single line.
            Text(
                text = text,
                style = TextStyle(
                    color = LocalSwipeColorScheme.current.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = SwipeThemeV1Locals.fontFamily.value,
                    lineHeight = 14.sp,
                ),
            )
        }
    }
}

/**
 * Loads the reaction icon image.
 */
@Composable
private fun ReactionIcon(
    url: String,
    modifier: Modifier,
) {
    // The full 48dp icon is drawn with a placeholder while it loads. The zIndex of 2f keeps it
    // above the content layer in the parent Box.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .placeholder(2131231666)
            .build(),
        contentDescription = "",
        modifier = modifier
            .size(reactionIconSize)
            .zIndex(2f),
    )
}

/**
 * Renders a reaction message: the reacted-to content together with the reaction icon and chip.
 */
@Composable
fun ReactionMessageItem(
    reactionIconUrl: String,
    reactionContext: ReactionContext,
    style: ReactionItemLayout,
    isReaction: Boolean,
    isSuperLike: Boolean,
) {
    // This flag is computed once and shared by the content lambda and AlignedReactionContent, so
    // both agree on whether to draw the icon, the overlay chip and the reduced top padding.
    val isDeleted = reactionContext.state == MediaState.Deleted

    // The content to be rendered inside the reaction bubble or deleted style
    val reactionContent: @Composable () -> Unit = {
        when {
            // Branch order matters: the deleted check wins over every media type. Any media type
            // not listed falls to else and renders nothing, though the icon and chip are still
            // drawn around it.
            isDeleted -> {
                // A null altText becomes an empty string, so a deleted chip can render with no
                // text.
                DeletedReactionItem(
                    isReaction = isReaction,
                    text = reactionContext.altText ?: "",
                    style = style,
                    iconUrl = reactionIconUrl,
                    isDordaRia = reactionContext.mediaType == MediaType.DordaRia,
                    isSuperLike = isSuperLike,
                )
            }

            reactionContext.mediaType == MediaType.Photo -> {
                // A null URL is passed on as an empty string rather than skipping the photo.
                PhotoReactionItem(reactionContext.url ?: "")
            }

            reactionContext.mediaType == MediaType.Bio -> {
                // The bio branch shows only the content field and ignores the title.
                BioReactionItem(reactionContext.content ?: "")
            }

            reactionContext.mediaType == MediaType.Prompt -> {
                // The quote is shown only for reactions. A null title or content becomes an empty
                // string.
                PromptReactionItem(
                    prompt = reactionContext.title ?: "",
                    answer = reactionContext.content ?: "",
                    showQuote = isReaction,
                )
            }

            reactionContext.mediaType == MediaType.DordaRia -> {
                // DordaRiaFocusInModal is wrapped in SwipeTheme so it renders under that
                // theme. The border colour and shape come from DesignTokens.
                SwipeTheme {
                    // PaddingValues here reads as start 24dp, top 40dp, end 24dp and bottom 60dp.
                    // The second Modifier fixes a height of 84dp, and the media is scaled with
                    // Crop.
                    DordaRiaFocusInModal(
                        Modifier
                            .fillMaxWidth()
                            .border(
                                1.dp,
                                DesignTokens.Color.Surface.border.color,
                                DesignTokens.BorderRadius.cardMain.radius,
                            ),
                        Modifier.height(84.dp),
                        ContentScale.Crop,
                        PaddingValues(24.dp, 40.dp, 24.dp, 60.dp),
                        reactionContext.url ?: "",
                        reactionContext.title ?: "",
                        reactionContext.content ?: "",
                    )
                }
            }

            else -> Unit
        }
    }

    // The outer Box adds 16dp on the sides and 16dp below each row. Inside it, the Row applies
    // style.messageArrangement for horizontal placement.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = style.messageArrangement,
        ) {
            // isDordaRia uses the same media-type test as the deleted branch, so both paths
            // pick the same chip style.
            AlignedReactionContent(
                style = style,
                reactionIconUrl = reactionIconUrl,
                altText = reactionContext.altText ?: "",
                isDeleted = isDeleted,
                isReaction = isReaction,
                isDordaRia = (reactionContext.mediaType == MediaType.DordaRia),
                isSuperLike = isSuperLike,
                content = reactionContent,
            )
        }
    }
}

/**
 * Card with a title slot above the body text.
 */
@Composable
fun ReactionTextContent(
    title: @Composable () -> Unit,
    body: String,
) {
    // A rounded card with a primary background and a 1dp quaternary border, matching the border
    // colour of the fallback chip.
    Card(
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = LocalSwipeColorScheme.current.backgroundPrimary),
        border = BorderStroke(1.dp, LocalSwipeColorScheme.current.borderQuaternary),
    ) {
        // The bottom padding of 24dp, half the icon size, leaves space under the body for the chip
        // that AlignedReactionContent layers over the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp, bottom = reactionIconSize / 2),
        ) {
            // The caller supplies the title composable, followed by a fixed 8dp gap before the
            // body.
            title()
            Spacer(modifier = Modifier.height(8.dp))
            // Long bodies are cut to three lines with an ellipsis, set at 16sp on a 21sp line
            // height.
            Text(
                text = body,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = TextStyle(
                    color = LocalSwipeColorScheme.current.textPrimary,
                    fontSize = 16.sp,
                    fontFamily = SwipeThemeV1Locals.fontFamily.value,
                    lineHeight = 21.sp,
                ),
            )
        }
    }
}
