/*
 * Shows a one-line hint above a lazily built list of profile visibility options, drawing each
 * option with SelectItem after resolving its string resources. A row is marked selected when its
 * visibility value equals selectedVisibility, so this composable keeps no selection state and the
 * highlight moves only when the caller passes a new value. A click on an unlocked row reports that
 * row's visibility value to onItemClick, and a click on a locked row calls onLockClick instead.
 */
package com.aa.swipe.settings.profilevisibility.view.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import com.aa.swipe.ui.compose.theme.AppTheme
import app.profile.visibility.ProfileVisibilityOption

@Composable
fun SelectList(
    hintText: String,
    items: List<ProfileVisibilityOption>,
    selectedVisibility: ProfileVisibility?,
    onItemClick: (ProfileVisibility) -> Unit,
    modifier: Modifier,
    onLockClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The hint is cut to one line with an ellipsis, so a long hint cannot push the list
        // further down.
        Text(
            text = hintText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style =
                TextStyle(
                    color = AppTheme.colors.textSecondary,
                    fontSize = AppTheme.fontSizes.medium,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppTheme.fonts.regular,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
        )
        // A Spacer with only top padding acts as a fixed 16dp vertical gap between the hint and
        // the list.
        Spacer(modifier = Modifier.padding(top = 16.dp))
        LazyColumn {
            // If selectedVisibility is null, no row is highlighted, and two options with the same
            // visibility value would both show as selected. The subtitle is resolved only when the
            // option has one; otherwise null is passed on.
            items(items) { item ->
                SelectItem(
                    title = stringResource(item.title),
                    subTitle = item.subTitle?.let { stringResource(it) },
                    description = stringResource(item.description),
                    isSelected = selectedVisibility == item.visibilityValue,
                    isLocked = item.isLocked,
                    onClick = {
                        // Locked options open the upsell instead of being selected.
                        if (!item.isLocked) {
                            onItemClick(item.visibilityValue)
                        } else {
                            onLockClick.invoke()
                        }
                    },
                )
            }
        }
    }
}
