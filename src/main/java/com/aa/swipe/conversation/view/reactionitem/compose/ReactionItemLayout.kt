/*
 * Holds fixed positioning values for a reaction item: x and y offsets, the corner for the reaction
 * icon, start and end padding, and alignments for the item, the chip and the message row. Each
 * sealed case carries constant values, so choosing a case fully decides the layout.
 */
package com.aa.swipe.conversation.view.reactionitem.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Being sealed, a when over this class covers exactly Self, Other and Standalone.
 */
sealed class ReactionItemLayout(
    val offsetX: Dp,
    val offsetY: Dp,
    val iconAlignment: Alignment,
    val itemPaddingStart: Dp,
    val itemPaddingEnd: Dp,
    val itemAlignment: Alignment,
    val chipAlignment: Alignment,
    val messageArrangement: Arrangement.Horizontal,
) {
    /**
     * Groups the two placements that sit beside a message. It adds no fields and only forwards its
     * arguments.
     */
    sealed class ReactionItemPlacement(
        offsetX: Dp,
        offsetY: Dp,
        iconAlignment: Alignment,
        itemPaddingStart: Dp,
        itemPaddingEnd: Dp,
        itemAlignment: Alignment,
        chipAlignment: Alignment,
        messageArrangement: Arrangement.Horizontal,
    ) :
        ReactionItemLayout(
            offsetX,
            offsetY,
            iconAlignment,
            itemPaddingStart,
            itemPaddingEnd,
            itemAlignment,
            chipAlignment,
            messageArrangement
        ) {

        /**
         * Mirror of Other. The x offset is -8dp, the icon sits top start, content aligns and
         * arranges toward the end, and the start padding is half of getReactionIconSize() in dp.
         */
        data object Self : ReactionItemPlacement(
            offsetX = -8.dp,
            offsetY = 14.dp,
            iconAlignment = Alignment.TopStart,
            itemAlignment = Alignment.CenterEnd,
            itemPaddingEnd = 0.dp,
            itemPaddingStart = (getReactionIconSize() / 2).dp,
            chipAlignment = Alignment.BottomEnd,
            messageArrangement = Arrangement.End
        )

        /**
         * Every horizontal value flips from Self: the x offset is +8dp, the icon sits top end,
         * content goes toward the start, and the half-icon padding moves to the end.
         */
        data object Other : ReactionItemPlacement(
            offsetX = 8.dp,
            offsetY = 14.dp,
            iconAlignment = Alignment.TopEnd,
            itemAlignment = Alignment.CenterStart,
            itemPaddingEnd = (getReactionIconSize() / 2).dp,
            itemPaddingStart = 0.dp,
            chipAlignment = Alignment.BottomStart,
            messageArrangement = Arrangement.Start
        )
    }

    /**
     * Uses no offset or padding, with everything aligned to the start.
     */
    data object Standalone : ReactionItemLayout(
        offsetX = 0.dp,
        offsetY = 0.dp,
        itemPaddingEnd = 0.dp,
        itemPaddingStart = 0.dp,
        iconAlignment = Alignment.TopStart,
        itemAlignment = Alignment.CenterStart,
        chipAlignment = Alignment.CenterStart,
        messageArrangement = Arrangement.Start,
    )
}
