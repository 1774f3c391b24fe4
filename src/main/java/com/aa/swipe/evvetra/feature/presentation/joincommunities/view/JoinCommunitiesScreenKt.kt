/*
 * Renders a screen for joining communities: a header, a scrolling list of communities, a footer of
 * action buttons laid over the bottom of the list, a spinner while the list is empty, and a modal
 * bottom sheet showing one community's details. The view state comes in read-only, and every user
 * action becomes a JoinCommunitiesEvent sent through the ActionDispatcher. The screen and its list
 * builder share two pieces of local state. The footer's measured height in pixels sizes a trailing
 * spacer, and the selected community decides whether the sheet is composed at all.
 */
package com.aa.swipe.evvetra.feature.presentation.joincommunities.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.button.ButtonColorDefaults
import app.design.button.ButtonTypeDefaults
import app.design.button.FilledButton
import app.designtokens2.ColorToken
import components.button.ButtonStyle
import com.aa.swipe.evvetra.feature.presentation.groupdetails.view.GroupDetailsSheet
import app.community.CommunityItem
import app.community.JoinCommunitiesEvent
import app.community.JoinCommunitiesViewState
import dispatch.ActionDispatcher
import kotlinx.coroutines.launch
import app.ui.text2.Text
import design.tokens.ButtonBarSpacing
import design.tokens.ContentHeaderXlargeTypography
import design.tokens.ContentSpacing
import design.tokens.HeaderXlargeSpacing
import design.tokens.ListTileSmallSpacingTokens
import design.tokens.ModeColor
import design.tokens.SecondaryOnboardingButtonBackgroundTokens
import design.tokens.SecondaryOnboardingButtonForegroundTokens
import app.tokens.applyColorToken
import app.tokens.applySpacingPadding

@Composable
public fun JoinCommunitiesScreen(viewState: JoinCommunitiesViewState, dispatcher: ActionDispatcher) {
  // Keyed on Unit, so the viewed event is sent once each time the screen enters composition, not
  // on every recomposition.
  LaunchedEffect(Unit) {
    dispatcher.dispatch(JoinCommunitiesEvent.JoinCommunitiesViewed)
  }
  val footerHeight = remember { androidx.compose.runtime.mutableStateOf(0) }
  val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()
  // With skipHalfExpanded the sheet moves only between Hidden and Expanded. The check always
  // returns true, so no change is refused. Any change toward Hidden that passes through it reports
  // a dismissal.
  val bottomSheetState = androidx.compose.material.rememberModalBottomSheetState(
    initialValue = androidx.compose.material.ModalBottomSheetValue.Hidden,
    skipHalfExpanded = true,
    confirmValueChange = { bottomSheetValue ->
        if (bottomSheetValue == androidx.compose.material.ModalBottomSheetValue.Hidden) {
          dispatcher.dispatch(JoinCommunitiesEvent.GroupDetailsSheetDismissed)
        }
        true
      },
  )
  // Null means no sheet is composed. Nothing shown here clears it on dismissal, so once set, the
  // last selection stays and the sheet remains composed while hidden.
  val selectedCommunity = remember { androidx.compose.runtime.mutableStateOf<CommunityItem?>(null) }
  // The isOnboarding flag also picks the footer colour, adds the skip button, and decides whether
  // the footer gets navigation-bar padding.
  val backgroundColor = if (viewState.isOnboarding) {
      ModeColor.onboardingBackground
    } else {
      ModeColor.background
    }
  val rowTokens: CommunityItemRowTokens = if (viewState.isOnboarding) {
      OnboardingCommunityItemRowTokens
    } else {
      DefaultCommunityItemRowTokens
    }
  // BackHandler is enabled only while the sheet is Expanded. A back press then hides the sheet
  // instead of reaching the next handler. hide() suspends, so it runs on the remembered scope.
  val isSheetExpanded = bottomSheetState.currentValue == androidx.compose.material.ModalBottomSheetValue.Expanded
  BackHandler(enabled = isSheetExpanded) {
    coroutineScope.launch {
      bottomSheetState.hide()
    }
  }
  androidx.compose.foundation.layout.Box(
    modifier = androidx.compose.ui.Modifier.fillMaxSize().applyColorToken(backgroundColor),
  ) {
    // Content and spinner use opposite conditions on the same list. Content fades in once
    // communities arrive, and the spinner fades out. An empty list therefore shows as loading.
    androidx.compose.animation.AnimatedVisibility(
      modifier = androidx.compose.ui.Modifier.statusBarsPadding(),
      visible = (viewState.communities.isNotEmpty()),
      enter = androidx.compose.animation.fadeIn(),
      content = {
            androidx.compose.foundation.layout.Column(
              modifier = androidx.compose.ui.Modifier.fillMaxSize(),
            ) {
              androidx.compose.foundation.layout.Column(
                modifier = androidx.compose.ui.Modifier.padding(top = HeaderXlargeSpacing.topPadding.padding, start = ContentSpacing.horizontalPadding.padding, end = ContentSpacing.horizontalPadding.padding, bottom = HeaderXlargeSpacing.bottomPadding.padding),
              ) {
                Text(
                  text = stringResource(id = viewState.title),
                  color = rowTokens.getTitleColor(),
                  style = ContentHeaderXlargeTypography.header,
                )
                Text(
                  text = stringResource(id = viewState.subtitle),
                  modifier = androidx.compose.ui.Modifier.padding(top = HeaderXlargeSpacing.gap.padding),
                  color = rowTokens.getDescriptionColor(),
                  style = ContentHeaderXlargeTypography.subhead,
                )
              }
              // weight(1f) gives the list all the height left under the header. The footer sits in
              // a separate Box drawn over the list, not below it.
              androidx.compose.foundation.lazy.LazyColumn(
                verticalArrangement = Arrangement.spacedBy(
                    space = ListTileSmallSpacingTokens.gap.padding,
                  ),
                // The trailing spacer in the list keeps the last row clear of the footer measured below.
                modifier = androidx.compose.ui.Modifier.weight(1f).padding(start = ContentSpacing.horizontalPadding.padding, end = ContentSpacing.horizontalPadding.padding),
                content = {
                    buildCommunityList(
                        state = viewState, onAction = dispatcher, rowTokens = rowTokens, coroutineScope = coroutineScope, bottomSheetState = bottomSheetState, footerHeight = footerHeight, selectedCommunity = selectedCommunity
                      )
                  },
              )
            }
            androidx.compose.foundation.layout.Box(
              modifier = androidx.compose.ui.Modifier.fillMaxSize(),
              contentAlignment = Alignment.BottomCenter,
            ) {
              val footerColor = if (viewState.isOnboarding) {
                  ModeColor.onboardingFooterOverlay
                } else {
                  ModeColor.footerOverlay
                }
              // onGloballyPositioned comes before navigationBarsPadding in the chain, so the
              // height it reports includes that inset. The onboarding branch uses padding(0.dp),
              // which adds no space.
              androidx.compose.foundation.layout.Column(
                modifier = androidx.compose.ui.Modifier.fillMaxWidth()
                  .applyColorToken(footerColor)
                  .applySpacingPadding(ButtonBarSpacing.padding)
                  .onGloballyPositioned { coordinates -> onFooterPositioned(footerHeight, coordinates) }
                  .then(if (viewState.isOnboarding) Modifier.padding(0.dp) else Modifier.navigationBarsPadding()),
              ) {
                FilledButton(
                  modifier = androidx.compose.ui.Modifier.applySpacingPadding(ButtonBarSpacing.gap),
                  text = stringResource(id = viewState.ctaText),
                  colors = ButtonColorDefaults.getColors(),
                  type = ButtonTypeDefaults.getType(),
                  onClick = { onCtaClick(dispatcher) },
                )
                // The second button appears only during onboarding. Its secondary colours come
                // from the onboarding button tokens, not the defaults.
                if (viewState.isOnboarding) {
                  FilledButton(
                    modifier = androidx.compose.ui.Modifier.applySpacingPadding(ButtonBarSpacing.gap),
                    text = stringResource(id = viewState.skipText),
                    colors = ButtonStyle(
                      primaryColor = ColorToken(SecondaryOnboardingButtonBackgroundTokens.default.color),
                      onPrimaryColor = ColorToken(SecondaryOnboardingButtonForegroundTokens.default.color),
                    ),
                    type = ButtonTypeDefaults.getType(),
                    onClick = { onSkipClick(dispatcher) },
                  )
                }
              }
            }
          },
    )
    androidx.compose.animation.AnimatedVisibility(
      visible = (viewState.communities.isEmpty()), content = {
            androidx.compose.foundation.layout.Box(
              modifier = androidx.compose.ui.Modifier.fillMaxSize(),
              contentAlignment = Alignment.Center,
            ) {
              CircularProgressIndicator()
            }
          },
      exit = androidx.compose.animation.fadeOut(),
    )
    // Reading the value here makes this scope recompose whenever a row or the sheet changes the
    // selection.
    val selected = selectedCommunity.value
    if (selected != null) {
      // The flip updates only the local copy, so the sheet redraws at once. The event is built
      // from the captured selected, so it carries the state before the tap. For example, if joined
      // was false, the copy becomes true and the event sends joined = false. List rows still read
      // viewState.
      GroupDetailsSheet(
        sheetState = bottomSheetState, communityItem = selected, onJoinTapped = {
              selectedCommunity.value = selected.copy(joined = !selected.joined)
              dispatcher.dispatch(
                JoinCommunitiesEvent.JoinLeaveCommunityTapped(
                  groupName = selected.title, communityId = selected.communityId, joined = selected.joined, fromSheet = true
                )
              )
            },
      )
    }
  }
}

/**
 * Emits one row per community, then a spacer. Row taps dispatch with fromSheet = false, and the
 * row CTA opens the shared sheet.
 */
private fun androidx.compose.foundation.lazy.LazyListScope.buildCommunityList(
  state: JoinCommunitiesViewState,
  onAction: ActionDispatcher,
  rowTokens: CommunityItemRowTokens,
  coroutineScope: kotlinx.coroutines.CoroutineScope,
  bottomSheetState: androidx.compose.material.ModalBottomSheetState,
  footerHeight: androidx.compose.runtime.MutableState<Int>,
  selectedCommunity: androidx.compose.runtime.MutableState<CommunityItem?>,
) {
  // No key is given, so rows are identified by position in state.communities.
  items(state.communities) { community ->
        CommunityItemRow(community = community, onClick = { onAction.dispatch(
              JoinCommunitiesEvent.JoinLeaveCommunityTapped(
                groupName = community.title, communityId = community.communityId, joined = community.joined, fromSheet = false,
              )
            ) }, tokens = rowTokens, onCommunityItemCtaTapped = {
              coroutineScope.launch {
                // The selection is set before show() so the sheet is composed with the right item.
                // The displayed event is sent only after show() returns, so it is skipped if the
                // scope is cancelled first.
                selectedCommunity.value = community
                bottomSheetState.show()
                onAction.dispatch(JoinCommunitiesEvent.GroupDetailsSheetDisplayed)
              }
            }
          )
      }
  // Converts the pixel height with the current density. For example, 300 px at density 2.0 gives
  // 150 dp. The height is 0 until the footer's first layout.
  item {
      androidx.compose.foundation.layout.Spacer(
        modifier = androidx.compose.ui.Modifier.height(
            with(LocalDensity.current) { footerHeight.value.toDp() }
          )
      )
    }
}

/**
 * The height is in pixels; readers convert it with toDp(). It stays 0 until the first layout pass,
 * and each change triggers a recomposition of the list spacer.
 */
private fun onFooterPositioned(footerHeight: androidx.compose.runtime.MutableState<Int>, coordinates: androidx.compose.ui.layout.LayoutCoordinates) {
  // mutableStateOf uses structural equality by default, so writing the same height again causes no
  // recomposition.
  footerHeight.value = coordinates.size.height
}

private fun onCtaClick(onAction: ActionDispatcher) {
  onAction.dispatch(JoinCommunitiesEvent.CtaTapped)
}

/**
 * Called only from the skip button, which exists only during onboarding.
 */
private fun onSkipClick(onAction: ActionDispatcher) {
  onAction.dispatch(JoinCommunitiesEvent.SkipTapped)
}
