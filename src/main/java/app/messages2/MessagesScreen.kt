/*
 * Renders the conversation screen from a MessagesViewState and turns each user gesture into a
 * ScreenEvent sent through the dispatcher. The screen keeps only layout and animation state of its
 * own. The header is laid out in the root Box and measures its own bottom edge. The content column
 * is then padded down by that measured value so it starts below the header. Inside the column, a
 * tooltip, the header ad slot, the loading/empty/messages content, the footer ad slot and the
 * input bar stack top to bottom. Their visibility is driven by remembered MutableTransitionStates.
 * On first composition the banner actions receive the conversation id, and leaving the composition
 * clears it again through DisposableHandle.
 */
package app.messages2

import dispatch.ActionDispatcher
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.messages.ui.EmptyState
import app.messages.ui.FooterAdSlot
import app.messages.ui.HeaderAdSlot
import app.messages.ui.MessageInputBar
import app.messages.ui.MessageModerationIntercept
import app.messages.ui.MessagesList
import app.messages.ui.MessagesTooltipSlot
import com.aa.swipe.R
import com.e2p.dal.ColorRoles
import com.e2p.feature.messaging.presentation.messages.MessagesHeader
import com.e2p.feature.messaging.presentation.messages.MessagesScreen
import app.design.AppTheme2
import app.design.toColorValue
import notification.banner.BannerActions

/**
 * Screen entry point for the messages screen.
 */
public @Composable
/**
 * When bannerActions is left null, both the attach call below and DisposableHandle's dispose use
 * safe calls, so banner suppression is skipped entirely.
 */
fun MessagesScreen(
    state: MessagesViewState,
    dispatcher: ActionDispatcher,
    bannerActions: BannerActions? = null,
    modifier: Modifier = Modifier
) {
    // This is the whole screen width from the configuration, not the width granted by the
    // modifier, so the wide-screen check ignores any outer layout.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val isWideScreen = screenWidth > 500.dp
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Horizontal positions of the header buttons a tooltip can point at
    var backAnchorX by remember { mutableStateOf<Float?>(null) }
    var safetyCenterAnchorX by remember { mutableStateOf<Float?>(null) }
    var overflowAnchorX by remember { mutableStateOf<Float?>(null) }
    // Both values are in pixels and start at zero, so on the first frame the content sits at the
    // very top until the header's onGloballyPositioned writes real values and triggers a
    // recomposition.
    var headerTop by remember { mutableStateOf(0f) }
    var headerHeight by remember { mutableStateOf(0) }
    val density = LocalDensity.current
    val headerBottom = headerTop + headerHeight

    // Starting at false makes the tooltip animate in even when it should be visible at once, and
    // it stays hidden until the initial load has completed.
    val tooltipVisibility = remember { MutableTransitionState(false) }
    tooltipVisibility.targetState = state.showTooltipSlot && state.hasInitialLoadCompleted

    // The last non-null values are kept so exit animations still have content to show
    var tooltip by remember { mutableStateOf(state.tooltipSlotViewState) }
    // Only non-null values overwrite the remembered copy, so once set it never returns to null;
    // when the state goes from a tooltip to null, the old tooltip stays on screen while the exit
    // animation runs.
    if (state.tooltipSlotViewState != null) {
        tooltip = state.tooltipSlotViewState
    }
    var headerAdSlot by remember { mutableStateOf(state.headerAdSlotViewState) }
    if (state.headerAdSlotViewState != null) {
        headerAdSlot = state.headerAdSlotViewState
    }
    var footerAdSlot by remember { mutableStateOf(state.footerAdSlotViewState) }
    if (state.footerAdSlotViewState != null) {
        footerAdSlot = state.footerAdSlotViewState
    }

    // The header slot starts hidden so it always animates in, while the footer slot starts at its
    // current value, so a footer already visible on entry appears without an enter animation.
    val headerSlotVisibility = remember { MutableTransitionState(false) }
    headerSlotVisibility.targetState = state.showHeaderAdSlot
    val footerSlotVisibility = remember { MutableTransitionState(state.showFooterAdSlot) }
    footerSlotVisibility.targetState = state.showFooterAdSlot

    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // offset change; it is true once the list cannot scroll further forward.
    val isListAtEnd by remember(listState) { derivedStateOf { !listState.canScrollForward } }

    // Keyed on Unit, this runs once per entry into composition, so only the
    // conversationIdForAdSlots value present at that moment is passed on; the returned handle
    // clears it on disposal.
    DisposableEffect(Unit) {
        bannerActions?.setConversationId(state.conversationIdForAdSlots)
        DisposableHandle(bannerActions)
    }

    // Focus is cleared and the keyboard hidden before dispatching, so the keyboard does not linger
    // while the back event is handled; the header's back button dispatches the same event without
    // these two steps.
    BackHandler {
        focusManager.clearFocus(force = true)
        keyboardController?.hide()
        dispatcher.dispatch(ScreenEvent.BackClicked)
    }

    // This reruns whenever the flag changes but acts only when it turns true, so the keyboard is
    // dismissed before the intercept covers the screen.
    LaunchedEffect(state.showModerationIntercept) {
        if (state.showModerationIntercept) {
            focusManager.clearFocus(force = true)
            keyboardController?.hide()
        }
    }

    // Children are stacked by zIndex rather than by order: the moderation intercept at 5 is above
    // the content column at 4, which is above the header at 3.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme2.colors.colorFor(MessagesScreen.Background).toColorValue())
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(4f)
                .padding(top = with(density) { headerBottom.toDp() })
                .imePadding()
        ) {
            // The enter animation waits 200 ms and then runs for 300 ms, sliding in from a quarter
            // of its own height above; the exit runs 240 ms with no delay.
            AnimatedVisibility(
                visibleState = tooltipVisibility,
                modifier = Modifier.fillMaxWidth(),
                enter = expandVertically(tween(300, 200), expandFrom = Alignment.Top, clip = false) +
                    fadeIn(tween(300, 200)) +
                    slideInVertically(tween(300, 200)) { -it / 4 },
                exit = shrinkVertically(tween(240), shrinkTowards = Alignment.Top, clip = false) +
                    fadeOut(tween(240)) +
                    slideOutVertically(tween(240)) { -it / 4 }
            ) {
                val currentTooltip = tooltip
                if (currentTooltip != null) {
                    // The tooltip state names no header button, so the arrow follows its fraction.
                    MessagesTooltipSlot(
                        currentTooltip,
                        { dispatcher.dispatch(ScreenEvent.TooltipDismissed) }
                    )
                }
            }
            // This slot shares headerSlotVisibility with the overlay further down, so both animate
            // from the same transition.
            HeaderAdSlot(
                headerSlotVisibility,
                headerAdSlot,
                { dispatcher.dispatch(ScreenEvent.HeaderAdSlotClicked) },
                { dispatcher.dispatch(ScreenEvent.HeaderAdSlotClosed) },
                Modifier.fillMaxWidth()
            )
            // weight(1f) gives this area all height left over after the tooltip, header slot and
            // bottom column.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .then(
                        if (isWideScreen) {
                            // This centers the content at a width of at most 600 dp: at 800 dp
                            // each side gets 100 dp, while widths between 500 and 600 dp give a
                            // negative value that is clamped to 0.
                            Modifier.padding(horizontal = ((screenWidth - 600.dp) / 2).coerceAtLeast(0.dp))
                        } else {
                            Modifier
                        }
                    )
                    .pointerInput(Unit) {
                        // Tapping empty content clears focus and hides the keyboard before the
                        // event is dispatched.
                        detectTapGestures(onTap = {
                            focusManager.clearFocus(force = true)
                            keyboardController?.hide()
                            dispatcher.dispatch(ScreenEvent.ContentTapped)
                        })
                    },
                contentAlignment = Alignment.TopCenter
            ) {
                // Switching contentState crossfades the old and new content, fading in over 180 ms
                // and out over 140 ms.
                AnimatedContent(
                    targetState = state.contentState,
                    transitionSpec = { ContentTransform(fadeIn(tween(180)), fadeOut(tween(140))) },
                    label = "messages_content"
                ) { contentState ->
                    when (contentState) {
                        ContentState.Loading -> {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator(
                                    color = AppTheme2.colors.colorFor(ColorRoles.onSurface.default).toColorValue()
                                )
                            }
                        }
                        ContentState.Empty -> {
                            EmptyState(
                                name = state.recipientName,
                                onActionClicked = { dispatcher.dispatch(ScreenEvent.EmptyStateActionClicked) }
                            )
                        }
                        ContentState.Messages -> {
                            // The same listState is passed in here, so isListAtEnd above reflects
                            // this list's scroll position.
                            MessagesList(
                                state.messages,
                                state.listItems,
                                { dispatcher.dispatch(ScreenEvent.MessageClicked(it)) },
                                Modifier.fillMaxSize(),
                                state.messageStatusLabels,
                                state.isLoadingMore,
                                { dispatcher.dispatch(ScreenEvent.LoadOlderMessages) },
                                state.showTypingIndicator,
                                { dispatcher.dispatch(ScreenEvent.ScrollToBottomClicked) },
                                { dispatcher.dispatch(ScreenEvent.NewMessagesBannerClicked) },
                                { dispatcher.dispatch(ScreenEvent.ScrollOffsetChanged(it)) },
                                !state.hasMoreMessages,
                                0,
                                { dispatcher.dispatch(ScreenEvent.MessageLongPressed(it)) },
                                listState
                            )
                        }
                    }
                }
                run {
                    // The fully qualified call selects the AnimatedVisibility overload that is not
                    // tied to the enclosing Column's scope. It is driven by headerSlotVisibility,
                    // so it fades together with the header ad slot.
                    androidx.compose.animation.AnimatedVisibility(
                        visibleState = headerSlotVisibility,
                        modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth(),
                        enter = fadeIn(tween(300, 200)),
                        exit = fadeOut(tween(240)),
                        content = MessagesScreenSingletons.aboveAdLambda
                    )
                }
                // This uses currentState, not targetState, so the overlay appears only after the
                // footer slot has finished entering. It also fades out whenever the list reaches
                // its end.
                androidx.compose.animation.AnimatedVisibility(
                    visible = footerSlotVisibility.currentState && !isListAtEnd,
                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                    enter = fadeIn(tween(300, 200)),
                    exit = fadeOut(tween(240)),
                    content = MessagesScreenSingletons.belowAdLambda
                )
            }
            // The footer ad slot sits directly above the input bar, so both stay pinned to the
            // bottom of the column.
            Column(modifier = Modifier.fillMaxWidth()) {
                FooterAdSlot(
                    footerSlotVisibility,
                    footerAdSlot,
                    { dispatcher.dispatch(ScreenEvent.FooterAdSlotClicked) },
                    { dispatcher.dispatch(ScreenEvent.FooterAdSlotClosed) }
                )
                // navigationBarsPadding keeps the input bar clear of the system navigation bar,
                // and the field grows to MESSAGE_INPUT_MAX_LINES before scrolling.
                MessageInputBar(
                    state.inputText,
                    stringResource(R.string.message_input_placeholder),
                    state.canSend,
                    state.maxMessageLength,
                    MESSAGE_INPUT_MAX_LINES,
                    state.charactersRemaining,
                    { dispatcher.dispatch(ScreenEvent.InputTextChanged(it)) },
                    { dispatcher.dispatch(ScreenEvent.AttachmentClicked) },
                    { dispatcher.dispatch(ScreenEvent.SendClicked) },
                    state.focusInputTrigger,
                    Modifier.navigationBarsPadding()
                )
            }
        }
        // Because onGloballyPositioned follows statusBarsPadding in the chain, the measured top
        // lies below the status bar. The height excludes the status bar, so their sum is the
        // header's bottom edge; for example, 24 px top plus 56 px height pads the content by 80
        // px.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme2.colors.colorFor(MessagesHeader.Background).toColorValue())
                .statusBarsPadding()
                .zIndex(3f)
                .onGloballyPositioned { coordinates ->
                    headerTop = coordinates.positionInRoot().y
                    // Writing these state values recomposes the screen whenever the header moves
                    // or resizes, which keeps the content padding in step with it.
                    headerHeight = coordinates.size.height
                }
        ) {
            // The three width callbacks store each header button's horizontal position into the
            // anchor variables declared at the top.
            app.messages.ui.MessagesHeader(
                state.headerViewState,
                { dispatcher.dispatch(ScreenEvent.BackClicked) },
                { dispatcher.dispatch(ScreenEvent.SafetyCenterClicked) },
                { dispatcher.dispatch(ScreenEvent.OverflowClicked) },
                { dispatcher.dispatch(ScreenEvent.HeaderProfileClicked) },
                onSubtitleTapped = { dispatcher.dispatch(ScreenEvent.TitleClicked) },
                onLeadingWidth = { backAnchorX = it },
                onTrailingWidth = { safetyCenterAnchorX = it },
                onThirdWidth = { overflowAnchorX = it },
                specialInteraction = state.emptyStateSpecialInteractionType,
                showPresence = state.recipientOnlineStatus
            )
        }
        // The intercept's edit, delete and send actions map to the Edited, Dismissed and Confirmed
        // events, and it is drawn above everything else.
        MessageModerationIntercept(
            state.showModerationIntercept,
            R.drawable.ic_moderation_intercept,
            onEditTapped = { dispatcher.dispatch(ScreenEvent.ModerationInterceptEdited) },
            onDeleteTapped = { dispatcher.dispatch(ScreenEvent.ModerationInterceptDismissed) },
            onSendTapped = { dispatcher.dispatch(ScreenEvent.ModerationInterceptConfirmed) },
            modifier = Modifier.zIndex(5f)
        )
    }
}

// Lines the input field grows to before it scrolls.
private const val MESSAGE_INPUT_MAX_LINES = 5
