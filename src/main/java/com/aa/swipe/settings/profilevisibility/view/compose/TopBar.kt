/*
 * Draws a one-row Material 3 app bar whose colors, font family and size come from
 * SwipeThemeV1Locals. The caller passes the title, the label shown beside the back arrow and a
 * callback. The bar keeps no state, so each tap on the back control goes straight to
 * onBackClicked, which does nothing unless the caller supplies one.
 */
package com.aa.swipe.settings.profilevisibility.view.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun TopBar(
  title: String,
  backButtonText: String,
  onBackClicked: () -> Unit = {},
) {
  // The bar's background and default title color come from the theme's primary background and text
  // colors. The title Text below also sets textPrimary in its own style.
  val containerColor = SwipeThemeV1Locals.colorScheme.backgroundPrimary
  val titleContentColor = SwipeThemeV1Locals.colorScheme.textPrimary
  val topBarColors = TopAppBarDefaults.topAppBarColors(
    containerColor = containerColor,
    titleContentColor = titleContentColor
  )
  // Actions are left empty, so the bar shows only the back control and the title. Long titles are
  // cut to one line with an ellipsis instead of wrapping.
  TopAppBar(
    title = {
      Text(
        text = title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
          color = SwipeThemeV1Locals.colorScheme.textPrimary,
          fontSize = SwipeThemeV1Locals.fontSize.medium,
          fontFamily = SwipeThemeV1Locals.fontFamily.value,
          fontWeight = FontWeight.SemiBold,
          platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
      )
    }, navigationIcon = {
      Row(
        modifier = Modifier.clickable(
          onClick = { onBackClicked() }
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // The whole Row, arrow and label together, is the click target. The auto-mirrored arrow
        // flips in right-to-left layouts.
        Icon(imageVector = Icons.AutoMirrored.Default.ArrowBack,
          contentDescription = "Localized description",
          tint = SwipeThemeV1Locals.colorScheme.textActionPrimary)
        // Start padding on an otherwise empty Spacer leaves an 8dp gap between the arrow and its
        // label.
        Spacer(Modifier.padding(start = 8.dp))
        // The label uses the same action color as the arrow, with a lighter Medium weight than the
        // SemiBold title.
        Text(
          text = backButtonText,
          maxLines = 1,
          style = TextStyle(
            color = SwipeThemeV1Locals.colorScheme.textActionPrimary,
            fontSize = SwipeThemeV1Locals.fontSize.medium,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            fontWeight = FontWeight.Medium,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
          )
        )
      }
    }, actions = {}, colors = topBarColors
  )
}
