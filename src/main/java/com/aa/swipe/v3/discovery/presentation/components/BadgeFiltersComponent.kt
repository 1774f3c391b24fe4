/*
 * Renders a filter bar: a settings icon wrapped in an anchored tooltip, followed by a horizontally
 * scrolling row of chips, one for each advanced filter. The caller drives tooltip visibility
 * through shouldShowTooltip, and when it is true the tooltip dismisses itself after a delay and
 * reports this back. Chip taps pass the tapped filter model to onFilterClick, and taps on the icon
 * call onPreferencesClick.
 */
package com.aa.swipe.v3.discovery.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.SwipeThemeV2
import com.aa.swipe.v3.design.components.chip.ChipDefaults
import com.aa.swipe.v3.design.components.chip.selector
import com.aa.swipe.v3.design.components.tooltip.Tooltip
import app.filter.model.AdvancedFilterModel
import app.filter.model.AdvancedFiltersModel
import kotlinx.coroutines.delay
import app.design.tokens.DesignTokens

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Filter(
    advancedFilters: AdvancedFiltersModel?,
    onFilterClick: (AdvancedFilterModel) -> Unit,
    onPreferencesClick: () -> Unit,
    shouldShowTooltip: Boolean = false,
    modifier: Modifier = Modifier,
    onTooltipAutoDismissed: () -> Unit = {},
) {
    // Keying remember on the flag builds a fresh TooltipState whenever the flag changes, so its
    // initial visibility always matches the flag. While the flag stays the same across
    // recompositions, the state survives, so a dismissed tooltip stays dismissed.
    val tooltipState = remember(shouldShowTooltip) {
        TooltipState(initialIsVisible = shouldShowTooltip)
    }

    // Hides the tooltip on its own after three seconds.
    LaunchedEffect(shouldShowTooltip) {
        // The effect restarts each time the flag changes, so if the flag turns false before 3000
        // ms pass, the pending coroutine is cancelled and neither dismiss nor the callback runs.
        if (shouldShowTooltip) {
            delay(3000L)
            tooltipState.dismiss()
            // The callback runs after dismiss, so the caller can set the flag to false. That
            // change then recreates the state with initialIsVisible false.
            onTooltipAutoDismissed()
        }
    }

    SwipeThemeV2 {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent),
            contentAlignment = Alignment.TopStart,
        ) {
            // The caller's modifier is applied to this Row, not to the outer transparent Box, so
            // any sizing or padding the caller passes affects the icon-and-chips row itself.
            Row(
                modifier =
                    modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Tooltip.Anchored(
                    text = "Adjust your preferences",
                    anchorPosition = Tooltip.TooltipAnchorPosition.BOTTOM_START,
                    tooltipState = tooltipState,
                    onClick = onPreferencesClick,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_switch_settings),
                        contentDescription = "Filter settings",
                        modifier =
                            Modifier
                                .padding(start = 0.dp, top = 10.dp, end = 2.dp, bottom = 10.dp)
                                .size(20.dp)
                                .clickable(
                                    onClick = { onPreferencesClick.invoke() },
                                ),
                        tint = DesignTokens.Color.OnBackground.secondary.color,
                    )
                }
                // With null filters, only the settings icon is shown. Otherwise weight(1f) gives
                // the chips all the width left after the icon, and they scroll inside that space.
                advancedFilters?.let {
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.weight(1f),
                    ) {
                        // Items are keyed by filter id, so ids must be unique within the list,
                        // because LazyRow does not accept duplicate keys. For example, three
                        // filters produce indices 0, 1 and 2, each looked up again by index.
                        items(
                            count = advancedFilters.filters.size,
                            key = { advancedFilters.filters[it].id },
                        ) {
                            val filter = advancedFilters.filters[it]
                            FilterChipScope.ChipSmall(
                                filter = filter,
                                onClick = {
                                    onFilterClick(filter)
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Forwards the filter's name, its isActive flag as the selected state, the click handler and the
 * modifier to the shared selector chip, adding no behaviour of its own.
 */
@Composable
@Suppress("CyclomaticComplexMethod")
private fun FilterChipScope.ChipSmall(
    filter: AdvancedFilterModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ChipDefaults.selector(
        filter.name,
        filter.isActive,
        onClick,
        modifier,
        false,
    )
}
