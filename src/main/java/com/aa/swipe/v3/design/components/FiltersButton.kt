package com.aa.swipe.v3.design.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.badge.BadgeTheme
import com.aa.swipe.v3.design.components.badge.Dot

private val FiltersButtonSize = 32.dp

/**
 * The header's filter settings button: the filter icon in a 32dp box, with the alert dot at its top
 * end while any filter is applied.
 */
@Composable
fun FiltersButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    hasActiveFilters: Boolean = false,
) {
    Box(
        modifier = modifier
            .size(FiltersButtonSize)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.swipe),
            contentDescription = "Filter settings",
            modifier = Modifier.size(20.dp)
        )
        if (hasActiveFilters) {
            BadgeTheme.BadgeColors.Dot(Modifier.align(Alignment.TopEnd))
        }
    }
}
