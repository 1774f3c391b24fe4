/*
 * Renders the account ("me") screen from an AccountState in one of two layouts, chosen by
 * isMePageRedesignEnabled, with every user interaction turned into an AccountAction2 passed to the
 * ActionDispatcher rather than handled locally. The legacy layout is a fixed-height Column sized
 * by screen-height metrics, while the redesign is a scrolling Column whose body fades in once
 * isBodyReady is true. Both layouts share NameRow, AccountTopBar and DramerenModeSection, and both
 * derive the verification badge from SelfieVerificationStatusState. The redesign also reports
 * state back to the dispatcher through LaunchedEffect blocks: a changed verification row state,
 * and a status message that has been shown.
 */
package com.aa.swipe.v3.account.presentation

import components.AppText
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ratecard.PurchaseFlow
import com.app.swipe.account.view.AccountAvatar
import com.app.swipe.account.view.DramerenModeCard
import com.app.swipe.account.view.ConsumableCard
import com.app.swipe.account.view.PremiumCarousel
import com.app.swipe.account.view.RoundedIcon
import com.app.swipe.account.view.Sticker
import com.app.swipe.account.view.VerificationRow
import com.aa.swipe.selfie.status.model.SelfieVerificationStatusState
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.ui.compose.theme.SwipeThemeV2
import com.aa.swipe.ui.compose.theme.ThemeColors
import com.aa.swipe.v3.account.presentation.components.ActionCard
import com.aa.swipe.v3.account.presentation.components.LinkDestination
import com.aa.swipe.v3.account.presentation.components.MeCommunitiesMenuItem
import com.aa.swipe.v3.account.presentation.components.MeSettingsMenuItem
import com.aa.swipe.v3.account.presentation.components.PremiumPromoCarousel
import com.aa.swipe.v3.account.presentation.components.ProfileCompletionPill
import com.aa.swipe.v3.account.presentation.components.ProfileCompletionRing
import com.aa.swipe.v3.account.presentation.components.ProfileCompletionSection
import com.aa.swipe.v3.account.presentation.components.ProfileCompletionTaskModel
import com.aa.swipe.v3.account.presentation.components.SafetySection
import com.aa.swipe.v3.account.presentation.components.StatusMessage
import com.aa.swipe.v3.account.presentation.components.SubscriptionTierBadge
import com.aa.swipe.v3.account.presentation.components.VerificationRowState
import com.aa.swipe.v3.account.presentation.components.toVerificationStatus
import com.elvodex.design.components.bar.BarTopScope
import com.elvodex.design.components.bar.Contextual
import dispatch.ActionDispatcher
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyHeadingTokens
import account.model.BannerTier
import account.model.ConsumableCardData
import account.model.ConsumableCardType
import account.model.SubscriptionCardData

/**
 * Public entry point that forwards everything to AccountContent unchanged; a caller that omits
 * selfieVerificationStatusState gets a Hidden() state, and onGetVerifiedTapped defaults to a
 * no-op.
 */
@Composable
fun AccountScreen(
    state: AccountState,
    dispatcher: ActionDispatcher,
    modifier: Modifier = Modifier,
    selfieVerificationStatusState: SelfieVerificationStatusState = SelfieVerificationStatusState.Hidden(),
    onGetVerifiedTapped: () -> Unit = {},
) {
    AccountContent(
        accountState = state,
        dispatcher = dispatcher,
        selfieVerificationStatusState = selfieVerificationStatusState,
        onGetVerifiedTapped = onGetVerifiedTapped,
        modifier = modifier,
    )
}

/**
 * Fills the available space and picks the layout. The legacy path runs under SwipeThemeV2 and
 * receives onGetVerifiedTapped and the screen-height metrics; the redesign runs under SwipeTheme,
 * ignores both and dispatches AccountAction2.GetVerifiedTapped itself.
 */
@Composable
fun AccountContent(
    accountState: AccountState,
    dispatcher: ActionDispatcher,
    selfieVerificationStatusState: SelfieVerificationStatusState,
    onGetVerifiedTapped: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Computed on both paths but only read by the legacy layout; it is remembered per screen
    // height, so it is cheap to recompute.
    val metrics = rememberAccountMetrics()
    val rootModifier = modifier
        .fillMaxHeight()
        .fillMaxWidth()

    Box(modifier = rootModifier) {
        if (accountState.isMePageRedesignEnabled) {
            SwipeTheme {
                AccountRedesignLayout(
                    accountState = accountState,
                    dispatcher = dispatcher,
                    selfieVerificationStatusState = selfieVerificationStatusState,
                )
            }
        } else {
            SwipeThemeV2 {
                AccountLegacyLayout(
                    state = accountState,
                    dispatcher = dispatcher,
                    selfieVerificationStatusState = selfieVerificationStatusState,
                    onGetVerifiedTapped = onGetVerifiedTapped,
                    metrics = metrics,
                )
            }
        }
    }
}

/**
 * Legacy layout: an optional top bar, then the avatar header, name row, subheading, optional
 * verification row, consumable cards, the optional DramerenMode card and sticker, and finally
 * either the premium carousel or an empty weighted spacer. The bottom slot always takes the
 * remaining height, so the content above keeps its natural size.
 */
@Composable
private fun AccountLegacyLayout(
    state: AccountState,
    dispatcher: ActionDispatcher,
    selfieVerificationStatusState: SelfieVerificationStatusState,
    onGetVerifiedTapped: () -> Unit,
    metrics: AccountMetricsModel,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(color = ThemeColors.backgroundPrimary),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // AccountContent only reaches this layout when the redesign flag is false, so the settings
        // item in the bar's start slot never appears here; only the communities item can.
        if (state.isTopBarVisible) {
            AccountTopBar(
                accountState = state,
                dispatcher = dispatcher,
            )
        }

        ProfileHeader(
            state = state,
            dispatcher = dispatcher,
            metrics = metrics,
        )

        Spacer(modifier = Modifier.height(height = metrics.verticalSpacing))

        // The badge is shown only when verifiedBadgeVisibility equals View.VISIBLE; INVISIBLE and
        // GONE both pass null, which hides it through NameRow's AnimatedVisibility.
        NameRow(
            state = state,
            badgeRes = if (selfieVerificationStatusState.verifiedBadgeVisibility == View.VISIBLE) {
                2131231823
            } else {
                null
            },
            contentDescription = stringResource(id = 2131953083),
            badgeSpacing = 5.dp,
            badgeSize = dimensionResource(id = 2131166113),
        )

        Spacer(modifier = Modifier.height(height = metrics.tightSpacing))

        UserSubheading(
            text = state.userSubheading,
            verticalSpacing = metrics.tightSpacing,
        )

        // The row and its trailing spacer appear together, so a hidden row leaves no extra gap. A
        // null verificationText is shown as an empty string.
        if (selfieVerificationStatusState.verificationVisibility == View.VISIBLE) {
            VerificationRow(
                Modifier,
                selfieVerificationStatusState.verificationText ?: "",
                selfieVerificationStatusState.verificationBadge,
                onGetVerifiedTapped,
            )
            Spacer(modifier = Modifier.height(height = metrics.verticalSpacing))
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = SECTION_HORIZONTAL_PADDING),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Each card gets weight 1f, so the row's width is split equally among the cards. Gaps
            // are 6.dp between cards, inside 16.dp of horizontal padding on each side.
            for (card in state.consumableCards) {
                // With fewer than three cards, each card keeps a fixed aspect ratio.
                val aspectModifier = if (state.consumableCards.size < 3) {
                    // Width-to-height ratio of about 2.04, so for example a card that ends up
                    // 160.dp wide is about 78.5.dp tall.
                    Modifier.aspectRatio(2.0370371f)
                } else {
                    Modifier
                }
                ConsumableCard(
                    painterResource(id = card.icon),
                    card.title,
                    card.onClick,
                    Modifier.weight(weight = 1f).then(aspectModifier),
                )
            }
        }

        DramerenModeSection(
            state = state,
            dispatcher = dispatcher,
        )

        StickerSection(
            state = state,
            dispatcher = dispatcher,
            verticalSpacing = metrics.verticalSpacing,
        )

        // Non-subscribers see the carousel, which takes the remaining height through weight; each
        // rotation reports its new index as CarouselRotatedAction. Subscribers get an empty
        // weighted spacer in the same slot.
        if (state.subscriptionTier == null) {
            PremiumCarousel(
                modifier = Modifier.weight(weight = 1f),
                items = state.premiumFeaturesUi,
                onCarouselRotated = { index ->
                    dispatcher.dispatch(action = AccountAction2.CarouselRotatedAction(position = index))
                },
            )
        } else {
            Spacer(modifier = Modifier.weight(weight = 1f))
        }
    }
}

/**
 * Contextual top bar on the design-token background. The start slot holds the settings item only
 * when the redesign flag is on. The end slot holds the communities item only when
 * communitiesAction is non-null, and tapping it dispatches CommunitiesTapped rather than anything
 * carried by the model.
 */
@Composable
private fun AccountTopBar(
    accountState: AccountState,
    dispatcher: ActionDispatcher,
    modifier: Modifier = Modifier,
) {
    BarTopScope.Contextual(
        modifier = modifier
            .fillMaxWidth()
            .background(color = DesignTokens.Color.background.color),
        start = {
            if (accountState.isMePageRedesignEnabled) {
                MeSettingsMenuItem(
                    onClick = {
                        dispatcher.dispatch(
                            action = AccountAction2.SettingsAction,
                        )
                    },
                )
            }
        },
        end = {
            accountState.communitiesAction?.let { action ->
                MeCommunitiesMenuItem(
                    model = action,
                    onClick = {
                        dispatcher.dispatch(
                            action = AccountAction2.CommunitiesTapped,
                        )
                    },
                )
            }
        },
    )
}

/**
 * Shows nothing, not even its 8.dp top spacer, unless showDramerenModeCard is true. A tap
 * dispatches ShowDramerenHubCommand, and isDramerenModeActive only changes how the card is drawn.
 */
@Composable
private fun DramerenModeSection(
    state: AccountState,
    dispatcher: ActionDispatcher,
) {
    if (!state.showDramerenModeCard) return

    Spacer(modifier = Modifier.height(8.dp))
    DramerenModeCard(
        onClick = {
            dispatcher.dispatch(
                action = AccountAction2.ShowDramerenHubCommand,
            )
        },
        modifier = Modifier.padding(horizontal = SECTION_HORIZONTAL_PADDING),
        isActive = state.isDramerenModeActive,
    )
}

/**
 * Name text followed by an optional badge image. A null name becomes an empty string and a null
 * age appends nothing. The badge fades and expands in, or fades and shrinks out, over
 * BODY_FADE_DURATION_MS as badgeRes switches between null and non-null.
 */
@Composable
private fun NameRow(
    state: AccountState,
    badgeRes: Int?,
    contentDescription: String?,
    badgeSpacing: Dp,
    badgeSize: Dp,
    onClick: (() -> Unit)? = null,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = state.name.orEmpty() + (state.age ?: ""),
            color = DesignTokens.Color.onPrimary,
            style = TypographyHeadingTokens.lg,
        )

        AnimatedVisibility(
            visible = badgeRes != null,
            enter = fadeIn(animationSpec = tween(durationMillis = BODY_FADE_DURATION_MS)) +
                expandHorizontally(animationSpec = tween(durationMillis = BODY_FADE_DURATION_MS)),
            exit = fadeOut(animationSpec = tween(durationMillis = BODY_FADE_DURATION_MS)) +
                shrinkHorizontally(animationSpec = tween(durationMillis = BODY_FADE_DURATION_MS)),
        ) {
            // Repeated null check lets badgeRes be used as a non-null Int inside the content
            // lambda, which recomposes with the current badgeRes value.
            if (badgeRes != null) {
                Image(
                    painter = painterResource(id = badgeRes),
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .padding(start = badgeSpacing)
                        .size(badgeSize)
                        .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
                )
            }
        }
    }
}

/**
 * Avatar in a box exactly avatarSize wide, drawn 20.dp smaller than that box and centred. A Column
 * overlaid on it pushes a row of two 44.dp icon buttons down by avatarActionsTopOffset, and a
 * weighted spacer places them at the left and right edges of the box.
 */
@Composable
private fun ProfileHeader(
    state: AccountState,
    dispatcher: ActionDispatcher,
    metrics: AccountMetricsModel,
) {
    Box(
        modifier = Modifier.width(metrics.avatarSize),
        contentAlignment = Alignment.Center,
    ) {
        // Tapping the avatar dispatches EditUserAction, the same action as the left icon.
        AccountAvatar(
            modifier = Modifier.size(metrics.avatarSize - 20.dp),
            imageUrl = state.thumbnailUrl,
            borderColor = ThemeColors.borderAvatar,
            activeBorderColor = ThemeColors.borderBoost,
            backgroundColor = ThemeColors.backgroundElevatedPrimary,
            borderWidth = dimensionResource(id = 2131165265),
            onClick = { dispatcher.dispatch(action = AccountAction2.EditUserAction) },
        )

        Column {
            Spacer(modifier = Modifier.height(height = metrics.avatarActionsTopOffset))

            Row {
                RoundedIcon(
                    size = AVATAR_ACTION_SIZE,
                    icon = painterResource(id = 2131231420),
                    modifier = Modifier.clickable {
                        dispatcher.dispatch(action = AccountAction2.EditUserAction)
                    },
                    backgroundColor = ThemeColors.componentIconButtonProfileBackground,
                    tint = ThemeColors.componentIconButtonProfileIcon,
                    borderWidth = 0.dp,
                    borderColor = ThemeColors.borderPrimary,
                )

                // Takes all leftover width in the row, so the two icons sit flush against the box
                // edges whatever avatarSize the metrics chose.
                Spacer(modifier = Modifier.weight(weight = 1f))

                RoundedIcon(
                    size = AVATAR_ACTION_SIZE,
                    icon = painterResource(id = 2131231699),
                    modifier = Modifier.clickable {
                        dispatcher.dispatch(action = AccountAction2.SettingsAction)
                    },
                    backgroundColor = ThemeColors.componentIconButtonProfileBackground,
                    tint = ThemeColors.componentIconButtonProfileIcon,
                    borderWidth = 0.dp,
                    borderColor = ThemeColors.borderPrimary,
                )
            }
        }
    }
}

/**
 * Renders only when stickerVisibility is exactly View.VISIBLE, and then adds the given vertical
 * spacing above the sticker. A tap dispatches StickersAction, and the placeholder visibility is
 * passed through unchanged.
 */
@Composable
private fun StickerSection(
    state: AccountState,
    dispatcher: ActionDispatcher,
    verticalSpacing: Dp,
) {
    if (state.stickerVisibility != View.VISIBLE) return

    Spacer(modifier = Modifier.height(height = verticalSpacing))
    Sticker(
        onClick = { dispatcher.dispatch(action = AccountAction2.StickersAction) },
        text = state.stickerUrl,
        visibility = state.stickerPlaceholderVisibility,
    )
}

/**
 * A null text renders nothing and skips the trailing spacer too, so the following content moves
 * up. Font padding is turned off so the text height matches the font metrics.
 */
@Composable
private fun UserSubheading(
    text: String?,
    verticalSpacing: Dp,
) {
    if (text == null) return

    Text(
        text = text,
        style = TextStyle(
            color = ThemeColors.textSecondary,
            fontSize = SwipeThemeV1Locals.fontSize.small,
            fontWeight = FontWeight.Normal,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        ),
    )

    Spacer(modifier = Modifier.height(height = verticalSpacing))
}

/**
 * Builds the legacy layout's sizes in three screen-height tiers: under 720dp, 720dp up to 859dp,
 * and 860dp or more. The four values go to the constructor in order as 120/150/180dp, 58/87/116dp,
 * 8/12/16dp, and 0dp for the shortest tier with 4dp otherwise. For example, a 800dp-tall screen
 * falls in the middle tier and gets 150, 87, 12 and 4dp.
 */
@Composable
private fun rememberAccountMetrics(): AccountMetricsModel {
    val configuration = LocalConfiguration.current
    // Keyed on screenHeightDp alone, so the metrics are rebuilt only when the height changes, such
    // as on rotation or resizing, and not on every configuration change.
    return remember(configuration.screenHeightDp) {
        val screenHeightDp = configuration.screenHeightDp
        AccountMetricsModel(
            when {
                screenHeightDp < SHORT_SCREEN_HEIGHT_DP -> 120.dp
                screenHeightDp < TALL_SCREEN_HEIGHT_DP -> 150.dp
                else -> 180.dp
            },
            when {
                screenHeightDp < SHORT_SCREEN_HEIGHT_DP -> 58.dp
                screenHeightDp < TALL_SCREEN_HEIGHT_DP -> 87.dp
                else -> 116.dp
            },
            when {
                screenHeightDp < SHORT_SCREEN_HEIGHT_DP -> 8.dp
                screenHeightDp < TALL_SCREEN_HEIGHT_DP -> 12.dp
                else -> 16.dp
            },
            if (screenHeightDp < SHORT_SCREEN_HEIGHT_DP) 0.dp else 4.dp,
        )
    }
}

/**
 * Redesigned layout: a fixed top bar above a vertically scrolling column with the completion-ring
 * header and name row, then a body that fades in once isBodyReady is true.
 */
@Composable
private fun AccountRedesignLayout(
    accountState: AccountState,
    dispatcher: ActionDispatcher,
    selfieVerificationStatusState: SelfieVerificationStatusState,
) {
    val verificationRowState = selfieVerificationStatusState.toVerificationStatus()
    // Runs on first composition and again whenever the derived row state changes, so the
    // dispatcher always learns the latest VerificationRowState.
    LaunchedEffect(verificationRowState) {
        dispatcher.dispatch(action = AccountAction2.VerificationRowStateChanged(verificationRowState))
    }
    val scrollState = rememberScrollState()

    // The percentage shown in the header. A changed value is applied once the list has
    // scrolled back to the top.
    var displayedCompletionPercent by remember { mutableStateOf(accountState.profileCompletionPercent) }
    // Restarts on each new completion percentage. If either value is null, or the two are equal,
    // the new value is shown at once. Otherwise the list first scrolls to the top and then shows
    // the new value. For example, going from 40 to 60 while scrolled down shows 60 only after the
    // scroll back to 0 ends.
    LaunchedEffect(accountState.profileCompletionPercent) {
        val targetPercent = accountState.profileCompletionPercent
        val currentPercent = displayedCompletionPercent
        if (targetPercent == null || currentPercent == null || targetPercent == currentPercent) {
            displayedCompletionPercent = targetPercent
            return@LaunchedEffect
        }
        // The finally block applies the target even when the scroll is cancelled, for example by a
        // newer percentage restarting this effect, so the displayed value never stays stale. The
        // restarted effect then compares against that applied value.
        try {
            scrollState.animateScrollTo(0)
        } finally {
            displayedCompletionPercent = targetPercent
        }
    }

    Column {
        AccountTopBar(
            accountState = accountState,
            dispatcher = dispatcher,
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = DesignTokens.Color.background.color)
                .verticalScroll(state = scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            RedesignProfileHeader(
                accountState = accountState,
                profileCompletionPercent = displayedCompletionPercent,
                dispatcher = dispatcher,
                modifier = Modifier.padding(top = 16.dp),
            )

            // Verified and the Unverified or Pending states each map to their own badge resource
            // and description; Unavailable maps to null, which hides the badge. The when
            // expressions cover every VerificationRowState, so a new state needs a branch here.
            val badgeRes = when (verificationRowState) {
                VerificationRowState.Verified -> 2131231823
                VerificationRowState.Unverified, VerificationRowState.Pending -> 2131231825
                VerificationRowState.Unavailable -> null
            }
            val badgeDescription = when (verificationRowState) {
                VerificationRowState.Verified -> stringResource(id = 2131953083)
                VerificationRowState.Unverified, VerificationRowState.Pending -> stringResource(id = 2131953082)
                VerificationRowState.Unavailable -> null
            }
            val onGetVerifiedClick: () -> Unit = { dispatcher.dispatch(action = AccountAction2.GetVerifiedTapped) }
            // The badge is held back until isBodyReady, so it animates in together with the body
            // rather than before it.
            NameRow(
                state = accountState,
                badgeRes = if (accountState.isBodyReady) badgeRes else null,
                contentDescription = badgeDescription,
                badgeSpacing = 8.dp,
                badgeSize = VERIFICATION_BADGE_SIZE,
                onClick = if (verificationRowState == VerificationRowState.Unverified) onGetVerifiedClick else null,
            )

            // Only an enter transition is given, a fade over BODY_FADE_DURATION_MS, so the body
            // appears gradually the first time isBodyReady becomes true.
            AnimatedVisibility(
                visible = accountState.isBodyReady,
                enter = fadeIn(animationSpec = tween(durationMillis = BODY_FADE_DURATION_MS)),
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Subscribers get the tier badge followed by a 24.dp spacer; non-subscribers
                    // get the promo carousel instead. Exactly one of the two appears, depending on
                    // whether subscriptionTier is null.
                    accountState.subscriptionTier?.let { badge ->
                        SubscriptionTierBadge(badge, Modifier.padding(top = 8.dp))
                    }

                    if (accountState.subscriptionTier == null) {
                        PremiumPromoCarousel(
                            items = accountState.premiumFeaturesUi,
                            onCarouselRotated = { index ->
                                dispatcher.dispatch(action = AccountAction2.CarouselRotatedAction(position = index))
                            },
                        )
                    } else {
                        Spacer(modifier = Modifier.height(24.dp))
                    }

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = SECTION_HORIZONTAL_PADDING),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Consumable cards are stacked vertically 8.dp apart as ActionCards. Each
                        // tap uses the card's own onClick, not the dispatcher.
                        for (card in accountState.consumableCards) {
                            // Only the boost card shows the active boost.
                            val activeBoost = accountState.boostProgress?.takeIf { card.type == ConsumableCardType.Boost }
                            ActionCard(
                                title = card.title,
                                subtitle = card.subtitle,
                                onClick = card.onClick,
                                leadingContent = {
                                    ConsumableCardContent(
                                        boostProgress = activeBoost,
                                        dispatcher = dispatcher,
                                        consumableCard = card,
                                    )
                                },
                            )
                        }
                    }

                    // Shares the legacy section, including its early return and its 8.dp top
                    // spacer.
                    DramerenModeSection(
                        state = accountState,
                        dispatcher = dispatcher,
                    )

                    ProfileCompletionSection(
                        tasks = accountState.profileCompletionTasks,
                        dispatcher = dispatcher,
                    )

                    SafetySection(
                        dispatcher = dispatcher,
                        verificationRowState = verificationRowState,
                    )

                    // Read into a local so the null check can treat it as non-null. When there is
                    // no message, a 24.dp spacer keeps the same bottom gap.
                    val statusMessage = accountState.statusMessage
                    if (statusMessage != null) {
                        // Keyed on the message itself, so StatusMessageShown is dispatched once
                        // each time a new message appears, not on every recomposition.
                        LaunchedEffect(statusMessage) {
                            dispatcher.dispatch(action = AccountAction2.StatusMessageShown)
                        }
                        StatusMessage(
                            statusMessage,
                            Modifier.padding(horizontal = SECTION_HORIZONTAL_PADDING, vertical = 24.dp),
                        )
                    } else {
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
            }
        }
    }
}

/**
 * Shared by the name-row badge transitions and the redesign body fade-in.
 */
private const val BODY_FADE_DURATION_MS = 250

/**
 * Avatar inside the completion ring, with the completion pill below it. The pill is shifted up by
 * PILL_RING_OVERLAP so it overlaps the ring's lower edge. The avatar and the pill both dispatch
 * EditUserAction, and both receive the delayed displayed percentage, not the latest state value.
 */
@Composable
private fun RedesignProfileHeader(
    accountState: AccountState,
    profileCompletionPercent: Int?,
    dispatcher: ActionDispatcher,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ProfileCompletionRing(profileCompletionPercent) {
            AccountAvatar(
                imageUrl = accountState.thumbnailUrl,
                borderColor = ThemeColors.borderAvatar,
                activeBorderColor = ThemeColors.borderBoost,
                backgroundColor = ThemeColors.backgroundElevatedPrimary,
                borderWidth = 0.dp,
                onClick = { dispatcher.dispatch(action = AccountAction2.EditUserAction) },
            )
        }
        ProfileCompletionPill(
            percentComplete = profileCompletionPercent,
            modifier = Modifier.offset(y = -PILL_RING_OVERLAP),
            onClick = { dispatcher.dispatch(action = AccountAction2.EditUserAction) },
        )
    }
}

/**
 * Three fixed completion tasks: two lead to ProfileEdit and one to Stickers.
 */
private val previewProfileCompletionTasks: ImmutableList<ProfileCompletionTaskModel> =
    persistentListOf(
        ProfileCompletionTaskModel(
            title = "Add more photos",
            description = "Get up to 2x more likes",
            icon = 2131231629,
            destination = LinkDestination.ProfileEdit,
        ),
        ProfileCompletionTaskModel(
            title = "Add a bio",
            description = "Tell us about yourself",
            icon = 2131231633,
            destination = LinkDestination.ProfileEdit,
        ),
        ProfileCompletionTaskModel(
            title = "Add a sticker",
            description = "Show off who you are with stickers",
            icon = 2131231635,
            destination = LinkDestination.Stickers,
        ),
    )

/**
 * Three fixed consumable cards with no-op click handlers.
 */
private val previewConsumableCards: ImmutableList<ConsumableCardData> = persistentListOf(
    ConsumableCardData(
        icon = 2131231266,
        title = "Get Boosts",
        onClick = {},
    ),
    ConsumableCardData(
        icon = 2131231267,
        title = "Get Super Likes",
        onClick = {},
    ),
    ConsumableCardData(
        icon = 2131231579,
        title = "Get Notes",
        onClick = {},
    ),
)

/**
 * Three fixed subscription cards, one each for the Elite, Platinum and Premium tiers. None is
 * discounted, all use the in-app purchase flow, and every click handler is a no-op.
 */
private val previewPremiumFeatures: ImmutableList<SubscriptionCardData> = persistentListOf(
    SubscriptionCardData(
        title = "Match more",
        subtitle = "Increase your chances to match with See Who Likes You and access to all Premium Features.",
        buttonText = "Become Elite",
        buttonColor = 2131100281,
        buttonTextColor = 2131101444,
        titleColor = 2131101436,
        cardStyle = BannerTier.Elite,
        discountRemainingInMilli = 0L,
        isDiscount = false,
        purchaseFlow = PurchaseFlow.InApp,
        onClick = {},
    ),
    SubscriptionCardData(
        title = "Experience the best",
        subtitle = "Priority Likes, Advanced Filtering and Read Receipts, and all Elite Features.",
        buttonText = "Unlock Platinum",
        buttonColor = 2131100284,
        buttonTextColor = 2131101446,
        titleColor = 2131101451,
        cardStyle = BannerTier.Platinum,
        discountRemainingInMilli = 0L,
        isDiscount = false,
        purchaseFlow = PurchaseFlow.InApp,
        onClick = {},
    ),
    SubscriptionCardData(
        title = "Date flexibly",
        subtitle = "Swipe at your pace with Unlimited Rewinds and Likes, free Super Likes and Boosts.",
        buttonText = "Go Premium",
        buttonColor = 2131100285,
        buttonTextColor = 2131101448,
        titleColor = 2131101452,
        cardStyle = BannerTier.Premium,
        discountRemainingInMilli = 0L,
        isDiscount = false,
        purchaseFlow = PurchaseFlow.InApp,
        onClick = {},
    ),
)

/**
 * Badge size in the redesign; the legacy layout instead reads its badge size from a dimension
 * resource.
 */
private val VERIFICATION_BADGE_SIZE = 20.dp
private val AVATAR_ACTION_SIZE = 44.dp
private val SECTION_HORIZONTAL_PADDING = 16.dp
/**
 * Upward offset of the completion pill so that it overlaps the ring above it.
 */
private val PILL_RING_OVERLAP = 16.dp
/**
 * Screen heights below this value use the smallest tier in rememberAccountMetrics.
 */
private const val SHORT_SCREEN_HEIGHT_DP = 720
/**
 * Screen heights at or above this value use the largest tier. Heights between the two thresholds
 * use the middle tier.
 */
private const val TALL_SCREEN_HEIGHT_DP = 860
