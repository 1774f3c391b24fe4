/*
 * Shows a horizontally scrolling row that starts with an underlined preferences link and a "|"
 * divider, followed by one rounded button for each advanced filter. The look of each button comes
 * only from the isActive flag of its model. An active filter gets a primary fill with onPrimary
 * text, and any other filter gets a transparent fill with onSurface text. Taps change no state
 * here: they call the given callbacks, passing the filter id for a button. A new look therefore
 * needs the caller to pass a new list.
 */
package com.aa.swipe.swiper.view.advancedfilter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.AppTheme
import com.aa.swipe.ui.compose.theme.SwipeThemeV1
import app.filter.model.AdvancedFilterModel
import kotlinx.collections.immutable.ImmutableList

/**
 * The opt-in is required because LocalOverscrollConfiguration is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AdvancedFilterTabs(
    filters: ImmutableList<AdvancedFilterModel>,
    onPreferencesClick: () -> Unit,
    onFilterClick: (filterId: Int) -> Unit,
) {
    SwipeThemeV1 {
        // No overscroll effect on the tab row
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // The minimum height is the Material button minimum plus 8.dp. This keeps the row as
            // tall as a button plus that margin even though the first item is only text.
            LazyRow(
                modifier = Modifier.heightIn(min = ButtonDefaults.MinHeight + 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The preferences link and divider form a single lazy item. It is keyed by the
                // string resource id and has its own content type, so Compose never reuses it for
                // a filter button.
                item(key = R.string.preferences, contentType = "Preferences") {
                    Text(
                        text = stringResource(R.string.preferences),
                        modifier = Modifier
                            .clickable(onClick = onPreferencesClick),
                        textDecoration = TextDecoration.Underline,
                        style = TextStyle(
                            fontSize = AppTheme.textSizes.body,
                            color = AppTheme.colorScheme.accent,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppTheme.fonts.body,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                    )

                    // Only the preferences text is clickable. The spacer and the divider after it
                    // do not respond to taps.
                    Spacer(modifier = Modifier.width(8.dp))

                    Text(
                        text = "|",
                        style = TextStyle(
                            fontSize = AppTheme.textSizes.body,
                            color = AppTheme.colorScheme.accent,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppTheme.fonts.body,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                    )
                }
                // Filter items are keyed by filter id, so Compose can match items by identity when
                // the list changes. Each item begins with an 8.dp spacer, which gives the same gap
                // after the divider and between buttons.
                items(
                    count = filters.size,
                    key = { filters[it].id },
                    contentType = { "Advanced Filters" },
                ) { index ->
                    Spacer(modifier = Modifier.width(8.dp))

                    // The click passes the filter's id, not its position. The id is read from the
                    // list captured in this composition.
                    Button(
                        onClick = { onFilterClick(filters[index].id) },
                        shape = RoundedCornerShape(38.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = when {
                                // An inactive filter shows only its 1.dp outline border on a
                                // transparent background.
                                filters[index].isActive -> AppTheme.colorScheme.primary
                                else -> Color.Transparent
                            },
                        ),
                        border = BorderStroke(1.dp, AppTheme.colorScheme.outline),
                    ) {
                        Text(
                            text = filters[index].name,
                            style = TextStyle(
                                fontSize = AppTheme.textSizes.body,
                                color = when {
                                    // The text colour follows the same isActive check as the
                                    // container, so the text keeps contrast against the fill.
                                    filters[index].isActive -> AppTheme.colorScheme.onPrimary
                                    else -> AppTheme.colorScheme.onSurface
                                },
                                fontWeight = FontWeight.Bold,
                                fontFamily = AppTheme.fonts.body,
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                            ),
                        )
                    }
                }
            }
        }
    }
}
