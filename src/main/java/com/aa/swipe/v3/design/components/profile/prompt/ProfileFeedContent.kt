/*
 * Draws a profile text prompt as a title-and-body column and, when the prompt allows liking,
 * layers one of four action controls at the bottom end of the enclosing Box. A caller builds an
 * instance with the flags and callbacks, then calls render from inside a Box's content lambda,
 * passing that Box's scope. The flags are read as a decision tree: message bar on or off, then
 * contextual or not, then simplified or not. The like, super-like and message callbacks pass
 * through unchanged to whichever control is chosen.
 */
package com.aa.swipe.v3.design.components.profile.prompt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.elvodex.v3.design.components.actionrow.ContextualSwipe
import com.elvodex.v3.design.components.actionrow.MessageUpfront
import com.elvodex.v3.design.components.actionrow.SwipeToRevealMarkers
import com.app.swipe.v3.design.components.profile.swiper.ProfileControlsAlphaFromLocal
import com.app.swipe.v3.design.components.profile.swiper.ProfileControlsTouchEvent
import com.aa.swipe.v3.design.components.textinput.DiscoveryMessageBarStyle
import app.ui.text2.Text
import app.discovery.sections.ProfileTextPromptData
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens

/**
 * Holds no mutable state; every value is fixed at construction, so a change to any flag or
 * callback needs a new instance before render can reflect it.
 */
class ProfileFeedContent(
    private val paddingBottom: Dp,
    private val textPromptData: ProfileTextPromptData,
    private val isMessageBarEnabled: Boolean,
    private val isContextualMessageBar: Boolean,
    private val isSimplifiedMessageBar: Boolean,
    private val isMessageInputEntitled: Boolean,
    private val isSuperLikeEntitled: Boolean,
    private val onLikeTapped: () -> Unit,
    private val onSuperLikeTapped: () -> Unit,
    private val onMessageTapped: () -> Unit,
    private val messagePlaceholder: String,
    private val isFromStandouts: Boolean,
    private val phase1Enabled: Boolean,
    private val photoSizeUpdateTestEnabled: Boolean
) {
    @Composable
    fun render(boxScope: BoxScope) {
        // Only the bottom inset comes from the caller; the start 24dp, top 56dp and end 16dp
        // insets are fixed.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    top = 56.dp,
                    end = 16.dp,
                    bottom = paddingBottom
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(bottom = 12.dp)
            ) {
                // orEmpty maps a null title to empty text, so the Row and its 12dp bottom gap
                // still take up space.
                Text(
                    text = textPromptData.promptTitle.orEmpty(),
                    color = DesignTokens.Color.OnBackground.primary,
                    style = TypographyBodyTokens.zero,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // fillMaxWidth followed by wrapContentWidth lets the text measure at its natural
                // width inside a full-width slot, placed by wrapContentWidth's default horizontal
                // centering; a body wider than the slot wraps at full width.
                Text(
                    text = textPromptData.promptBody.orEmpty(),
                    color = DesignTokens.Color.OnBackground.primary,
                    style = TypographyHeadingTokens.zero,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth(),
                    textAlign = TextAlign.Start
                )
            }
        }

        // isLikeIconVisible is nullable, so comparing it with true treats null the same as false,
        // and then no controls are drawn at all.
        if (textPromptData.isLikeIconVisible == true) {
            // Flags map to controls as follows: message bar off gives the FAB alias; on and
            // contextual gives ContextualSwipe under ProfileControlsTouchEvent; on, not contextual
            // and simplified gives ContextualSwipe under ProfileControlsAlphaFromLocal; on, not
            // contextual and not simplified gives MessageUpfront under
            // ProfileControlsAlphaFromLocal.
            if (isMessageBarEnabled) {
                // When isContextualMessageBar is true, isSimplifiedMessageBar is never read.
                if (!isContextualMessageBar) {
                    // Example: isMessageBarEnabled true, isContextualMessageBar false and
                    // isSimplifiedMessageBar true land here; both labels are null, shouldAnimate
                    // is false and the onboarding tooltip is off.
                    if (isSimplifiedMessageBar) {
                        with(boxScope) {
                            ProfileControlsAlphaFromLocal(
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                shouldAnimate = false,
                                content = {
                                    ContextualSwipe(
                                        initialState = SwipeToRevealMarkers.StartMarker,
                                        topActionLabel = null,
                                        bottomActionLabel = null,
                                        isMessageInputEntitled = isMessageInputEntitled,
                                        isSuperLikeEntitled = isSuperLikeEntitled,
                                        messageBarStyle = DiscoveryMessageBarStyle.ContextualLikeDark,
                                        onLikeTapped = onLikeTapped,
                                        onSuperLikeTapped = onSuperLikeTapped,
                                        onMessageTapped = onMessageTapped,
                                        messageBarPlaceholder = messagePlaceholder,
                                        isOnboardingTooltipEnabled = false
                                    )
                                }
                            )
                        }
                    } else {
                        // Same wrapper and modifiers as the simplified branch, but MessageUpfront
                        // takes no messageBarStyle and no top or bottom labels, only a null
                        // messageActionLabel.
                        with(boxScope) {
                            ProfileControlsAlphaFromLocal(
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                shouldAnimate = false,
                                content = {
                                    MessageUpfront(
                                        initialState = SwipeToRevealMarkers.StartMarker,
                                        isMessageInputEntitled = isMessageInputEntitled,
                                        isSuperLikeEntitled = isSuperLikeEntitled,
                                        onLikeTapped = onLikeTapped,
                                        onSuperLikeTapped = onSuperLikeTapped,
                                        onMessageTapped = onMessageTapped,
                                        messageActionLabel = null,
                                        messageBarPlaceholder = messagePlaceholder,
                                        isOnboardingTooltipEnabled = false
                                    )
                                }
                            )
                        }
                    }
                } else {
                    // Passes the same ContextualSwipe arguments as the simplified branch but wraps
                    // it in ProfileControlsTouchEvent, which receives no shouldAnimate argument.
                    with(boxScope) {
                        ProfileControlsTouchEvent(
                            content = {
                                ContextualSwipe(
                                    initialState = SwipeToRevealMarkers.StartMarker,
                                    topActionLabel = null,
                                    bottomActionLabel = null,
                                    isMessageInputEntitled = isMessageInputEntitled,
                                    isSuperLikeEntitled = isSuperLikeEntitled,
                                    messageBarStyle = DiscoveryMessageBarStyle.ContextualLikeDark,
                                    onLikeTapped = onLikeTapped,
                                    onSuperLikeTapped = onSuperLikeTapped,
                                    onMessageTapped = onMessageTapped,
                                    messageBarPlaceholder = messagePlaceholder,
                                    isOnboardingTooltipEnabled = false
                                )
                            },
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .fillMaxWidth()
                                .padding(16.dp)
                        )
                    }
                }
            } else {
                // Without a message bar, the Box is aligned to the bottom end with 16dp padding
                // but not stretched to full width, so it sizes to its content.
                with(boxScope) {
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(16.dp),
                        propagateMinConstraints = false
                    ) {
                        // Only the like and super-like callbacks reach this control;
                        // onMessageTapped, messagePlaceholder and the entitlement flags go unused
                        // on this path.
                        ProfileBlocksFabAlias(
                            isFromStandouts = isFromStandouts,
                            onLikeTapped = onLikeTapped,
                            onSuperLikeTapped = onSuperLikeTapped,
                            phase1Enabled = phase1Enabled,
                            photoSizeUpdateTestEnabled = photoSizeUpdateTestEnabled
                        )
                    }
                }
            }
        }
    }
}
