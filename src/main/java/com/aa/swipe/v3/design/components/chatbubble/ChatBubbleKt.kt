/*
 * Renders chat bubbles in Compose. ChatBubble matches a MessageItem subtype and passes its
 * message, plus an icon resource for the like kinds, to one private composable per kind. Each of
 * those wraps its content in BaseBubble, which draws the shared colored shape, adds padding and
 * lays the children out in a row spaced 4dp apart. The plain kinds pick their background from
 * isSelf, while the like kinds always use the like tint. Single-line kinds center their content
 * vertically and cap text at one line; the long kinds keep top alignment and let text wrap.
 */
package com.aa.swipe.v3.design.components.chatbubble

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import chat.message.MessageItem
import app.ui.text2.Text
import app.designtokens2.ColorToken
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

@Composable
private fun bubbleLikeBackgroundColor(): ColorToken {
    // Every like variant uses this one tint whatever the sender, so like bubbles do not show which
    // side sent them.
    return DesignTokens.Color.likeAlcTintLightest
}

@Composable
private fun bubbleMessageBackgroundColor(
    isSelf: Boolean,
): ColorToken {
    // The opaque shade marks the current user's own bubble; Message, Action and LongMessage each
    // pass isSelf through here, so only those three show who sent them.
    return if (isSelf) {
        DesignTokens.Color.OnBackground.quinaryOpaque
    } else {
        DesignTokens.Color.OnBackground.quinary
    }
}

// The bottom-start corner is always square; the other corners follow the chat bubble radius tokens.
@Composable
private fun bubbleShape(): RoundedCornerShape {
    return RoundedCornerShape(
        topStart = DesignTokens.BorderRadius.chatBubble.radius.topStart,
        topEnd = DesignTokens.BorderRadius.chatBubble.radius.topEnd,
        bottomEnd = DesignTokens.BorderRadius.chatBubble.radius.bottomEnd,
        bottomStart = CornerSize(0.dp)
    )
}

/**
 * All three icon variants use this size, so like bubbles line up whichever kind is shown.
 */
private val iconSize = 20.dp

@Composable
private fun BaseBubble(
    color: ColorToken,
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable (RowScope.() -> Unit),
) {
    // Background is applied before padding, so the colored shape covers the 12dp by 10dp inset as
    // well as the content. IntrinsicSize.Max sizes the row to its tallest child's intrinsic
    // height, so the icon and the text share one bounded height.
    Row(
        modifier = modifier
            .background(color = color.color, shape = bubbleShape())
            .padding(horizontal = 12.dp, vertical = 10.dp)
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
        verticalAlignment = verticalAlignment,
        content = content
    )
}

@Composable
fun ChatBubble(
    chatBubbleItem: MessageItem,
    modifier: Modifier = Modifier,
    isSelf: Boolean = false
) {
    // The like branches do not forward isSelf, so a like bubble renders the same for either
    // sender.
    when (chatBubbleItem) {
        is chat.message.Message -> Message(
            styles = ChatBubbleStyles,
            message = chatBubbleItem.message,
            modifier = modifier,
            isSelf = isSelf
        )

        is chat.message.Action -> Action(
            styles = ChatBubbleStyles,
            message = chatBubbleItem.message,
            modifier = modifier,
            isSelf = isSelf
        )

        is chat.message.LongMessage -> LongMessage(
            styles = ChatBubbleStyles,
            message = chatBubbleItem.message,
            modifier = modifier,
            isSelf = isSelf
        )

        is chat.message.LikeAction -> LikeAction(
            styles = ChatBubbleStyles,
            iconResId = chatBubbleItem.iconResId,
            message = chatBubbleItem.message,
            modifier = modifier
        )

        is chat.message.LikeMessage -> LikeMessage(
            styles = ChatBubbleStyles,
            iconResId = chatBubbleItem.iconResId,
            message = chatBubbleItem.message,
            modifier = modifier
        )

        is chat.message.LikeLongMessage -> LikeLongMessage(
            styles = ChatBubbleStyles,
            iconResId = chatBubbleItem.iconResId,
            message = chatBubbleItem.message,
            modifier = modifier
        )
    }
}

@Composable
private fun Message(
    styles: ChatBubbleStyles,
    message: String,
    modifier: Modifier = Modifier,
    isSelf: Boolean = false,
) {
    BaseBubble(
        color = bubbleMessageBackgroundColor(isSelf = isSelf),
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The one-line cap is what separates this kind from LongMessage, which lets its text wrap.
        Text(
            text = message,
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.md,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

@Composable
private fun Action(
    styles: ChatBubbleStyles,
    message: String,
    modifier: Modifier = Modifier,
    isSelf: Boolean = false,
) {
    BaseBubble(
        color = bubbleMessageBackgroundColor(isSelf = isSelf),
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Action differs from Message only in the bold style and wrapContentWidth; background,
        // alignment and the one-line cap are the same.
        Text(
            text = message,
            modifier = Modifier.wrapContentWidth(),
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.mdBold,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

@Composable
private fun LongMessage(
    styles: ChatBubbleStyles,
    message: String,
    modifier: Modifier = Modifier,
    isSelf: Boolean = false
) {
    // No verticalAlignment is passed, so BaseBubble's default Top applies and wrapped text starts
    // at the top of the bubble.
    BaseBubble(
        color = bubbleMessageBackgroundColor(isSelf = isSelf),
        modifier = modifier,
    ) {
        // There is no maxLines and no textAlign, so long text wraps over as many lines as needed
        // and stays start-aligned.
        Text(
            text = message,
            modifier = Modifier.wrapContentWidth(),
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.md,
        )
    }
}

@Composable
private fun LikeAction(
    styles: ChatBubbleStyles,
    iconResId: Int,
    message: String,
    modifier: Modifier = Modifier
) {
    BaseBubble(
        color = bubbleLikeBackgroundColor(),
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and only the message text is read.
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(iconSize)

        )
        // The bold single-line text matches Action, so a LikeAction differs from Action only in
        // its icon and its like tint.
        Text(
            text = message,
            modifier = Modifier.wrapContentWidth(),
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.mdBold,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

@Composable
private fun LikeMessage(
    styles: ChatBubbleStyles,
    iconResId: Int,
    message: String,
    modifier: Modifier = Modifier,
) {
    BaseBubble(
        color = bubbleLikeBackgroundColor(),
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(iconSize)
        )
        // Regular weight here, against the bold weight in LikeAction, is the only difference
        // between the two like one-liners.
        Text(
            text = message,
            modifier = Modifier.wrapContentWidth(),
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.md,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

@Composable
private fun LikeLongMessage(
    styles: ChatBubbleStyles,
    iconResId: Int,
    message: String,
    modifier: Modifier = Modifier
) {
    // Top alignment keeps the icon level with the first line when the message wraps onto more
    // lines.
    BaseBubble(
        color = bubbleLikeBackgroundColor(),
        modifier = modifier,
    ) {
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(iconSize)
        )
        // Inside the Row, fillMaxWidth takes the width left after the icon and the 4dp gap. The
        // wrapped text therefore uses the rest of the bubble instead of pushing past its edge.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = message,
                modifier = Modifier.wrapContentWidth(),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.md,
            )
        }
    }
}
