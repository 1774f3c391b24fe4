/*
 * Renders a profile viewer in Compose. ProfileScreen turns each user gesture into a
 * ProfileScreenAction sent to the dispatcher, owns the list scroll state and overlays a
 * full-screen photo gallery. ProfileScreenContent lays out the top bar, the profile list, the
 * bottom action bars and an interest bottom sheet, all from the same ProfileScreenState. Only the
 * first profile in profileDeck is shown. When its userId changes, the list scrolls back to the
 * top, a viewed metric is sent and, with animations off, the list is rebuilt. The action bar is
 * picked by sourceOrigin, and its buttons are disabled while any decision animation other than
 * None is selected.
 */
package com.aa.swipe.v3.profile.presentation.view

import components.AppText
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleStartEffect
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.common.ui.util.rememberBottomBarScrollConnection
import com.aa.swipe.v3.design.components.fab.FabStyles
import com.aa.swipe.v3.design.components.fab.Like
import com.aa.swipe.v3.design.components.fab.Pass
import com.elvodex.v3.design.components.sheet.DordaRiaInterestSheet
import com.elvodex.v3.design.components.sheet.ProfileSheets
import com.aa.swipe.v3.design.components.profile.photo.PhotoGallery
import com.app.swipe.v3.design.components.profile.animations.ProfileAnimation
import com.app.swipe.v3.design.components.profile.animations.areAnimationsEnabled
import com.aa.swipe.v3.profile.presentation.viewmodel.ProfileScreenAction
import app.profile.screen.ProfileScreenState
import app.discovery.sections.GenericFutureVisionItem
import app.discovery.sections.GenericPhotoItem
import app.discovery.sections.GenericProfile
import app.discovery.sections.ProfilePhotoSource
import app.discovery.sections.GenericTextPromptItem
import app.discovery.sections.InterestData
import com.aa.swipe.rate_card.SourceOrigin
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyHeadingTokens
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

/**
 * A Compose implementation of the Profile Screen.
 * Handles the display of profile details, the photo gallery and the action buttons,
 * and turns user interactions into [ProfileScreenAction]s for the [dispatcher].
 */
@Composable
fun ProfileScreen(
    state: State<ProfileScreenState>,
    dispatcher: (ProfileScreenAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // currentUser may be null. The callbacks below capture the value from this composition and
    // pass it on as is, so actions such as OnPass or LikePhoto can receive null.
    val currentUser = state.value.currentUser
    val onCloseClicked: () -> Unit = { dispatcher(ProfileScreenAction.OnCloseClicked) }
    // Back presses are consumed here and dispatched as OnCloseClicked, the same action the close
    // button sends.
    BackHandler { onCloseClicked() }
    val onAllClicked: () -> Unit = { dispatcher(ProfileScreenAction.OnAllClicked) }
    val onRewindClicked: () -> Unit = { dispatcher(ProfileScreenAction.OnRewindClicked) }
    val onYesClicked: () -> Unit = { dispatcher(ProfileScreenAction.OnYesClicked) }
    // Pass carries the profile being shown, while Yes dispatches OnYesClicked with no profile
    // attached.
    val onNoClicked: () -> Unit = { dispatcher(ProfileScreenAction.OnPass(currentUser)) }
    val onTrackingProfileViewed: () -> Unit = { dispatcher(ProfileScreenAction.TrackProfileViewedMetric) }
    // Each like callback pairs the tapped item with currentUser, so child composables only need to
    // report which item was liked.
    val onPhotoLike: (ProfilePhotoSource) -> Unit = { item ->
        dispatcher(ProfileScreenAction.LikePhoto(currentUser, item))
    }
    val onPromptLike: (ProfilePhotoSource) -> Unit = { item ->
        dispatcher(ProfileScreenAction.LikePrompt(currentUser, item))
    }
    val onFutureVisionLike: (ProfilePhotoSource) -> Unit = { item ->
        dispatcher(ProfileScreenAction.LikeFutureVision(currentUser, item))
    }
    val onGenericInteractionContext: (ProfilePhotoSource) -> Unit = { item ->
        dispatcher(ProfileScreenAction.GenericInteractionContextTapped(currentUser, item))
    }
    val onDordaRiaInterestLike: (ProfilePhotoSource, InterestData) -> Unit = { item, interest ->
        dispatcher(ProfileScreenAction.LikeDordaRiaInterest(currentUser, item, interest))
    }
    // A super like is routed to the like action matching the item's type.
    val onSuperLike: (ProfilePhotoSource, InterestData?) -> Unit = { item, interest ->
        when (item) {
            is GenericPhotoItem -> dispatcher(ProfileScreenAction.LikePhoto(currentUser, item))
            is GenericTextPromptItem -> dispatcher(ProfileScreenAction.LikePrompt(currentUser, item))
            is GenericFutureVisionItem -> dispatcher(ProfileScreenAction.LikeFutureVision(currentUser, item))
            else -> if (interest != null) {
                // Any other item kind is liked only as an interest, and only when an interest was
                // supplied. With a null interest, nothing is dispatched.
                dispatcher(ProfileScreenAction.LikeDordaRiaInterest(currentUser, item, interest))
            }
        }
    }
    // The animation callbacks are handed down to ProfileCardList, and only the pass completion
    // includes the current profile.
    val onPassAnimationFinished: () -> Unit = { dispatcher(ProfileScreenAction.OnPassAnimationFinished(currentUser)) }
    val onRewindAnimationFinished: () -> Unit = { dispatcher(ProfileScreenAction.OnRewindAnimationFinished) }
    val onCompleteAnimationSequence: () -> Unit = { dispatcher(ProfileScreenAction.OnCompleteAnimationSequence) }
    // Block and report send both the profile and the specific item the gesture came from.
    val onBlockClicked: (ProfilePhotoSource) -> Unit = { item ->
        dispatcher(ProfileScreenAction.OnBlockClicked(currentUser, item))
    }
    val onReportClicked: (ProfilePhotoSource) -> Unit = { item ->
        dispatcher(ProfileScreenAction.OnReportClicked(currentUser, item))
    }
    // StickerTapped, unlike block and report, sends only the item and not the profile.
    val onStickerTapped: (ProfilePhotoSource) -> Unit = { item ->
        dispatcher(ProfileScreenAction.StickerTapped(item))
    }
    val onPhotoTap: (String, Int) -> Unit = { photoUrl, index ->
        dispatcher(ProfileScreenAction.OnPhotoTap(photoUrl, index))
    }
    val onDoubleTapped: (String) -> Unit = { elementType ->
        dispatcher(ProfileScreenAction.OnDoubleTapped(elementType))
    }
    val onBottomSheetUpdateDordaRiaInterestsClicked: () -> Unit = {
        dispatcher(ProfileScreenAction.OnBottomSheetUpdateDordaRiaInterestsClicked)
    }
    val onGalleryDismissed: () -> Unit = { dispatcher(ProfileScreenAction.OnGalleryDismissed) }

    // The list state is hoisted here so that the back-to-top callback and the reset effect below
    // both drive the same list that ProfileCardList scrolls.
    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Scrolls with animation to item 0 in the composition's coroutine scope. The launch is
    // cancelled if the screen leaves composition mid-scroll.
    val onBackToTopClicked: () -> Unit = {
        scope.launch { lazyListState.animateScrollToItem(0) }
    }
    // Keyed on the head of the deck rather than on currentUser, so the reset follows the deck. An
    // empty deck gives a null key.
    val currentUserId = state.value.profileDeck.firstOrNull()?.userId

    // Ensures the UI scroll position resets to the top each time a new profile from the deck is loaded.
    LaunchedEffect(currentUserId) {
        // The effect also runs on first composition, and the null check skips scrolling while the
        // deck is empty. scrollToItem jumps without animation, so a new profile appears at its top
        // at once.
        if (currentUserId != null) {
            lazyListState.scrollToItem(index = 0)
        }
    }

    // The gallery is drawn after the content inside the same Box, so it appears on top of the
    // whole profile screen.
    SwipeTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Delegate visual rendering to the stateless Content composable.
            ProfileScreenContent(
                state = state,
                currentUser = currentUser,
                onCloseClicked = onCloseClicked,
                onAllClicked = onAllClicked,
                onRewindClicked = onRewindClicked,
                onYesClicked = onYesClicked,
                onNoClicked = onNoClicked,
                onPhotoLike = onPhotoLike,
                onPromptLike = onPromptLike,
                onFutureVisionLike = onFutureVisionLike,
                onDordaRiaInterestLike = onDordaRiaInterestLike,
                onSuperLike = onSuperLike,
                onGenericInteractionContext = onGenericInteractionContext,
                onBlockClicked = onBlockClicked,
                onReportClicked = onReportClicked,
                onBackToTopClicked = onBackToTopClicked,
                lazyListState = lazyListState,
                modifier = modifier,
                onPassAnimationFinished = onPassAnimationFinished,
                onRewindAnimationFinished = onRewindAnimationFinished,
                onCompleteAnimationSequence = onCompleteAnimationSequence,
                onStickerTapped = onStickerTapped,
                onPhotoTap = onPhotoTap,
                onDoubleTapped = onDoubleTapped,
                onBottomSheetUpdateDordaRiaInterestsClicked = onBottomSheetUpdateDordaRiaInterestsClicked,
                onTrackingProfileViewed = onTrackingProfileViewed,
                onSentenceBuilderCardImpression = { dispatcher(ProfileScreenAction.SentenceBuilderCardImpression) },
            )
            // Full screen gallery over the current user's photos.
            if (state.value.showPhotoGallery && currentUser != null) {
                // Only photo items go to the gallery, in profile order. For items [photo, prompt,
                // photo] it receives two photos, and galleryInitialPhotoIndex is passed unchanged
                // as an index into this filtered list.
                val photos = currentUser.items.filterIsInstance<GenericPhotoItem>().toImmutableList()
                // A profile with no photos shows no gallery even when showPhotoGallery is true.
                if (photos.isNotEmpty()) {
                    // Both like gestures send the same LikePhotoFromGallery action and differ only
                    // in the label string naming the gesture.
                    PhotoGallery(
                        photos = photos,
                        initialPhotoIndex = state.value.galleryInitialPhotoIndex,
                        onDismiss = onGalleryDismissed,
                        onLikePhotoClick = { photoItem ->
                            dispatcher(ProfileScreenAction.LikePhotoFromGallery(photoItem, "SingleTap"))
                        },
                        onLikePhotoDoubleTap = { photoItem ->
                            dispatcher(ProfileScreenAction.LikePhotoFromGallery(photoItem, "DoubleTap"))
                        },
                        onPinchToZoom = { dispatcher(ProfileScreenAction.OnGalleryPhotoZoomed) },
                    )
                }
            }
        }
    }
}

/**
 * Stateless Content composable for the Profile Screen.
 * Toggles the top bar, the profile content, the action bars and the interest bottom sheet based on state variables.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ProfileScreenContent(
    state: State<ProfileScreenState>,
    currentUser: GenericProfile?,
    onCloseClicked: () -> Unit,
    onAllClicked: () -> Unit,
    onRewindClicked: () -> Unit,
    onYesClicked: () -> Unit,
    onNoClicked: () -> Unit,
    onPhotoLike: (ProfilePhotoSource) -> Unit,
    onPromptLike: (ProfilePhotoSource) -> Unit,
    onFutureVisionLike: (ProfilePhotoSource) -> Unit,
    onDordaRiaInterestLike: (ProfilePhotoSource, InterestData) -> Unit,
    onSuperLike: (ProfilePhotoSource, InterestData?) -> Unit,
    onGenericInteractionContext: (ProfilePhotoSource) -> Unit,
    onBlockClicked: (ProfilePhotoSource) -> Unit,
    onReportClicked: (ProfilePhotoSource) -> Unit,
    onBackToTopClicked: () -> Unit,
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
    onPassAnimationFinished: () -> Unit,
    onRewindAnimationFinished: () -> Unit,
    onCompleteAnimationSequence: () -> Unit,
    onStickerTapped: (ProfilePhotoSource) -> Unit,
    onPhotoTap: (String, Int) -> Unit,
    onDoubleTapped: (String) -> Unit,
    onBottomSheetUpdateDordaRiaInterestsClicked: () -> Unit,
    onTrackingProfileViewed: () -> Unit,
    onSentenceBuilderCardImpression: () -> Unit,
) {
    // The connection is attached to the whole Scaffold through nestedScroll, so scroll events from
    // the profile list pass through it.
    val nestedScrollConnection = rememberBottomBarScrollConnection()

    // Determine whether the user has scrolled past the first two items (Header).
    // This is used to reveal the animated title in the top bar.
    val isScrolledPastHeader by remember {
        // derivedStateOf notifies readers only when the threshold is crossed, not on every scroll
        // frame. The value turns true once index 2 or higher is the first visible item.
        derivedStateOf { lazyListState.firstVisibleItemIndex > 1 }
    }

    // Recomputed only when the profile object changes. A missing profile or name gives empty title
    // text.
    val userFirstName = remember(currentUser) { currentUser?.additionalUserData?.name.orEmpty() }

    // Smoothly fades the header title in/out as the user scrolls.
    val titleAlpha by animateFloatAsState(
        targetValue = if (isScrolledPastHeader) 1f else 0f,
        animationSpec = tween(200),
        label = "profileTitleAlpha",
    )

    // Density converts the measured pixel positions into the Dp offset below.
    val density = LocalDensity.current

    // States to hold measured layout Y-positions (in pixels) used to line the title up with the label.
    var allLabelY by remember { mutableStateOf<Float?>(null) }
    // Each position is stored once, on the first layout pass that reports it, and then kept for
    // the life of this composition.
    var titleLabelY by remember { mutableStateOf<Float?>(null) }

    // Vertical distance between the label and the title, zero until both were measured.
    val titleYOffset = remember(allLabelY, titleLabelY, density) {
        val allY = allLabelY
        val titleY = titleLabelY
        // Example: the back button at 180 px and the title at 140 px, with a density of 2, give an
        // offset of 20.dp downward, which lines the title's top up with the button's top.
        if (allY != null && titleY != null) with(density) { (allY - titleY).toDp() } else 0.dp
    }

    // The top bar, bottom bar and content all read state.value directly, so each slot recomposes
    // on the state changes it reads.
    Scaffold(
        modifier = modifier.fillMaxSize().nestedScroll(nestedScrollConnection),
        topBar = {
            // Header bar with the label and rewind buttons and the animated title.
            if (state.value.showLikesYouStandoutsHeaderBar && !state.value.isLoading) {
                // The title layer sits in a plain Box over a TopAppBar with an empty title slot,
                // so the text is centered across the full width.
                Box {
                    TopAppBar(
                        title = {},
                        navigationIcon = {
                            IconButton(
                                onClick = onAllClicked,
                                modifier =
                                    Modifier
                                        .alpha(if (isScrolledPastHeader) 0f else 1f)
                                        .onGloballyPositioned { coordinates ->
                                            if (allLabelY == null) {
                                                // Stored only while null. Later layout passes do not
                                                // change the value once it is set.
                                                allLabelY = coordinates.positionInRoot().y
                                            }
                                        },
                            ) {
                                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                            }
                        },
                        actions = {
                            IconButton(onClick = onRewindClicked) {
                                // The rewind button stays enabled and visible in this bar
                                // regardless of the scroll position.
                                Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
                    )
                    // Padding by the app bar's window insets and a fixed 56.dp height give the
                    // title its own centered row. The measured offset then removes any vertical
                    // gap to the back button.
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(TopAppBarDefaults.windowInsets.asPaddingValues())
                                .height(56.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Title shown after scrolling past the header.
                        AppText(
                            userFirstName,
                            modifier = Modifier
                                .alpha(titleAlpha)
                                .offset(y = titleYOffset)
                                .onGloballyPositioned { coordinates ->
                                    if (titleLabelY == null) {
                                        // This is captured before any offset applies, because
                                        // titleYOffset stays zero while titleLabelY is null.
                                        // Keeping only the first value stops the offset from
                                        // feeding back into its own measurement.
                                        titleLabelY = coordinates.positionInRoot().y
                                    }
                                },
                            style = TypographyHeadingTokens.title,
                            color = DesignTokens.Color.OnBackground.primary,
                        )
                    }
                }
            }
        },
        bottomBar = {
            // Bottom action bar logic:
            // 1. Standouts, sticker search and discovery: the pass-only action bar.
            // 2. Origins that only allow passing: the pass-only action bar, if passing is shown.
            // 3. Likes You or when like actions are shown: the Yes/No action bar.
            if (!state.value.isLoading && !state.value.isSelfProfile && state.value.profileDeck.isNotEmpty()) {
                // No bar appears while loading, on the user's own profile or with an empty deck.
                // showStandoutsProfileActionBar is true only when ProfileAnimation.None is
                // selected, and it gates the buttons in every branch below.
                val showStandoutsProfileActionBar = state.value.decisionAnimationSelection == ProfileAnimation.None
                when {
                    // Branches are tested in order and the first match wins, so these three
                    // origins get the pass-only bar even when showLikeActions is set.
                    state.value.sourceOrigin == SourceOrigin.STANDOUTS ||
                        state.value.sourceOrigin == SourceOrigin.PHOENIX_STICKER_SEARCH ||
                        state.value.sourceOrigin == SourceOrigin.DISCOVERY -> {
                        // Example: with ProfileAnimation.None, isYesEnabled is true and
                        // isSuperLikeEnabled is false, so Pass is enabled. With any other
                        // animation both values flip and Pass is disabled.
                        StandoutsProfileActionBar(
                            isYesEnabled = state.value.profileDeck.isNotEmpty() && showStandoutsProfileActionBar,
                            isSuperLikeEnabled = !showStandoutsProfileActionBar,
                            onNoClicked = onNoClicked,
                        )
                    }

                    // A null sourceOrigin fails this test. A pass-only origin with showPassButton
                    // false shows no bar at all, and because this branch already matched, it never
                    // reaches the Likes You branch.
                    state.value.sourceOrigin?.isPassOnly == true -> {
                        if (state.value.showPassButton) {
                            StandoutsProfileActionBar(
                                isYesEnabled = state.value.profileDeck.isNotEmpty() && showStandoutsProfileActionBar,
                                isSuperLikeEnabled = !showStandoutsProfileActionBar,
                                onNoClicked = onNoClicked,
                            )
                        }
                    }

                    // Reached for LIKES_YOU, or for any remaining origin when showLikeActions is
                    // set.
                    state.value.sourceOrigin == SourceOrigin.LIKES_YOU || state.value.showLikeActions -> {
                        ProfileActionBar(
                            onNoClicked = onNoClicked,
                            onYesClicked = onYesClicked,
                            isYesEnabled = showStandoutsProfileActionBar,
                        )
                    }

                    else -> Unit
                }
            }
        },
        containerColor = DesignTokens.Color.background.color,
        content = { innerPadding ->
            // Tracks which profile interest (if any) is currently selected for the bottom sheet.
            var currentInterest by remember { mutableStateOf<Pair<ProfilePhotoSource, InterestData>?>(null) }
            val onInterestSelected: (ProfilePhotoSource, InterestData) -> Unit = { profileItem, interest ->
                currentInterest = Pair(profileItem, interest)
            }

            Box(modifier = Modifier.fillMaxSize()) {
                // Top margin (padding) to prevent the content from getting hidden behind the Toolbar.
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .padding(
                                top =
                                    when {
                                        // When the header bar flag is set, the content sits 16.dp
                                        // below the Scaffold's top padding. Otherwise it sits
                                        // 64.dp below, which is the case where the close button is
                                        // overlaid at the top start.
                                        state.value.showLikesYouStandoutsHeaderBar ->
                                            innerPadding.calculateTopPadding() + 16.dp

                                        else -> innerPadding.calculateTopPadding() + 64.dp
                                    },
                            ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The list is shown only once loading has finished and the deck has a profile.
                    // Every other combination shows the centered spinner.
                    if (!state.value.isLoading && state.value.profileDeck.isNotEmpty()) {
                        // Only the head of the deck is rendered here, and it is non-null inside
                        // this branch.
                        val firstProfile = state.value.profileDeck.firstOrNull()
                        val animateProfileChanges = areAnimationsEnabled()
                        // Calls onTrackingProfileViewed each time the lifecycle reaches started,
                        // and again whenever the head profile's userId changes. Returning to the
                        // foreground therefore records another view of the same profile.
                        LifecycleStartEffect(firstProfile?.userId) {
                            onTrackingProfileViewed()
                            // Nothing needs undoing on stop or disposal, so the cleanup block is
                            // empty.
                            onStopOrDispose { }
                        }
                        // Wrapping the call in a lambda lets it run either directly or inside
                        // key() below without repeating the long argument list.
                        val profileContent = @Composable {
                            ProfileCardList(
                                state = state,
                                onPassAnimationFinished = onPassAnimationFinished,
                                onRewindAnimationFinished = onRewindAnimationFinished,
                                onCompleteAnimationSequence = onCompleteAnimationSequence,
                                profile = firstProfile,
                                lazyListState = lazyListState,
                                onPhotoLike = onPhotoLike,
                                onPromptLike = onPromptLike,
                                onFutureVisionLike = onFutureVisionLike,
                                onSuperLike = onSuperLike,
                                onDordaRiaInterestLike = onDordaRiaInterestLike,
                                onDordaRiaInterestClicked = onInterestSelected,
                                onGenericInteractionContext = onGenericInteractionContext,
                                onReportClicked = onReportClicked,
                                onBlockClicked = onBlockClicked,
                                onBackToTopClicked = onBackToTopClicked,
                                onStickerTapped = onStickerTapped,
                                onPhotoTap = onPhotoTap,
                                onDoubleTapped = onDoubleTapped,
                                onSentenceBuilderCardImpression = onSentenceBuilderCardImpression,
                            )
                        }
                        // Without profile animations the content is recreated for every new profile.
                        if (animateProfileChanges) {
                            // With animations on, the list keeps its composition and remembered
                            // state across profile changes.
                            profileContent()
                        } else {
                            // Keying on userId throws away everything remembered inside
                            // ProfileCardList when the head profile changes, so the next profile
                            // starts from fresh state.
                            key(firstProfile?.userId) {
                                profileContent()
                            }
                        }
                    } else {
                        // The spinner also shows for an empty deck after loading, not only while
                        // isLoading is true.
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                }
                // The close button appears only when content is showing and the header bar flag is
                // off. It therefore never appears together with the header bar's back and rewind
                // buttons.
                if (!state.value.showLikesYouStandoutsHeaderBar && !state.value.isLoading &&
                    state.value.profileDeck.isNotEmpty()
                ) {
                    // Drawn after the content Box in the same parent, so it overlays the list. The
                    // status bar insets keep it below the system bar.
                    IconButton(
                        onClick = onCloseClicked,
                        modifier =
                            Modifier
                                .align(Alignment.TopStart)
                                .windowInsetsPadding(WindowInsets.statusBars)
                                .padding(start = 16.dp, top = 8.dp)
                                .size(40.dp),
                    ) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
            }

            currentInterest?.let { (profileItem, interest) ->
                ProfileSheets.DordaRiaInterestSheet(
                    title = interest.title,
                    subtitle = interest.subtitle.orEmpty(),
                    icon = painterResource(2131231404),
                    caption = interest.caption.orEmpty(),
                    buttonText = interest.ctaText ?: stringResource(2131952341),
                    onPrimaryClicked = {
                        onDordaRiaInterestLike(profileItem, interest)
                        currentInterest = null
                    },
                    onSecondaryClicked = {
                        onBottomSheetUpdateDordaRiaInterestsClicked()
                        currentInterest = null
                    },
                    onDismiss = { currentInterest = null },
                    // Liking is not offered on the user's own profile or from Likes You.
                    isPrimaryEnabled = !(
                        state.value.isSelfProfile || state.value.sourceOrigin == SourceOrigin.LIKES_YOU
                    ),
                )
            }
        },
    )
}

/**
 * Interactive action bar with 'Pass' (No) and 'Like' (Yes) buttons.
 */
@Composable
private fun ProfileActionBar(
    onNoClicked: () -> Unit,
    onYesClicked: () -> Unit,
    isYesEnabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // A full-width container with 12.dp horizontal and 16.dp vertical padding holds the two
    // buttons.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 16.dp),
    ) {
        // Both buttons use isYesEnabled, so Pass is disabled together with Like. The caller passes
        // false while a decision animation other than None is selected.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Pass/No FAB
            FabStyles.Pass(
                enabled = isYesEnabled,
                onClick = onNoClicked,
            )
            // Like/Yes FAB
            FabStyles.Like(
                enabled = isYesEnabled,
                onClick = onYesClicked,
            )
        }
    }
}

/**
 * A simpler action bar with only a 'Pass' button.
 */
@Composable
private fun StandoutsProfileActionBar(
    modifier: Modifier = Modifier,
    isYesEnabled: Boolean = false,
    isSuperLikeEnabled: Boolean = false,
    onNoClicked: () -> Unit,
) {
    // Pass is enabled only when isYesEnabled is true and isSuperLikeEnabled is false. With both
    // defaults it is disabled, so callers must pass isYesEnabled explicitly to enable it.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
    ) {
        // A single button in a SpaceEvenly row ends up centered horizontally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Pass/No FAB
            FabStyles.Pass(
                enabled = isYesEnabled && !isSuperLikeEnabled,
                onClick = onNoClicked,
            )
        }
    }
}
