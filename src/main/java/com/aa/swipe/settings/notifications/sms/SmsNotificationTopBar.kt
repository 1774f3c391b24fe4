/*
 * Renders a one-line top app bar whose title is cut off with an ellipsis and whose back arrow
 * calls the supplied callback, drawn on a transparent container in theme text colors.
 */
package com.aa.swipe.settings.notifications.sms

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/**
 * The opt-in is needed because TopAppBar is marked experimental in Material3, and the caller's
 * modifier is passed straight to the bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SmsNotificationTopBar(
    title: String,
    onBackClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The title style sets its own color from the theme, so the text does not depend on
    // titleContentColor below, and includeFontPadding false drops the extra platform padding
    // around the font.
    TopAppBar(
        title = {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = SwipeThemeV1Locals.colorScheme.textPrimary,
                    fontSize = SwipeThemeV1Locals.fontSize.medium,
                    fontWeight = FontWeight.Normal,
                    fontFamily = SwipeThemeV1Locals.fontFamily.value,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBackClicked) {
                // With contentDescription null, accessibility services get no label for this icon.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colorResource(R.color.transparent),
            titleContentColor = SwipeThemeV1Locals.colorScheme.textPrimary,
        ),
    )
}
