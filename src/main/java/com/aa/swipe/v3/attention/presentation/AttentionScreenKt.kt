/*
 * Builds the attention screen in Compose: a bottom-anchored column with a header, one profile item
 * with an optional sender chat bubble, an optional message field and the action buttons, plus an
 * upsell modal and a full-screen sending animation drawn over it. Every user action becomes an
 * AttentionAction sent through the ActionDispatcher, and AttentionState is only read here. The
 * screen keeps only local UI state: the typed message, the bottom area's measured height and the
 * remaining-character label. The typed message is passed by reference to the buttons and modal, so
 * each dispatch carries the current text. The bottom area's height, recorded after layout, is
 * compared with the keyboard inset to decide whether to lift the content and widen the input.
 */
package com.aa.swipe.v3.attention.presentation

import components.AppText
import dispatch.ActionDispatcher
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.paint
import app.designtokens2.tokenBackground
import bio.BioContent
import chat.message.LikeLongMessage
import chat.message.LikeMessage
import chat.message.LongMessage
import chat.message.Message
import coil.compose.AsyncImage
import com.app.swipe.ui.compose.pxToDp
import com.app.swipe.ui.compose.scaledDp
import com.aa.swipe.v3.design.components.banner.General
import com.aa.swipe.v3.design.components.banner.BannerStyle
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryString
import com.aa.swipe.v3.design.components.button.SuperLikeString
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.chatbubble.ChatBubble
import com.aa.swipe.bode.messaging.DordaRiaCard
import com.aa.swipe.v3.design.components.profile.prompt.ProfilePrompt
import com.aa.swipe.v3.design.components.textinput.CharacterLimitInputTransformation
import com.aa.swipe.v3.design.components.textinput.DiscoveryMessageBarStyleHolder
import com.aa.swipe.v3.design.components.textinput.MessageTextInput
import com.aa.swipe.v3.design.components.upsell.SuperLikeModal
import com.aa.swipe.v3.design.components.upsell.galteRexUpsellContent
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import kotlin.math.max
import kotlinx.coroutines.flow.collectLatest
import logging.Logger
import prompts.PromptData

/**
 * Dispatches SuperLikeTapped with the text read at click time, so the action carries whatever is
 * typed when the button is pressed.
 */
fun onSendTextClick(
    dispatcher: ActionDispatcher,
    message: State<String>,
) {
    dispatcher.dispatch(AttentionAction.SuperLikeTapped(message.value))
}

/**
 * Lays out up to two children with TrailingPairMeasurePolicy: first whatever the when below emits,
 * then the sender's chat bubble, which overlaps it from below. If the when emits nothing, the
 * bubble becomes the first child and sits at the top.
 */
@Composable
fun AttentionComponentArea(state: AttentionState) {
    Layout(
        content = {
            when {
                // Branch order sets priority: bio, then photo, then the DordaRia card, then the
                // prompt, then the secondary prompt; only the first true flag renders.
                state.showBio -> {
                    // One scaled 16dp value is used for all four sides of the bio.
                    val padding = scaledDp(16.dp)
                    BioContent(
                        text = state.bioBody,
                        start = padding,
                        top = padding,
                        end = padding,
                        bottom = padding,
                    )
                }

                // A blank URL falls back to a local drawable instead of loading an empty address;
                // non-blank URLs go to the next branch.
                state.showPhoto && state.url.isBlank() ->
                    Image(
                        painter = painterResource(2131231242),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)),
                        contentScale = ContentScale.Crop,
                    )

                // Loaded asynchronously by Coil with the same full-width, 16dp rounded crop as the
                // fallback image.
                state.showPhoto ->
                    AsyncImage(
                        model = state.url,
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)),
                        contentScale = ContentScale.Crop,
                    )

                // The card reuses state.url as its media, and its tap handler does nothing.
                state.showDordaRia ->
                    DordaRiaCard(
                        title = state.dordaRiaCategory,
                        body = state.dordaRiaName,
                        mediaUri = state.url,
                        onTapped = {},
                        modifier = Modifier.fillMaxWidth(),
                    )

                state.showPrompt ->
                    ProfilePrompt(
                        PromptData(state.promptTitle, state.promptBody),
                        Modifier.fillMaxWidth(),
                        onClick = { onFirstPromptDismiss() },
                        onDismiss = { onSecondPromptDismiss() },
                    )

                state.showSecondaryPrompt ->
                    ProfilePrompt(
                        PromptData(state.secondaryPromptQuestion, state.secondaryPromptAnswer),
                        Modifier.fillMaxWidth(),
                        onClick = { onThirdPromptDismiss() },
                        onDismiss = { onFourthPromptDismiss() },
                    )

                else -> Unit
            }
            if (state.senderMessage.isNotBlank()) {
                // Only a non-blank message adds this second child. The super-liked flag picks the
                // Like types and the highlighted flag picks the Long variant, giving four
                // combinations; super-liked and highlighted yields LikeLongMessage.
                if (state.isSenderMessageSuperLiked) {
                    ChatBubble(
                        if (state.senderMessageHighlighted) {
                            LikeLongMessage(state.senderMessage)
                        } else {
                            LikeMessage(state.senderMessage)
                        },
                        Modifier.padding(end = 24.dp),
                        true,
                    )
                } else {
                    ChatBubble(
                        if (state.senderMessageHighlighted) {
                            LongMessage(state.senderMessage)
                        } else {
                            Message(state.senderMessage)
                        },
                        Modifier.padding(end = 24.dp),
                        true,
                    )
                }
            }
        },
        modifier = Modifier.padding(horizontal = 24.dp),
        measurePolicy = TrailingPairMeasurePolicy,
    )
}

fun onFirstPromptDismiss() { }
fun onSecondPromptDismiss() { }
fun onThirdPromptDismiss() { }
fun onFourthPromptDismiss() { }

/**
 * Box stacks the screen content, then the upsell modal, then the sending overlay, so later
 * children draw on top of earlier ones.
 */
@Composable
fun AttentionScreen(
    state: AttentionState,
    dispatcher: ActionDispatcher,
) {
    // Height in pixels of the bottom button area, written by recordLayoutHeight after each size
    // change; it stays 0 until the first layout pass.
    val bottomAreaHeight = remember { mutableIntStateOf(0) }
    // Bottom inset taken by the on-screen keyboard, in dp; 0 while the keyboard is hidden.
    val imeBottomPadding = WindowInsets.ime.asPaddingValues().calculateBottomPadding()
    Logger.debug("AttentionScreen", "imePaddingBottomPadding: $imeBottomPadding}")
    // True when the keyboard is taller than the button area, for example a 300dp keyboard against
    // a 200dp area; this drives the lift and the input's padding.
    val isKeyboardOverlapping = imeBottomPadding > pxToDp(bottomAreaHeight.intValue)
    // The typed text, kept across recreation by rememberSaveable and handed by reference to the
    // buttons and modal so their clicks read the latest value.
    val message = rememberSaveable { emptyTextState() }
    // Tracks whether the limit-reached action was already sent, so onMessageTextChanged dispatches
    // it only once per arrival at zero.
    val showRemainingCharacters = remember { mutableStateOf(false) }
    // Caps input at 2000 characters; onMessageTextChanged computes the remaining count from the
    // same 2000, so both must change together.
    val characterLimit = remember { CharacterLimitInputTransformation(2000) }
    // User scrolling is disabled on the column; only the effect below moves this state.
    val scrollState = rememberScrollState()
    // Keeps the content pinned to the bottom whenever it grows
    LaunchedEffect(scrollState) {
        // Each time the scrollable height changes, scrolls to the new maximum; collectLatest drops
        // an unfinished scroll when a newer maximum arrives.
        snapshotFlow { scrollState.maxValue }.collectLatest {
            scrollToTarget(scrollState, scrollState.maxValue)
        }
    }
    // Runs again whenever focused or the dispatcher changes; FocusHandled is sent only while
    // focused is true.
    LaunchedEffect(state.focused, dispatcher) {
        if (state.focused) {
            dispatcher.dispatch(AttentionAction.FocusHandled)
        }
    }
    // Back is intercepted only while disableBackButton is false; otherwise the default back
    // handling applies.
    BackHandler(!state.disableBackButton) { onEmptyActionClick(dispatcher) }
    Box {
        // Bottom arrangement together with the pinned scroll keeps the content anchored to the
        // bottom edge, below the status bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .verticalScroll(scrollState, enabled = false),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // While loading, nothing is shown, so the bottom area is not measured and
            // bottomAreaHeight keeps its last value. Inside, the offset is bottom area minus
            // keyboard capped at 0: a 200dp area with a 300dp keyboard gives -100dp, and a 100dp
            // keyboard gives 0.
            if (!state.isLoading) {
                // Lifts the content when the keyboard overlaps the bottom area
                Column(
                    modifier = Modifier.offset(
                        y = (pxToDp(bottomAreaHeight.intValue) - imeBottomPadding).coerceAtMost(0.dp),
                    ),
                ) {
                    AppText(
                        state.headerTitle,
                        modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
                        color = DesignTokens.Color.OnBackground.primary,
                        style = TypographyHeadingTokens.title,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    AttentionComponentArea(state)
                    Spacer(modifier = Modifier.height(16.dp))
                    if (state.showTextField) {
                        // Animates the side padding from 24dp down to 0dp while the keyboard
                        // overlaps, so the input spans the full width.
                        val horizontalPadding = animateDpAsState(if (isKeyboardOverlapping) 0.dp else 24.dp)
                        // Remaining-count label; remembered inside this branch, so it resets to
                        // empty when the field leaves and comes back.
                        val remainingCharacters = remember { mutableStateOf("") }
                        Box(
                            modifier = Modifier
                                .padding(start = horizontalPadding.value, end = horizontalPadding.value)
                                .fillMaxWidth(),
                        ) {
                            // Text changes go through onMessageTextChanged, which updates message,
                            // the label and the limit flag together; the input's action goes to
                            // onMessageFieldTapped.
                            DiscoveryMessageBarStyleHolder.MessageTextInput(
                                message.value,
                                state.hintText,
                                stringResource(2131951884),
                                Modifier.fillMaxWidth(),
                                5,
                                characterLimit,
                                isKeyboardOverlapping,
                                remainingCharacters.value,
                                onValueChange = {
                                    onMessageTextChanged(
                                        message,
                                        remainingCharacters,
                                        showRemainingCharacters,
                                        dispatcher,
                                        it,
                                    )
                                },
                                onAction = { onMessageFieldTapped(dispatcher, it) },
                            )
                        }
                    }
                }
                // Only this column's height is recorded, so overlap is judged against the buttons,
                // captions and bottom spacer, not the content above.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged { recordLayoutHeight(bottomAreaHeight, it) },
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // The buttons receive the message state itself rather than its value, so each
                    // click sends the current text.
                    AttentionButtonsArea(state, dispatcher, message)
                    if (state.showSuperLikeCaption) {
                        Spacer(modifier = Modifier.height(16.dp))
                        AppText(
                            stringResource(2131951888),
                            modifier = Modifier.padding(horizontal = 24.dp),
                            color = DesignTokens.Color.OnBackground.primary,
                            style = TypographyBodyTokens.sm,
                        )
                    }
                    // The cancel text has no ripple and dispatches Cancel, the same action the
                    // back press sends.
                    if (state.showCancel) {
                        Spacer(modifier = Modifier.height(32.dp))
                        AppText(
                            stringResource(2131951871),
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                ) {
                                    onDismissClicked(dispatcher)
                                },
                            color = DesignTokens.Color.OnBackground.primary,
                            style = TypographyBodyTokens.mdBold,
                            textAlign = TextAlign.Center,
                        )
                    }
                    if (state.showBanner) {
                        Spacer(modifier = Modifier.height(32.dp))
                        BannerStyle.General(
                            stringResource(2131951890),
                            Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 12.dp),
                            2131231755,
                        )
                    }
                    // Reserves the navigation bar inset plus 76dp below the buttons; this space
                    // counts toward bottomAreaHeight.
                    Spacer(modifier = Modifier.navigationBarsPadding().height(76.dp))
                }
            }
        }
        // A null title or description falls back to a string resource.
        if (state.showPopularUserModal) {
            // Primary confirms a super like and secondary confirms a plain like, both with the
            // typed text; dismiss sends only PopularUserModalDismissed.
            SuperLikeModal.galteRexUpsellContent(
                backgroundColor = DesignTokens.Color.primaryOverlay.color,
                onPrimary = { onUpsellPrimaryClick(dispatcher, message) },
                onSecondary = { onUpsellSecondaryClick(dispatcher, message) },
                onDismiss = { onUpsellDismissClick(dispatcher) },
                title = state.popularUserModalTitle ?: stringResource(2131954097),
                description = state.popularUserModalDescription ?: stringResource(2131954092),
            )
        }
        AnimatedVisibility(
            visible = state.showSendingProgress,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Full-screen overlay shown while sending; useBgAssetForSendingProgress chooses
            // between a cropped drawable and the background token.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .then(
                        if (state.useBgAssetForSendingProgress) {
                            Modifier.paint(painterResource(2131231116), contentScale = ContentScale.Crop)
                        } else {
                            Modifier.tokenBackground(DesignTokens.Color.background)
                        },
                    )
                    // Swallows clicks so they don't reach the content below
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { },
                contentAlignment = Alignment.Center,
            ) {
                // Loads the Lottie composition for the raw resource in animResId;
                // composition.value stays null until loading finishes.
                val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(state.animResId))
                // Plays at 0.6 speed for Int.MAX_VALUE iterations, so it keeps looping while the
                // overlay is visible.
                val progress = animateLottieCompositionAsState(
                    composition.value,
                    speed = 0.6f,
                    iterations = Int.MAX_VALUE,
                )
                // Set to true by the collector once progress passes 0.9; remembered inside the
                // overlay, so it starts false each time the overlay is composed again.
                val animatedCompleted = remember { mutableStateOf(false) }
                // Keyed on the flag: when it flips to true the effect restarts, cancelling the
                // running collection, and progressCompletion returns at once.
                LaunchedEffect(progress, animatedCompleted.value) {
                    progressCompletion(animatedCompleted, progress, dispatcher)
                }
                // Progress is passed as a lambda so it is read at draw time rather than during
                // composition.
                LottieAnimation(composition.value, { progress.value })
            }
        }
    }
}

/**
 * Fresh state holding an empty string, used as the initial value for rememberSaveable.
 */
fun emptyTextState(): MutableState<String> = mutableStateOf("")

/**
 * Stores the new text, then sets the label: empty while more than 10 characters remain, the count
 * once 10 or fewer remain.
 */
fun onMessageTextChanged(
    message: MutableState<String>,
    remainingCharacters: MutableState<String>,
    showRemainingCharacters: MutableState<Boolean>,
    dispatcher: ActionDispatcher,
    it: String,
) {
    message.value = it
    // Remaining count floored at 0: 1995 characters gives 5, and 2005 gives 0.
    val remaining = max(2000 - it.length, 0)
    remainingCharacters.value =
        if (remaining <= 10) {
            // At exactly 0 the limit action is sent only if the flag is not yet set, so further
            // typing at the limit sends nothing more; dropping back above 0 clears the flag.
            if (remaining == 0 && !showRemainingCharacters.value) {
                showRemainingCharacters.value = true
                dispatcher.dispatch(AttentionAction.MessageReachedCharacterLimit)
            } else if (remaining > 0) {
                showRemainingCharacters.value = false
            }
            remaining.toString()
        } else {
            // With more than 10 left, such as 500 left after 1500 characters, the label is empty
            // and the flag is cleared.
            showRemainingCharacters.value = false
            ""
        }
}

/**
 * Dispatches KeyboardClosed whenever the input reports its action.
 */
fun onMessageFieldTapped(dispatcher: ActionDispatcher, focusInfo: String) {
    dispatcher.dispatch(AttentionAction.KeyboardClosed)
}

/**
 * Stores the measured height in pixels; readers convert it with pxToDp before comparing it with dp
 * values.
 */
fun recordLayoutHeight(
    layoutHeight: MutableIntState,
    size: IntSize,
) {
    layoutHeight.intValue = size.height
}

fun onDismissClicked(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(AttentionAction.Cancel)
}

/**
 * Confirms a super like from the upsell modal with the current typed text.
 */
fun onUpsellPrimaryClick(
    dispatcher: ActionDispatcher,
    state: MutableState<String>,
) {
    dispatcher.dispatch(
        AttentionAction.ConfirmedSuperLikeTapped(
            state.value,
        ),
    )
}

/**
 * Confirms a plain like from the upsell modal with the current typed text.
 */
fun onUpsellSecondaryClick(
    dispatcher: ActionDispatcher,
    state: MutableState<String>,
) {
    dispatcher.dispatch(
        AttentionAction.ConfirmedLikeTapped(
            state.value,
        ),
    )
}

fun onUpsellDismissClick(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(
        AttentionAction.PopularUserModalDismissed,
    )
}

fun onEmptyActionClick(dispatcher: ActionDispatcher) {
    // Back press cancels the screen.
    dispatcher.dispatch(AttentionAction.Cancel)
}

/**
 * Shows at most one button layout, chosen in order: the like row, then the match button, then a
 * standalone super like button.
 */
@Composable
fun AttentionButtonsArea(
    state: AttentionState,
    dispatcher: ActionDispatcher,
    message: State<String>,
) {
    // One remembered modifier with 24dp side padding and full width, shared by every branch.
    val modifier = remember { Modifier.padding(horizontal = 24.dp).fillMaxWidth() }
    when {
        state.showLikeButton -> {
            Row(modifier = modifier) {
                // Primary button height in pixels, copied to the super like button so both match;
                // it is 0 until the primary button is first measured.
                val buttonHeight = remember { mutableIntStateOf(0) }
                // In the like row, super like is an icon button with empty text, placed left of
                // the primary button with a 16dp gap.
                if (state.showSuperLikeButton) {
                    ButtonStyles.ButtonVariantStyle.SuperLikeString(
                        modifier = Modifier.height(pxToDp(buttonHeight.intValue)),
                        iconRes = R.drawable.ic_super_like,
                        text = "",
                        enabled = true,
                        onClick = { onPrimaryTextClick(dispatcher, message) },
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }
                // Takes the remaining row width, and its size changes feed buttonHeight.
                ButtonStyles.ButtonVariantStyle.PrimaryString(
                    modifier = Modifier
                        .weight(1f)
                        .onSizeChanged { recordButtonHeight(buttonHeight, it) },
                    text = stringResource(2131951884),
                    enabled = true,
                    onClick = {
                        onSecondaryTextClick(dispatcher, message, state)
                    },
                )
            }
        }

        // The label is a string resource formatted with the user name, and the click dispatches
        // MatchTapped.
        state.showMatchButton -> {
            ButtonStyles.ButtonVariantStyle.PrimaryString(
                modifier = modifier,
                text = stringResource(2131951885, state.userName),
                enabled = true,
                onClick = {
                    onTertiaryTextClick(dispatcher, message)
                },
            )
        }

        // Reached only when neither like nor match is shown; the click sends SuperLikeTapped
        // through onSendTextClick.
        state.showSuperLikeButton -> {
            ButtonStyles.ButtonVariantStyle.SuperLikeString(
                modifier = modifier,
                text = stringResource(2131951889),
                enabled = true,
                onClick = { onSendTextClick(dispatcher, message) },
            )
        }

        else -> Unit
    }
}

/**
 * Sends SuperLikeTapped with the current text, the same action onSendTextClick sends.
 */
fun onPrimaryTextClick(
    dispatcher: ActionDispatcher,
    message: State<String>,
) {
    dispatcher.dispatch(AttentionAction.SuperLikeTapped(message.value))
}

/**
 * Stores the primary button's height in pixels for the super like button to copy.
 */
internal fun recordButtonHeight(
    buttonHeight: MutableIntState,
    size: IntSize,
) {
    buttonHeight.intValue = size.height
}

/**
 * Dispatched from the like row's primary button; the message text is read at click time.
 */
fun onSecondaryTextClick(
    dispatcher: ActionDispatcher,
    message: State<String>,
    state: AttentionState,
) {
    // The user name travels with the message.
    dispatcher.dispatch(
        AttentionAction.LikeTapped(
            message.value,
            state.userName,
        ),
    )
}

/**
 * Dispatches MatchTapped with the text typed when the match button is clicked.
 */
fun onTertiaryTextClick(
    dispatcher: ActionDispatcher,
    message: State<String>,
) {
    dispatcher.dispatch(
        AttentionAction.MatchTapped(
            message.value,
        ),
    )
}
