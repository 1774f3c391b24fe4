/*
 * Renders a clickable, centred column for a sticker. It can show a local placeholder drawable, a
 * remote image that Coil loads from the text argument, or both stacked. Below these come a spacer
 * that collapses on short screens and a localised caption.
 */
package com.app.swipe.account.view

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import coil.compose.AsyncImage
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.ui.compose.theme.ThemeColors

/**
 * Only View.VISIBLE shows the placeholder; GONE, INVISIBLE or any other value leaves it out
 * entirely. Despite its name, text is never drawn as text; a non-null value is used as the image
 * model.
 */
@Composable
fun Sticker(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String?,
    visibility: Int
) {
    val configuration = LocalConfiguration.current
    // The height is in dp and comes from the current configuration, so a change such as rotation
    // recomposes with the new value.
    val screenHeight = configuration.screenHeightDp
    // The click is added to the caller's modifier, which makes the whole column one tap target.
    Column(
        modifier = modifier.clickable(onClick = { onClick() }),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (visibility == View.VISIBLE) {
            Image(
                painter = painterResource(id = R.drawable.sticker_selecter),
                contentDescription = "",
                modifier = Modifier.size(50.dp)
            )
        }
        text?.let {
            AsyncImage(
                model = text,
                contentDescription = "",
                modifier = Modifier.size(50.dp)
            )
        }
        // The gap collapses only below 720dp: a 640dp screen gets none, while 720dp and 800dp
        // screens get 8dp.
        Spacer(modifier = Modifier.height(if (screenHeight < 720) 0.dp else 8.dp))
        // The caption is always shown, whatever visibility and text hold. includeFontPadding set
        // to false drops the extra font padding above and below the line.
        Text(
            text = stringResource(id = R.string.invite_follower),
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.default_margin),
                end = dimensionResource(R.dimen.default_margin)
            ),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = ThemeColors.textPrimary,
                fontSize = SwipeThemeV1Locals.fontSize.medium,
                fontWeight = FontWeight.Normal,
                fontFamily = SwipeThemeV1Locals.fontFamily.value,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}
