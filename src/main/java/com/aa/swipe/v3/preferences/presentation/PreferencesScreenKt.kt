/*
 * Renders a preferences screen from a PreferencesState and turns user taps into PreferenceEvent
 * values sent through an ActionDispatcher, keeping no state of its own beyond the scroll position.
 * PreferencesScreen always shows the top bar and then chooses between a centered spinner and the
 * scrollable content based on isLoading. The content shows a filter-options section. An advanced
 * section follows only when there are advanced toggle filters, with an upgrade banner added when
 * the entitlement is missing. Rows, the banner and the close icon call small dispatch helpers, so
 * every interaction leaves this code as an event.
 */
package com.aa.swipe.v3.preferences.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

import com.aa.swipe.R
import com.aa.swipe.v3.design.components.badge.BadgeTheme
import com.aa.swipe.v3.design.components.badge.Subs3
import com.aa.swipe.v3.design.components.banner.BannerStyle
import com.aa.swipe.v3.design.components.banner.Subscription
import com.aa.swipe.v3.design.components.banner.platinumBadgeBackground
import com.aa.swipe.v3.design.components.banner.platinumBannerBackground

import dispatch.ActionDispatcher

import app.ui.text2.Text

/**
 * Stateless entry point: it only reads state, so any change on screen has to arrive as a new
 * PreferencesState from the caller.
 */
@Composable
fun PreferencesScreen(
    state: PreferencesState,
    dispatcher: ActionDispatcher,
) {
    // The top bar sits outside the isLoading branch, so the close action stays clickable while
    // loading and only its tint changes.
    Scaffold(
        topBar = {
            PreferencesTopBar(
                onClose = { dispatcher.dispatch(PreferenceEvent.OnCloseClicked) },
                isDimmed = state.isLoading,
            )
        },
        containerColor = DesignTokens.Color.OnBackground.senaryOpaque.color,
    ) { paddingValues ->
        if (state.isLoading) {
            // Scaffold padding is applied so the spinner is centered in the area below the top bar
            // rather than behind it.
            LoadingContent(paddingValues = paddingValues)
        } else {
            PreferencesContent(
                state = state,
                paddingValues = paddingValues,
                dispatcher = dispatcher,
            )
        }
    }
}

@Composable
private fun PreferencesTopBar(
    onClose: () -> Unit,
    isDimmed: Boolean,
) {
    // The 64dp height comes after statusBarsPadding, so the bar's 64dp sits below the status bar
    // inset. The horizontal and top padding are taken out of those 64dp.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .height(64.dp)
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Dimmed means loading here; only the icon uses the tertiary color, while the title keeps
        // the primary color in both states.
        val iconTint =
            if (isDimmed) {
                DesignTokens.Color.OnBackground.tertiary.color
            } else {
                DesignTokens.Color.OnBackground.primary.color
            }
        // CenterStart overrides the Box's Center alignment for the icon alone, so the title stays
        // centered across the full width. The clickable area is the 24dp icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "Close",
            modifier =
                Modifier
                    .align(Alignment.CenterStart)
                    .clickable(onClick = onClose)
                    .size(24.dp),
            tint = iconTint,
        )
        Text(
            text = stringResource(id = R.string.preferencesScreen_title),
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.md,
        )
    }
}

@Composable
private fun LoadingContent(paddingValues: PaddingValues) {
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(paddingValues),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

@Composable
private fun PreferencesContent(
    state: PreferencesState,
    paddingValues: PaddingValues,
    dispatcher: ActionDispatcher,
) {
    // Padding from the Scaffold is applied before verticalScroll, so the scroll viewport starts
    // below the top bar. The horizontal and bottom padding come after it and scroll with the
    // content, so the 40dp appears as space after the last row.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .padding(bottom = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PreferencesSectionHeader(title = stringResource(id = R.string.preferencesScreen_filterOptions))
        // clip comes before background so the container color is drawn with the rounded corners.
        Column(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(DesignTokens.Color.container.color),
        ) {
            // A null subtitle falls back to the tap-to-edit string. Dividers go only between rows:
            // with 3 items, indices 0 and 1 get one and index 2 (size - 1) does not. An empty list
            // still renders the header and an empty container.
            state.allFilterItems.forEachIndexed { index, item ->
                val subtitle = item.subtitle ?: stringResource(R.string.app_tap_to_edit)
                // isFilled feeds the dealBreaker flag and hasRemoveAction decides whether the
                // deal-breaker icon is shown.
                PreferenceItem(
                    title = item.title,
                    subtitle = subtitle,
                    badgeText = item.badge,
                    kind = item.style,
                    selected = item.isSelected,
                    dealBreaker = item.isFilled,
                    value = item.trailingText,
                    onItemClick = { dispatchItemSelected(dispatcher, item) },
                    showDealBreakerIcon = item.hasRemoveAction,
                )
                if (index < state.allFilterItems.size - 1) {
                    Divider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        thickness = 1.dp,
                        color = DesignTokens.Color.OnBackground.quinary.color,
                    )
                }
            }
        }
        // When the list is empty, the whole advanced section is skipped, including its header and
        // the upgrade banner, whatever the entitlement.
        if (state.advancedToggleFilters.isNotEmpty()) {
            // The platinum badge appears in the header only for users who already have the
            // entitlement.
            PreferencesSectionHeader(
                title = stringResource(id = R.string.preferencesScreen_advanceOptions),
                showBadge = state.hasAdvancedFiltersEntitlement,
            )
            // Without the entitlement, the banner and a 16dp gap go above the rows. The toggle
            // rows below are still rendered either way.
            if (!state.hasAdvancedFiltersEntitlement) {
                BannerStyle.Subscription(
                    text = stringResource(id = R.string.subscription_header),
                    description = stringResource(id = R.string.preferences_plat_subs_message),
                    textColor = DesignTokens.Color.OnBackground.primary,
                    textStyle = TypographyBodyTokens.sm,
                    iconColor = DesignTokens.Color.OnBackground.primary,
                    theme = platinumBannerBackground(),
                    descriptionStyle = TypographyBodyTokens.sm,
                    descriptionColor = DesignTokens.Color.OnBackground.secondary,
                    onClick = { dispatchBannerAction(dispatcher) },
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            Column(
                modifier =
                    Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(DesignTokens.Color.container.color),
            ) {
                // Same row mapping, subtitle fallback and between-rows divider rule as the filter
                // section, but taps go through dispatchItemClick.
                state.advancedToggleFilters.forEachIndexed { index, item ->
                    val subtitle = item.subtitle ?: stringResource(R.string.app_tap_to_edit)
                    PreferenceItem(
                        title = item.title,
                        subtitle = subtitle,
                        badgeText = item.badge,
                        kind = item.style,
                        selected = item.isSelected,
                        dealBreaker = item.isFilled,
                        value = item.trailingText,
                        onItemClick = { dispatchItemClick(dispatcher, item) },
                        showDealBreakerIcon = item.hasRemoveAction,
                    )
                    if (index < state.advancedToggleFilters.size - 1) {
                        Divider(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            thickness = 1.dp,
                            color = DesignTokens.Color.OnBackground.quinary.color,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Used by advanced rows. It sends OnPreferenceItemClicked carrying only the item id, so the
 * receiver must resolve the item from that id.
 */
private fun dispatchItemClick(
    dispatcher: ActionDispatcher,
    item: PreferenceItemModel,
) {
    dispatcher.dispatch(PreferenceEvent.OnPreferenceItemClicked(item.id))
}

/**
 * Used by filter rows. It dispatches the same event as dispatchItemClick, so the receiver cannot
 * tell which section a tap came from.
 */
private fun dispatchItemSelected(
    dispatcher: ActionDispatcher,
    item: PreferenceItemModel,
) {
    dispatcher.dispatch(PreferenceEvent.OnPreferenceItemClicked(item.id))
}

/**
 * The banner event carries no data. Any upgrade target has to be decided by whatever handles it.
 */
private fun dispatchBannerAction(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(PreferenceEvent.SubscriptionUpgradeBannerTapped)
}

/**
 * showBadge defaults to false, so the filter-options header never shows the badge.
 */
@Composable
private fun PreferencesSectionHeader(
    title: String,
    showBadge: Boolean = false,
) {
    // This 8dp horizontal padding adds to the parent's 16dp, so header text sits 8dp further in
    // than the row containers.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 8.dp,
                top = 24.dp,
                end = 8.dp,
                bottom = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.md,
            )
            // The spacer is added only with the badge, so an unbadged title has no trailing gap.
            if (showBadge) {
                Spacer(modifier = Modifier.width(8.dp))
                BadgeTheme.Subs3(
                    text = stringResource(R.string.preferencesScreen_platinumName),
                    backgroundColor = platinumBadgeBackground(),
                )
            }
        }
    }
}
