/*
 * Renders the lower part of a profile card as three blocks inside a caller's Column: a top section
 * chosen by the type of chatBubbleItem, a row with the name and age, and the photo. All inputs
 * come from the constructor, and the only entry point is renderContent. isBlurred drives hiding:
 * the photo is blurred, and when isTappyGreenFlagsEnabled is also set the name is covered by a
 * shimmering placeholder.
 */
package com.aa.swipe.v3.swly.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import chat.message.Action
import chatbubble.Message
import chat.message.MessageItem
import com.aa.swipe.R
import com.aa.swipe.network.domains.interactions.model.GreenFlag
import com.aa.swipe.v3.design.components.chatbubble.ChatBubble
import photo.PhotoImage
import com.aa.swipe.v3.ext.shimmer
import app.ui.text2.Text
import tokens.Colors.Semantic
import tokens.Colors.Semantic.OnBackground
import app.design.tokens.TypographyHeadingTokens

/**
 * Every input is a fixed constructor value, so showing changed data needs a new instance.
 */
class SecondaryCardContent(
    private val chatBubbleItem: MessageItem,
    private val outerPadding: Dp,
    private val boosted: Boolean,
    private val isTappyGreenFlagsEnabled: Boolean,
    private val age: String,
    private val isBlurred: Boolean,
    private val isSelfieVerified: Boolean,
    private val name: String,
    private val photoUrl: String?,
    private val greenFlag: GreenFlag?
) {
    /**
     * This is an extension on ColumnScope, so it must be called inside a Column, which stacks the
     * three blocks in order: top section, name row, then photo.
     */
    @Composable
    fun ColumnScope.renderContent() {
        // With an outerPadding of 16.dp, an Action gets start 16, top 16 and end 0, so its header
        // reaches the end edge. Any other item gets 16 on all three sides. No bottom padding is
        // applied in either case.
        val attachBubble = chatBubbleItem is Action
        val imageCardPadding = if (attachBubble) 0.dp else outerPadding
        Column(
            modifier = Modifier.padding(
                start = outerPadding,
                top = outerPadding,
                end = imageCardPadding,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The smart cast to Action gives access to its message. A 2.dp spacer sits above the
            // header.
            if (chatBubbleItem is Action) {
                Spacer(modifier = Modifier.height(2.dp))
                chatBubbleItem.message
                    .showActionCardHeader(modifier = Modifier.fillMaxWidth())
            } else {
                ChatBubble(
                    item = chatBubbleItem,
                    modifier = Modifier
                        .align(Alignment.Start)
                        .fillMaxWidth(),
                )
                // Only a Message gets a 3.dp gap below the bubble. For other items the spacer is
                // skipped rather than drawn at zero height.
                val gapAfterBubble = if (chatBubbleItem is Message) 3.dp else 0.dp
                if (gapAfterBubble > 0.dp) {
                    Spacer(modifier = Modifier.height(gapAfterBubble))
                }
            }
        }

        Column(
            modifier = Modifier.padding(horizontal = outerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // There is 14.dp above and below the name row, separating it from the top section and
            // the photo.
            Spacer(modifier = Modifier.height(14.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (boosted) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_double_heart),
                        contentDescription = "Super Like icon",
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(20.dp),
                    )
                }
                // Using weight with fill = false lets a long name shrink and ellipsize, leaving
                // room for the age and badge, without stretching a short one. The Box lets the
                // placeholder match the name's size.
                Box(modifier = Modifier.weight(1f, fill = false), contentAlignment = Alignment.TopStart) {
                    Text(
                        text = name,
                        style = TypographyHeadingTokens.headingM,
                        color = OnBackground.primary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // Covers the name while the profile is hidden
                    if (isBlurred && isTappyGreenFlagsEnabled) {
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .shimmer(Semantic.shimmer)
                                .background(OnBackground.placeholder.color, RoundedCornerShape(999.dp)),
                        )
                    }
                }
                if (isTappyGreenFlagsEnabled) {
                    // With an age of "29", a visible profile shows "Name, 29". A hidden one
                    // replaces the comma with a 4.dp spacer and shows just "29".
                    var ageText = ", $age"
                    if (isBlurred) {
                        Spacer(modifier = Modifier.width(4.dp))
                        ageText = age
                    }
                    Text(
                        text = ageText,
                        style = TypographyHeadingTokens.headingM,
                        color = OnBackground.primary,
                        maxLines = 1,
                    )
                    // The badge appears only when the flag feature is enabled and the profile is
                    // selfie verified.
                    if (isSelfieVerified) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_verified_badge),
                            contentDescription = "Verified Badge",
                            modifier = Modifier
                                .padding(horizontal = 4.dp)
                                .size(16.dp),
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(14.dp))
        }
        // Photo, blurred when hidden, with the green flag on top
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The 25.dp blur applies only to the photo, not to the green flag drawn above it.
            val imageModifier = if (isBlurred) Modifier.then(Modifier.blur(25.dp)) else Modifier
            PhotoImage(
                photoUrl = photoUrl,
                modifier = imageModifier,
                topLeftCornerRadius = 0.dp,
                bottomLeftCornerRadius = 0.dp,
            )

            // The flag is drawn after the photo, so it layers above it at the top start. A null
            // greenFlag draws nothing.
            greenFlag?.let {
                GreenFlag(greenFlag = it)
            }
        }
    }
}
