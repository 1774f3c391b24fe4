/*
 * Renders a full-screen overlay holding the message composer sheet, optional suggestion chips and
 * menu, a message-sent animation and a top toast, all read from MessageBottomSheetState and
 * reported back through callback lambdas. On first composition it focuses the input, shows the
 * keyboard and reports the sheet as visible. When state.playMessageSentAnimation turns true, the
 * sheet slides away, the full-screen animation plays and its end is reported through
 * onPlayMessageSentAnimationFinished. Later children of the root Box draw over earlier ones, so
 * the menu covers the sheet, the animation covers both and the toast stays on top.
 */
package com.aa.swipe.v3.messagebottomsheet.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.app.swipe.ui.compose.animatedImePadding
import com.elvodex.v3.design.components.sheet.MessagingSheet
import com.elvodex.v3.design.components.sheet.SuggestionsMenu
import com.elvodex.v3.design.components.sheet.SuggestionsRow
import com.aa.swipe.v3.design.components.sheet.MessageBottomSheet
import com.aa.swipe.v3.design.components.sheet.Sheet
import com.aa.swipe.v3.design.components.toast.ToastDefaults
import com.aa.swipe.v3.design.components.toast.ToastDefaults.ToastState
import com.aa.swipe.v3.design.components.toast.TopSnackbar
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Every callback defaults to a no-op, so callers pass only the ones they handle;
 * onSheetVisibilityChanged is only ever called here with true.
 */
@Composable
internal fun MessageBottomSheetScreen(
    state: MessageBottomSheetState,
    toastState: ToastState,
    onMessageChanged: (String) -> Unit = {},
    onReactionTapped: (String) -> Unit = {},
    onSendTapped: (String) -> Unit = {},
    // Reports the sheet becoming visible, so the host can start listening to the keyboard.
    onSheetVisibilityChanged: (Boolean) -> Unit = {},
    onDismiss: () -> Unit = {},
    onCloseTap: () -> Unit = {},
    // 0→1 while the sheet is closing — slides the sheet down by that fraction of
    // its height. Read as a lambda inside graphicsLayer so it animates without
    // recomposing.
    closeProgress: () -> Float = { 0f },
    // Suggestion chip interactions.
    onSuggestedChipTapped: (Int) -> Unit = {},
    onSuggestionsInfoClick: () -> Unit = {},
    onSuggestionsInfoLearnMore: () -> Unit = {},
    onSuggestionsInfoDismiss: () -> Unit = {},
    onQuickChipGiveFeedbackClick: () -> Unit = {},
    onChipsScrollStarted: () -> Unit = {},
    onPlayMessageSentAnimationFinished: () -> Unit = {},
) {
    val keyboard = LocalSoftwareKeyboardController.current
    // The requester is remembered so it stays the same across recompositions, which keeps the
    // effect key below stable and lets MessageBottomSheet receive the same instance each time.
    val focusRequester = remember { FocusRequester() }

    // Focus the input and raise the keyboard when the sheet opens.
    LaunchedEffect(keyboard, focusRequester) {
        // The effect runs after the first composition and runs these three calls again only if the
        // keyboard controller instance changes.
        focusRequester.requestFocus()
        keyboard?.show()
        onSheetVisibilityChanged(true)
    }

    // Any tap not consumed by a child reaches this clickable and calls onDismiss; indication is
    // null, so no ripple is drawn over the screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss,
            ),
    ) {
        // The sheet slides out downward once the message is being sent.
        AnimatedVisibility(
            visible = !state.playMessageSentAnimation,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = EnterTransition.None,
            exit = slideOutVertically(animationSpec = tween(300), targetOffsetY = { it }),
        ) {
            // As an example, if closeProgress() returns 0.25 and the layer is 800 px tall, the
            // column is drawn 200 px lower, while its layout position and the space it takes stay
            // unchanged.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .animatedImePadding()
                    .graphicsLayer { translationY = closeProgress() * size.height }
                    // Swallows taps so they don't reach the background click.
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {},
                    ),
            ) {
                // With an empty chip list no row is composed, so the sheet sits alone in the
                // column.
                if (state.suggestionChips.isNotEmpty()) {
                    MessagingSheet.SuggestionsRow(
                        chips = state.suggestionChips,
                        onChipClick = onSuggestedChipTapped,
                        onInfoClick = onSuggestionsInfoClick,
                        onChipsScrolled = onChipsScrollStarted,
                    )
                }
                Sheet.MessageBottomSheet(
                    name = state.userName,
                    contentType = state.contentType,
                    focusRequester = focusRequester,
                    emojiList = state.emojis,
                    onMessageChange = onMessageChanged,
                    onSend = onSendTapped,
                    onEmojiSelected = onReactionTapped,
                    onMessageInFocusChange = {},
                )
            }
        }

        // The menu is a sibling of the sheet's AnimatedVisibility rather than a child, so the
        // sheet's exit slide does not move or hide it.
        if (state.isSuggestionMenuShowing) {
            MessagingSheet.SuggestionsMenu(
                onLearnMoreClick = onSuggestionsInfoLearnMore,
                onGiveFeedbackClick = onQuickChipGiveFeedbackClick,
                onDismiss = onSuggestionsInfoDismiss,
            )
        }

        // This block enters composition when the flag turns true and leaves when it turns false,
        // which cancels the effect below and removes the animation.
        if (state.playMessageSentAnimation) {
            // Plays the sent animation and reports once it reaches the end.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(2131886593))
            // With the default arguments the progress runs from 0f to 1f a single time and then
            // stays at 1f.
            val progress = animateLottieCompositionAsState(composition)
            LaunchedEffect(Unit) {
                // snapshotFlow emits only when the read value changes, so once progress settles at
                // 1f the callback fires once rather than on every frame; keyed on Unit, the effect
                // is not restarted by recomposition while this block stays shown.
                snapshotFlow { progress.value }
                    .collect {
                        if (it >= 1f) {
                            onPlayMessageSentAnimationFinished()
                        }
                    }
            }
            // Progress is passed as a lambda, so each frame's new value redraws the animation
            // without recomposing this scope.
            LottieAnimation(
                composition = composition,
                progress = { progress.value },
                modifier = Modifier.fillMaxSize(),
            )
        }

        // Top-aligned toast below the status bar; taps on it are swallowed so
        // they don't reach the background click.
        ToastDefaults.TopSnackbar(
            state = toastState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .statusBarsPadding()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                ),
        )
    }
}
