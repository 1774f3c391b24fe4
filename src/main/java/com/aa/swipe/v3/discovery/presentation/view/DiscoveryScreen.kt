/*
 * Renders the discovery screen from a DiscoveryScreenState and turns user gestures into
 * DiscoveryAction values sent through the ActionDispatcher. DiscoveryScreen holds the local UI
 * state: the expanded profile id, header height, swipe progress and direction, card scale and
 * boost badge count. When the top profile is expanded it shows a pinned header; otherwise it shows
 * the full header with filter bar and banners. DiscoveryContent then picks an expanded
 * ProfileSwiper, a single card or a StackedProfileSwiper. The full header reports its bottom edge
 * upward, which sets the content's top padding, and swipe progress flows back up to hide the
 * bottom action bar. Helper functions close an open super-like tooltip before navigation or swipe
 * actions are dispatched.
 */
package com.aa.swipe.v3.discovery.presentation.view

import dispatch.ActionDispatcher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.app.swipe.ui.compose.intToDp
import com.aa.swipe.v3.design.components.BoostButton
import com.aa.swipe.v3.design.components.FiltersButton
import com.aa.swipe.v3.design.components.RewindButton
import com.aa.swipe.v3.design.components.badge.BadgeTheme
import com.aa.swipe.v3.design.components.badge.CounterBadge
import com.elvodex.design.components.bar.BarTopScope
import com.elvodex.design.components.bar.Contextual
import com.app.swipe.v3.design.components.profile.animations.ProfileAnimation
import com.app.swipe.v3.design.components.profile.animations.areAnimationsEnabled
import com.app.swipe.v3.design.components.profile.swiper.LocalSwipeableDimState
import com.app.swipe.v3.design.components.profile.swiper.ProfileSwiper
import com.app.swipe.v3.design.components.profile.swiper.StackedProfileSwiper
import com.app.swipe.v3.design.components.profile.swiper.SwipeActionBar
import com.app.swipe.v3.design.components.profile.swiper.SwipeDefaults
import com.app.swipe.v3.design.components.profile.animations.SwipeDirection
import com.app.swipe.v3.design.components.profile.swiper.rememberSwipeableDimState
import com.aa.swipe.v3.discovery.presentation.components.DiscountTimer
import com.aa.swipe.v3.discovery.presentation.components.Filter
import com.aa.swipe.v3.discovery.presentation.components.DiscoveryProfileCard
import com.aa.swipe.v3.discovery.presentation.components.DiscoveryTitle
import com.aa.swipe.v3.discovery.presentation.components.DiscoveryVouchBanner
import com.aa.swipe.v3.discovery.presentation.components.HeaderBannerState
import com.aa.swipe.v3.discovery.presentation.components.InfoBanner
import com.aa.swipe.v3.discovery.presentation.components.LearningModeBottomDrawer
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryAction
import com.aa.swipe.v3.ext.dropShadow
import com.aa.swipe.v3.ext.noRippleClickable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import discovery.deck.DiscoveryScreenState
import app.discovery.sections.GenericProfile
import app.filter.model.AdvancedFiltersModel
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.CoroutineScope
import theme.AppTheme
import app.design.tokens.DesignTokens

/**
 * Counts above this show as a capped label on the boost badge: 150 renders as "99+", while 42
 * renders as "42".
 */
private const val MAX_BOOST_BADGE_COUNT = 99
/**
 * Fixed size of the box around the boost button, so the badge offsets below are measured from a
 * known corner.
 */
private val ActionButtonSize = 32.dp
/**
 * Negative, so the badge is lifted above the top edge of the boost button's box.
 */
private val BoostBadgeTopOffset = (-5).dp
/**
 * Shifts the badge right from the box's start edge, so it overlaps the button rather than sitting
 * beside it.
 */
private val BoostBadgeStartOffset = 7.dp
/**
 * Horizontal padding that separates the pinned header's title row from its leading and trailing
 * slots.
 */
private val ToolbarSlotGap = 12.dp
/**
 * Passed to the contextual top bar as the least space kept between its center slot and the side
 * slots.
 */
private val ToolbarCenterMinGap = 2.dp
/**
 * Used only in Dramerenmode: the colour at the very top fades to fully transparent by 32% of the
 * screen height, and stays transparent below that.
 */
private val DramerenBackgroundGradient =
    Brush.verticalGradient(
        0.00f to Color(0xFFBDDDE6),
        0.32f to Color.Transparent,
    )

/**
 * Root composable of the screen. It reads everything from state, keeps only transient UI values
 * locally, and never changes state directly: each user event becomes a dispatched DiscoveryAction.
 */
@Composable
fun DiscoveryScreen(
        modifier: Modifier = Modifier,
        state: DiscoveryScreenState,
        dispatcher: ActionDispatcher
) {
    // Shared by the header, the expanded swiper and the cards, so that opening a profile can
    // scroll that same list back to its first item.
    val listState = rememberLazyListState()
    // Handed down to the profile cards so they can launch coroutines tied to this screen's
    // composition.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Scale handed to the action bar. It is reset to 1 whenever the expanded profile changes.
    var cardScale by remember { mutableFloatStateOf(1f) }
    // Top padding for the content. It is derived from the full header's measured bottom edge, so
    // the cards start below the header.
    var contentPadding by remember { mutableStateOf(PaddingValues()) }
    // Bottom edge of the full header in root pixels. It stays 0 until the header first lays out,
    // and the action bar stays hidden while it is 0.
    var headerHeight by remember { mutableFloatStateOf(0f) }
    // Latest swipe progress reported by a swiper. Any positive value hides the action bar until
    // the swiper reports 0 or less again.
    var headerOffset by remember { mutableFloatStateOf(0f) }
    // Stays null until the swiper reports a direction; until then the action bar gets
    // ProfileAnimation.None instead of state.decisionAnimationSelection
    var swipeDirection by remember { mutableStateOf<SwipeDirection?>(null) }
    // Set once the reveal animation finishes. After that the overlay stays off for the rest of
    // this composition, whatever reveal id the state later carries.
    var superLikeRevealShown by remember { mutableStateOf(false) }
    // Local copy of state.boostCount, refreshed by the effect below. Both headers read this copy.
    var boostBadgeCount by remember { mutableIntStateOf(0) }
    // The top profile is expanded from its card and collapsed again; another top profile shows
    // collapsed
    var expandedProfileId by remember { mutableStateOf<String?>(null) }
    // The stored id counts only while it still matches the top profile. For example, with "p1"
    // expanded, a swipe that makes "p2" the top profile turns expandedProfile into null even
    // though expandedProfileId still holds "p1".
    val expandedProfile = state.topProfile?.takeIf { it.id == expandedProfileId }
    val isProfileExpanded = expandedProfile != null
    // Provided to the swipe components below through LocalSwipeableDimState, so they all share one
    // dim state.
    val dimState = rememberSwipeableDimState()
    // A null filters model or a null filter list yields null, and the == true check turns that
    // into false.
    val hasActiveFilters = state.advancedFilters?.filters?.any { it.isActive } == true
    // The banner needs all three conditions: the state flag, a non-empty deck and no error. An
    // empty deck or any error hides it even when the flag is set.
    val showEncouragementBanner =
            state.showEncouragementBanner && state.profileDeck.isNotEmpty() && state.error == null

    // Keyed on Unit, so it runs once each time this screen enters composition.
    LaunchedEffect(Unit) { ValvoLixCheckEffect(context) }

    // Only an unknown (null) permission state asks for a check; a known true or false sends nothing
    LaunchedEffect(Unit) {
        // The state is read only when the screen first enters composition, because this effect is
        // keyed on Unit.
        if (state.isLocationPermissionDenied == null) {
            dispatcher.dispatch(DiscoveryAction.VerifyLocationPermission(context))
        }
    }

    // Dispatches ViewResumed on every lifecycle resume, including the first one. On pause or
    // dispose it does nothing.
    LifecycleResumeEffect(Unit) {
        dispatcher.dispatch(DiscoveryAction.ViewResumed)
        onPauseOrDispose {}
    }

    // Runs when the expanded id changes and also on first composition, when it is null. Opening a
    // profile scrolls the shared list to the top, and both opening and closing reset the card
    // scale to 1.
    LaunchedEffect(expandedProfile?.id) {
        if (isProfileExpanded) {
            listState.scrollToItem(0)
        }
        cardScale = 1f
    }

    // The drawer is composed only while the state carries a drawer model. Dismissal forwards the
    // method the drawer reports.
    state.learningModeDrawerModel?.let { drawer ->
        LearningModeBottomDrawer(
                model = drawer,
                onDismiss = { method ->
                    dispatcher.dispatch(DiscoveryAction.LearningModeDrawerDismissed(method))
                },
                onCtaClick = { dispatcher.dispatch(DiscoveryAction.LearningModeDrawerCTATapped) }
        )
    }

    val isTooltipVisible = state.showSuperLikeTooltip
    // Tapping anywhere on an expanded profile dismisses the visible tooltip
    val dismissTooltipModifier =
            remember(dispatcher, isTooltipVisible, isProfileExpanded) {
                if (isProfileExpanded && isTooltipVisible) {
                    Modifier.noRippleClickable {
                        dispatcher.dispatch(DiscoveryAction.SuperLikeTooltipDismissed)
                    }
                } else {
                    Modifier
                }
            }

    // Everything inside sees dimState through the composition local, including swipers created
    // deep in DiscoveryContent.
    CompositionLocalProvider(LocalSwipeableDimState provides dimState) {
        val density = LocalDensity.current
        // Keyed on the count, so the local copy updates only when state.boostCount actually
        // changes.
        LaunchedEffect(state.boostCount) { boostBadgeCount = state.boostCount }

        // A Box is used so the action bar and the reveal overlay can be layered over the column of
        // header and content.
        Box(
                modifier =
                        modifier
                                .fillMaxSize()
                                .then(
                                        if (state.isDramerenModeActive) {
                                            // Dramerenmode paints the gradient behind the whole
                                            // screen. The action bar then skips its own gradient.
                                            Modifier.background(DramerenBackgroundGradient)
                                        } else {
                                            Modifier
                                        }
                                )
                                .then(dismissTooltipModifier)
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                // The pinned header has no bottom-edge callback, so headerHeight and
                // contentPadding keep the last values set by the full header while a profile is
                // expanded.
                if (isProfileExpanded) {
                    DiscoveryPinnedHeader(
                            title = state.topProfileId,
                            hideDiscountTimer = state.isDiscountTimerHidden,
                            discountTimeRemaining = state.discountTimerEndMilli,
                            hasActiveFilters = hasActiveFilters,
                            showTitleBadge = false,
                            isDramerenMode = state.isDramerenModeActive,
                            boostCount = boostBadgeCount,
                            onFiltersClick = {
                                dismissTooltipAndRun(state, dispatcher) {
                                    dispatcher.dispatch(DiscoveryAction.NavigateToPreferences)
                                }
                            },
                            onTimerEnd = { dispatcher.dispatch(DiscoveryAction.DiscountTimerFinished) }
                    )
                } else {
                    // The full header reports its bottom edge in pixels. For example, a bottom of
                    // 240 px at density 3 gives a content top padding of 80 dp and makes
                    // headerHeight positive, which lets the action bar show.
                    DiscoveryExpandedHeader(
                            dispatcher = dispatcher,
                            advancedFilters = state.advancedFilters,
                            hasActiveFilters = hasActiveFilters,
                            boostCount = boostBadgeCount,
                            isTitleVisible = true,
                            isDramerenMode = state.isDramerenModeActive,
                            onHeaderBottomChange = { bottom ->
                                headerHeight = bottom
                                contentPadding = PaddingValues(top = with(density) { bottom.toDp() })
                            },
                            onFiltersClick = {
                                dismissTooltipAndRun(state, dispatcher) {
                                    dispatcher.dispatch(DiscoveryAction.NavigateToPreferences)
                                }
                            },
                            showEncouragementBanner = showEncouragementBanner,
                            discountTimeRemaining = state.discountTimerEndMilli,
                            onDiscountTimerEnd = {
                                dispatcher.dispatch(DiscoveryAction.DiscountTimerFinished)
                            },
                            onDiscountTimerClick = {
                                dispatcher.dispatch(DiscoveryAction.DiscountTimerTapped)
                            }
                    )
                }

                // Receives the header-derived padding and the shared list state, and reports
                // opening, closing, swipe progress and swipe direction back up to this screen's
                // local state.
                DiscoveryContent(
                        state = state,
                        dispatcher = dispatcher,
                        padding = contentPadding,
                        listState = listState,
                        coroutineScope = coroutineScope,
                        expandedProfile = expandedProfile,
                        onProfileOpen = { expandedProfileId = state.topProfile?.id },
                        onProfileClose = { expandedProfileId = null },
                        isTooltipVisible = isTooltipVisible,
                        onDismissTooltip = { dispatcher.dispatch(DiscoveryAction.SuperLikeTooltipDismissed) },
                        onReport = { id -> dispatcher.dispatch(DiscoveryAction.OnReportClicked(state.profileDeck.firstOrNull { it.id == id } as? GenericProfile)) },
                        onSwipeProgress = { headerOffset = it },
                        onSwipeDirection = { swipeDirection = it }
                )
            }

            // Drawn last inside the Box, so it sits over the content at the bottom. It stays
            // hidden mid-swipe or before the header is measured. It plays the selected decision
            // animation only after a swipe direction has been reported.
            DiscoveryActionBar(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    isRewindEnabled = state.isRewindAvailable,
                    onRewind = { dispatcher.dispatch(DiscoveryAction.Rewind) },
                    isHidden = headerOffset > 0f || headerHeight <= 0f,
                    isDramerenMode = state.isDramerenModeActive,
                    scale = cardScale,
                    animation =
                            if (swipeDirection != null) state.decisionAnimationSelection
                            else ProfileAnimation.None
            )

            // Shown only while the state names a profile to reveal and the local flag is still
            // false.
            state.superLikeRevealProfileId
                    ?.takeUnless { superLikeRevealShown }
                    ?.let { profileId ->
                        SuperLikeRevealOverlay(
                                profileId = profileId,
                                onFinished = { superLikeRevealShown = true }
                        )
                    }
        }
    }
}

/**
 * Plays a Lottie animation once, inside a full-window dialog that back presses and outside taps
 * cannot dismiss. It calls onFinished when progress reaches 1.
 */
@Composable
private fun SuperLikeRevealOverlay(profileId: String, onFinished: () -> Unit) {
    // The composition loads asynchronously from a raw resource. Until it has loaded, nothing is
    // drawn.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(2131886617))
    // With iterations = 1, progress moves from 0 to 1 a single time, and restartOnPlay starts it
    // from 0 whenever playback begins again.
    val progress by
            animateLottieCompositionAsState(composition, restartOnPlay = true, iterations = 1)

    // Keyed on progress, so completion is checked on every frame update. onFinished fires once
    // progress equals exactly 1f.
    LaunchedEffect(profileId, progress) {
        if (progress == 1f) {
            onFinished()
        }
    }

    // The empty dismiss handler and the disabled dismiss options mean only onFinished ends the
    // overlay. usePlatformDefaultWidth = false together with decorFitsSystemWindows = false lets
    // the animation cover the whole window.
    Dialog(
            onDismissRequest = {},
            properties =
                    DialogProperties(
                            dismissOnBackPress = false,
                            dismissOnClickOutside = false,
                            usePlatformDefaultWidth = false,
                            decorFitsSystemWindows = false
                    )
    ) {
        LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Info banner with the theme's banner surface, a 1 dp outline border and an 8 dp drop shadow
 * shaped to 20 dp rounded corners. Dismissal is forwarded unchanged.
 */
@Composable
fun DiscoveryEncouragementBanner(modifier: Modifier = Modifier, onDismiss: () -> Unit) {
    InfoBanner(
            title = stringResource(2131952432),
            message = stringResource(2131952431),
            backgroundColor = AppTheme.Colors.surfaceBanner,
            border = BorderStroke(1.dp, AppTheme.Colors.Content.outline.color),
            modifier =
                    modifier.dropShadow(
                            8.dp,
                            RoundedCornerShape(20.dp),
                            spotColor = DesignTokens.DropShadow.blockProfile.color.color
                    ),
            iconRes = 2131231513,
            onDismiss = onDismiss
    )
}

/**
 * Trailing toolbar actions: an optional filters button and an optional boost button with a count
 * badge. Both headers use it.
 */
@Composable
private fun DiscoveryHeaderActionButtons(
        onFiltersClick: () -> Unit,
        isFilterActive: Boolean,
        modifier: Modifier = Modifier,
        isBoosting: Boolean = false,
        boostCount: Int = 0,
        boostStartTime: Long = 0L,
        boostEndTime: Long = 0L,
        showBoost: Boolean = false,
        showBoostBadge: Boolean = false,
        hideFilters: Boolean = false,
        showBoostProgress: Boolean = true,
        onBoostClick: () -> Unit = {}
) {
    // Remembered once and given to the badge's clickable, so the badge reacts to taps without any
    // visual indication.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Bottom
    ) {
        if (!hideFilters) {
            FiltersButton(onClick = onFiltersClick, hasActiveFilters = isFilterActive)
        }
        if (showBoost) {
            // The badge needs both the flag and a positive count. A count of 0 or less hides it
            // even when showBoostBadge is true.
            val showBadge = showBoostBadge && boostCount > 0
            // The fixed-size box gives the badge a stable top-start corner to offset from,
            // whatever size the boost button draws at.
            Box(modifier = Modifier.size(ActionButtonSize), contentAlignment = Alignment.Center) {
                // The clock is read during composition, so remainingTime is a snapshot taken at
                // each recomposition. For example, an end time 60 000 ms after now gives 60 000.
                // The duration is simply end minus start.
                BoostButton(
                        onClick = onBoostClick,
                        boostActive = isBoosting,
                        remainingTime = boostEndTime - System.currentTimeMillis(),
                        duration = boostEndTime - boostStartTime,
                        showRing = showBoostProgress
                )
                if (showBadge) {
                    // Above the cap the label becomes "99+", otherwise the plain count.
                    CounterBadge(
                            BadgeTheme.BadgeColors,
                            if (boostCount > MAX_BOOST_BADGE_COUNT) "$MAX_BOOST_BADGE_COUNT+"
                            else boostCount.toString(),
                            Modifier.align(Alignment.TopStart)
                                    .wrapContentSize(Alignment.TopStart, unbounded = true)
                                    .offset(BoostBadgeStartOffset, BoostBadgeTopOffset)
                                    .clickable(
                                            interactionSource = interactionSource,
                                            indication = null,
                                            onClick = onBoostClick
                                    )
                    )
                }
            }
        }
    }
}

/**
 * Full header column: a contextual toolbar with the timer, title and actions, then the filter bar,
 * then the encouragement and vouch banners fading in and out. Its toolbar reports its bottom edge
 * upward on every layout.
 */
@Composable
private fun DiscoveryExpandedHeader(
        dispatcher: ActionDispatcher,
        modifier: Modifier = Modifier,
        advancedFilters: AdvancedFiltersModel?,
        hasActiveFilters: Boolean,
        isBoosting: Boolean = false,
        boostCount: Int = 0,
        boostStartTime: Long = 0L,
        boostEndTime: Long = 0L,
        showBoost: Boolean = false,
        showBoostBadge: Boolean = false,
        isTitleVisible: Boolean,
        isDramerenMode: Boolean,
        onHeaderBottomChange: (Float) -> Unit = {},
        onFiltersClick: () -> Unit,
        hideFilterButton: Boolean = false,
        showDiscountTimer: Boolean = false,
        isFilterBarLoading: Boolean = false,
        showFilterBar: Boolean = true,
        showFilterState: Boolean = true,
        isSearchMode: Boolean = false,
        bannerState: HeaderBannerState? = null,
        showVouchBanner: Boolean = false,
        showEncouragementBanner: Boolean = false,
        discountTimeRemaining: Long,
        onVouchBannerDismiss: () -> Unit = {},
        onEncouragementDismiss: () -> Unit = {},
        onDiscountTimerEnd: () -> Unit,
        onDiscountTimerClick: () -> Unit
) {
    Column(
            modifier = modifier.fillMaxWidth().padding(bottom = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Zero insets, so the toolbar adds no system-bar padding of its own.
        BarTopScope.Contextual(
                insets = WindowInsets(0, 0, 0, 0),
                modifier =
                        Modifier.fillMaxWidth().onGloballyPositioned {
                            onHeaderBottomChange(it.boundsInRoot().bottom)
                        },
                minCenterGap = ToolbarCenterMinGap,
                start = {
                    if (showFilterBar && showDiscountTimer && !isSearchMode) {
                        DiscountTimer(
                                endAtTimer = discountTimeRemaining,
                                onTap = onDiscountTimerClick,
                                onFinish = onDiscountTimerEnd
                        )
                    }
                },
                center = {
                    if (isTitleVisible) {
                        // Tapping the title dispatches the Dramerenmode dropdown action, not a
                        // navigation.
                        DiscoveryTitle(
                                isDramerenMode = isDramerenMode,
                                onClick = { dispatcher.dispatch(DiscoveryAction.DramerenModeDropdownTapped) }
                        )
                    }
                },
                end = {
                    DiscoveryHeaderActionButtons(
                            onFiltersClick = onFiltersClick,
                            isFilterActive = hasActiveFilters,
                            isBoosting = isBoosting,
                            boostCount = boostCount,
                            boostStartTime = boostStartTime,
                            boostEndTime = boostEndTime,
                            showBoost = showBoost,
                            showBoostBadge = showBoostBadge,
                            hideFilters = hideFilterButton,
                            onBoostClick = { dispatcher.dispatch(DiscoveryAction.BoostIconTapped) }
                    )
                }
        )

        // Search mode hides the whole filter bar, whatever showFilterBar says.
        if (showFilterBar && !isSearchMode) {
            // With showFilterState false, the bar is still drawn but receives null filters.
            val visibleFilters = if (showFilterState) advancedFilters else null
            val filterBarModifier =
                    Modifier.fillMaxWidth()
                            .padding(start = 8.dp)
                            .then(
                                    when (bannerState) {
                                        null -> Modifier.padding(top = 4.dp)
                                        HeaderBannerState.Default -> Modifier.padding(top = 16.dp)
                                        else -> Modifier
                                    }
                            )
            Filter(
                    advancedFilters = visibleFilters,
                    onFilterClick = { dispatcher.dispatch(DiscoveryAction.AdvancedFilterClicked(it)) },
                    onPreferencesClick = { dispatcher.dispatch(DiscoveryAction.NavigateToPreferences) },
                    modifier = filterBarModifier,
            )
        }

        // Both banners sit below the filter bar and fade in and out as their flags change, keeping
        // 16 dp side and 8 dp vertical padding.
        AnimatedVisibility(
                visible = showEncouragementBanner,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                enter = fadeIn(),
                exit = fadeOut()
        ) {
            DiscoveryEncouragementBanner(modifier = modifier, onDismiss = onEncouragementDismiss)
        }
        AnimatedVisibility(
                visible = showVouchBanner,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                enter = fadeIn(),
                exit = fadeOut()
        ) {
            DiscoveryVouchBanner(modifier = modifier, onDismiss = onVouchBannerDismiss)
        }
    }
}

/**
 * Compact header used while a profile is expanded. It shows a mode-specific background image, an
 * optional discount timer, a single-line title and the action buttons, with the title kept centred
 * between equal-width side slots.
 */
@Composable
private fun DiscoveryPinnedHeader(
        title: String,
        hideDiscountTimer: Boolean,
        discountTimeRemaining: Long,
        hasActiveFilters: Boolean,
        showTitleBadge: Boolean,
        isDramerenMode: Boolean,
        isBoosting: Boolean = false,
        boostCount: Int = 0,
        boostStartTime: Long = 0L,
        boostEndTime: Long = 0L,
        showBoost: Boolean = false,
        showBoostBadge: Boolean = false,
        onFiltersClick: () -> Unit,
        onTimerEnd: () -> Unit,
        onBoostClick: () -> Unit = {}
) {
    Box(
            modifier =
                    Modifier.fillMaxWidth()
                            .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    enabled = false,
                                    onClick = {}
                            )
    ) {
        // The background image is chosen by mode and cropped to fill the header's full size behind
        // the row.
        if (isDramerenMode) {
            Image(
                    painter = painterResource(2131231996),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop
            )
        } else {
            Image(
                    painter = painterResource(2131232000),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop
            )
        }

        // Width of the trailing actions, mirrored on the leading slot to keep the title centered
        var actionsWidth by remember { mutableStateOf(0.dp) }
        val density = LocalDensity.current

        Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading slot is at least as wide as the measured actions. For example, actions
            // of 80 dp keep this slot 80 dp wide even when the timer is hidden, so the title stays
            // centred.
            Box(
                    modifier = Modifier.widthIn(min = actionsWidth),
                    contentAlignment = Alignment.CenterStart
            ) {
                // The pinned timer ignores taps. Only its finish is forwarded.
                if (!hideDiscountTimer) {
                    DiscountTimer(
                            endAtTimer = discountTimeRemaining,
                            onTap = {},
                            onFinish = onTimerEnd
                    )
                }
            }

            // Takes all space left between the two slots. The title's weight uses fill = false, so
            // long text shrinks and ends in an ellipsis while the badge keeps its 18 dp.
            Row(
                    modifier = Modifier.weight(1f).padding(horizontal = ToolbarSlotGap),
                    horizontalArrangement =
                            Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                        text = title,
                        color = AppTheme.Colors.Content.primary.color,
                        fontWeight = FontWeight.Bold,
                        fontSize = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f, fill = false),
                        maxLines = 1
                )
                if (showTitleBadge) {
                    Image(
                            painter = painterResource(2131231372),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp)
                    )
                }
            }

            // The actions' pixel width is converted to dp on each size change and mirrored onto
            // the leading slot. The boost progress ring is always off here.
            DiscoveryHeaderActionButtons(
                    onFiltersClick = onFiltersClick,
                    isFilterActive = hasActiveFilters,
                    modifier =
                            Modifier.onSizeChanged { actionsWidth = it.width.intToDp(density) }
                                    .wrapContentSize(Alignment.CenterEnd, unbounded = true),
                    isBoosting = isBoosting,
                    boostCount = boostCount,
                    boostStartTime = boostStartTime,
                    boostEndTime = boostEndTime,
                    showBoost = showBoost,
                    showBoostBadge = showBoostBadge,
                    hideFilters = false,
                    showBoostProgress = false,
                    onBoostClick = onBoostClick
            )
        }
    }
}

/**
 * Chooses how profiles are presented. An expanded profile gets a ProfileSwiper; otherwise the
 * deck's first profile is shown as one card, or the visible stack in a StackedProfileSwiper when
 * compact or stacked mode has profiles to show.
 */
@Composable
private fun DiscoveryContent(
        state: DiscoveryScreenState,
        dispatcher: ActionDispatcher,
        padding: PaddingValues,
        listState: LazyListState,
        coroutineScope: CoroutineScope,
        expandedProfile: GenericProfile?,
        onProfileOpen: () -> Unit,
        onProfileClose: () -> Unit,
        isTooltipVisible: Boolean = false,
        onDismissTooltip: () -> Unit = {},
        onRewind: () -> Unit = {},
        onReport: (String) -> Unit = {},
        isActionBarHidden: Boolean = false,
        onSwipeProgress: (Float) -> Unit = {},
        onSwipeDirection: (SwipeDirection) -> Unit = {}
) {
    // Takes priority over the other branches. While a profile is expanded, the compact and stacked
    // flags do not matter.
    if (expandedProfile != null) {
        val profile = expandedProfile
        // Uses the same listState as the card inside it, so the scroll reset done by
        // DiscoveryScreen applies to the expanded card.
        ProfileSwiper(
                profileId = profile.id,
                animation = state.decisionAnimationSelection,
                animationState = state.animationState,
                listState = listState,
                onOpen = onProfileOpen,
                onClose = onProfileClose,
                onSwipeDirection = onSwipeDirection,
                onSwipeProgress = onSwipeProgress
        ) {
            DiscoveryProfileCard(
                    profile = profile,
                    state = state,
                    dispatcher = dispatcher,
                    contentPadding = padding,
                    listState = listState,
                    coroutineScope = coroutineScope,
                    isTooltipVisible = isTooltipVisible,
                    onRewind = onRewind,
                    onReport = onReport
            )
        }
    } else if ((!state.isCompactMode && !state.isStackedMode) || state.visibleStack.isEmpty()) {
        val profile = state.profileDeck.firstOrNull()
        if (profile != null) {
            // With animations off the card is not keyed, so its slot is reused across profiles and
            // any state remembered inside it carries over to the next profile.
            val reduceMotion = !areAnimationsEnabled()
            val card: @Composable () -> Unit = {
                DiscoveryProfileCard(
                        profile = profile,
                        state = state,
                        dispatcher = dispatcher,
                        contentPadding = padding,
                        listState = listState,
                        coroutineScope = coroutineScope,
                        isTooltipVisible = isTooltipVisible,
                        onDismissTooltip = onDismissTooltip,
                        onRewind = onRewind,
                        onReport = onReport,
                        onOpen = onProfileOpen,
                        onClose = onProfileClose,
                        isActionBarHidden = isActionBarHidden
                )
            }
            if (reduceMotion) {
                card()
            } else {
                // Keyed by profile so each new card gets its own enter animation
                key(profile.id) { card() }
            }
        }
    } else {
        // The top of the stack is its last element. For example, with a visible stack of A, B, C,
        // a pass dispatches OnSwipeLeft(C). The three callbacks below capture this profile at
        // composition time.
        val topProfile = state.visibleStack.last()
        StackedProfileSwiper(
                profileIds = state.visibleStackProfileIds,
                isLoading = state.isLoading,
                animationState = state.animationState,
                animation = state.decisionAnimationSelection,
                canSwipe = state.isSwipeEnabled,
                horizontalPadding =
                        if (state.isCompactMode) 16.dp else SwipeDefaults.cardHorizontalPadding,
                isCompact = state.isCompactMode,
                topPadding =
                        SwipeDefaults.compactCardTopPadding.takeIf { state.isCompactMode }
                                ?: SwipeDefaults.cardTopPadding,
                bottomPadding =
                        SwipeDefaults.compactCardBottomPadding.takeIf { state.isCompactMode }
                                ?: SwipeDefaults.cardBottomPadding,
                likedProfileIds = state.likedProfileIds,
                onPass = {
                    runAfterTooltipDismiss(isTooltipVisible, onDismissTooltip) {
                        dispatcher.dispatch(DiscoveryAction.OnSwipeLeft(topProfile))
                    }
                },
                onLike = {
                    runAfterTooltipDismiss(isTooltipVisible, onDismissTooltip) {
                        dispatcher.dispatch(DiscoveryAction.OnSwipeRight(topProfile))
                    }
                },
                onSuperLike = {
                    runAfterTooltipDismiss(isTooltipVisible, onDismissTooltip) {
                        dispatcher.dispatch(DiscoveryAction.SuperLikeProfile(topProfile))
                    }
                },
                onProfileOpen = onProfileOpen,
                onProfileClose = onProfileClose,
                onSwipeProgress = onSwipeProgress
        ) { profileId, _, _, _ ->
            val profile = state.visibleStack.first { it.id == profileId }
            DiscoveryProfileCard(
                    profile = profile,
                    state = state,
                    dispatcher = dispatcher,
                    contentPadding = padding,
                    coroutineScope = coroutineScope,
                    isTooltipVisible = isTooltipVisible,
                    onDismissTooltip = onDismissTooltip,
                    onRewind = onRewind,
                    onReport = onReport
            )
        }
    }
}

// Closes the tooltip first when it is showing, then runs the action
private fun runAfterTooltipDismiss(
        isTooltipVisible: Boolean,
        onDismissTooltip: () -> Unit,
        action: () -> Unit
) {
    // The dismissal is requested before the action, so the tooltip close is dispatched ahead of
    // the swipe action.
    if (isTooltipVisible) {
        onDismissTooltip()
    }
    // Runs whether or not the tooltip was showing.
    action()
}

/**
 * Bottom bar holding the swipe action bar with a rewind button. It stays empty while hidden and
 * plays only the decision animations listed below.
 */
@Composable
private fun DiscoveryActionBar(
        modifier: Modifier = Modifier,
        isRewindEnabled: Boolean = false,
        onRewind: () -> Unit,
        isHidden: Boolean = false,
        isDramerenMode: Boolean = false,
        scale: Float = 1f,
        animation: ProfileAnimation = ProfileAnimation.None
) {
    // Outside drameren mode a black-to-transparent gradient sits behind the bar; drameren mode
    // relies on the screen gradient instead
    val background =
            if (isDramerenMode) {
                Modifier
            } else {
                Modifier.background(Brush.verticalGradient(listOf(Color.Black, Color.Transparent)))
            }
    // The gradient is applied to the full-width box, behind the row that holds the bar.
    Box(modifier = modifier.fillMaxWidth().then(background)) {
        Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
        ) {
            // When hidden, SwipeActionBar leaves composition, so any state it remembers starts
            // over when it returns.
            if (!isHidden) {
                // Remembered once, as the fixed set of animations the bar is allowed to play. Any
                // other animation passed in is outside this set.
                val animations = remember {
                    persistentSetOf(
                            ProfileAnimation.None,
                            ProfileAnimation.SwipeLike,
                            ProfileAnimation.Like,
                            ProfileAnimation.SuperLike
                    )
                }
                // Scale and animation come from DiscoveryScreen. The rewind button is the bar's
                // only content.
                SwipeActionBar(scale = scale, animation = animation, enabledAnimations = animations) {
                    RewindButton(enabled = isRewindEnabled, onClick = onRewind)
                }
            }
        }
    }
}

// Dispatches the tooltip dismissal when the tooltip is showing, then runs the action
private fun dismissTooltipAndRun(
        state: DiscoveryScreenState,
        dispatcher: ActionDispatcher,
        action: () -> Unit
) {
    // Reads the flag from the state captured when the click lambda was built, not from a
    // separately passed visibility value.
    if (state.showSuperLikeTooltip) {
        dispatcher.dispatch(DiscoveryAction.SuperLikeTooltipDismissed)
    }
    action()
}
