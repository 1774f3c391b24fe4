package com.aa.swipe.nav.view

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aa.swipe.R
import com.aa.swipe.nav.NavViewModel
import com.app.swipe.nav.option.NavMenuOption
import com.aa.swipe.v3.design.components.badge.BadgeTheme
import com.aa.swipe.v3.design.components.badge.CounterBadge
import com.aa.swipe.v3.design.components.tooltip.Tooltip
import kotlinx.coroutines.delay
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.featureflags.TabLabels

/**
 * Collects the navigation state, the badge counter and the tooltip flag from the view model and
 * passes plain values plus two callbacks into the stateless content composable, so the content
 * itself never touches the view model.
 */
@Composable
fun PhoenixNavMenuLikesYou(navViewModel: NavViewModel, option: NavMenuOption.LikesYouOption, tabLabels: TabLabels) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates made while the screen is in the background arrive on return.
    val state by navViewModel.navFlow.collectAsStateWithLifecycle()
    val counts by navViewModel.swlyCounter.collectAsStateWithLifecycle()
    val showTooltip by navViewModel.showSeeWhoLikedYouTooltip.collectAsStateWithLifecycle()
    // A null state or item makes the left side null, so the tab counts as selected only when the
    // current item's id equals this option's id.
    val isSelected = state?.item?.id == option.id
    PhoenixNavMenuLikesYouContent(
        isSelected = isSelected,
        badgeCount = counts,
        shouldShowTooltip = showTooltip,
        isTabLabelsEnabled = tabLabels.isLabelsEnabled(),
        labelRes = option.sortOrder,
        onClick = {
            navViewModel.navigateWithDefaults(
                navMenuId = option.id,
                context = context,
            )
        },
        onTooltipClick = {
            navViewModel.onSeeWhoLikedYouTooltipTapped(
                context = context,
                navMenuId = option.id,
            )
        }
    )
}

/**
 * Draws one bottom-bar tab: a full-height clickable box holding a column with the tooltip-wrapped
 * icon and an optional label, plus a counter badge laid over its top centre.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoenixNavMenuLikesYouContent(
    isSelected: Boolean,
    badgeCount: String,
    shouldShowTooltip: Boolean,
    isTabLabelsEnabled: Boolean,
    @StringRes labelRes: Int = 0,
    onClick: () -> Unit,
    onTooltipClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The icon box is sized from a dimension resource that depends on whether labels are shown,
    // while the icon image inside it is always drawn at 24dp.
    val iconSize = dimensionResource(if (isTabLabelsEnabled) R.dimen.bottom_nav_icon_size_medium else R.dimen.bottom_nav_icon_size_small)
    // Keying remember on shouldShowTooltip builds a fresh TooltipState each time the flag changes,
    // so a switch to true starts visible and a switch to false starts hidden.
    val tooltipState = remember(shouldShowTooltip) { TooltipState(initialIsVisible = shouldShowTooltip) }
    // Hide the tooltip automatically after five seconds
    LaunchedEffect(shouldShowTooltip) {
        // The effect restarts whenever the flag changes; if it turns false within the five
        // seconds, the pending delay is cancelled and dismiss is never called on the old state.
        if (shouldShowTooltip) {
            delay(5000L)
            tooltipState.dismiss()
        }
    }
    // indication = null removes the press ripple, and the remembered interaction source keeps one
    // source across recompositions.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onClick()
            },
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(iconSize)
                    .padding(top = 12.dp)
            ) {
                // Tapping the tooltip runs the callback and then dismisses locally, so it hides
                // even while shouldShowTooltip stays true, because the remembered state is not
                // rebuilt until that flag changes.
                Tooltip.show(
                    text = stringResource(R.string.tooltip_see_who_you_matched_with),
                    anchorPosition = Tooltip.TooltipAnchorPosition.TOP,
                    offset = 0.dp,
                    tooltipState = tooltipState,
                    onClick = {
                        onTooltipClick()
                        tooltipState.dismiss()
                    },
                    content = {
                        Image(
                            painter = painterResource(id = if (isSelected) R.drawable.ic_liked_you_bold else R.drawable.ic_liked_you_light),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                        )
                    }
                )
            }
            if (isTabLabelsEnabled) {
                // labelRes defaults to 0, which means no label, and stringResource would throw for
                // resource id 0.
                if (labelRes != 0) {
                    // Replacing the density with a font scale of 1 keeps the label at its design
                    // size whatever the system font scale is, while dp conversion is unchanged.
                    CompositionLocalProvider(LocalDensity provides Density(LocalDensity.current.density, 1f)) {
                        Text(
                            modifier = Modifier.padding(top = 2.dp, bottom = 12.dp),
                            text = stringResource(labelRes),
                            color = if (isSelected) DesignTokens.Color.BottomBar.fg_selected else DesignTokens.Color.BottomBar.fg_unselected,
                            style = TypographyBodyTokens.body
                        )
                    }
                }
            }
        }

        // badge count
        if (badgeCount.isNotEmpty()) {
            // Start padding grows with the badge text length to push the badge further right of
            // centre, for example "5" gives 8dp, "12" gives 12dp and "123" gives 16dp.
            val startPadding = when(badgeCount.length) {
                1 -> 8.dp
                2 -> 12.dp
                else -> 16.dp
            }
            // The badge sits 4dp from the top when labels are shown and 8dp when they are not.
            val topPadding = if (isTabLabelsEnabled) 4.dp else 8.dp
            CounterBadge(
                colors = BadgeTheme.BadgeColors,
                text = badgeCount,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(start = startPadding, top = topPadding)
                    .wrapContentWidth(Alignment.End, true)
            )
        }
    }
}
