/*
 * Draws a square avatar clipped to a circle, loading imageUrl through Coil, or a bundled drawable
 * when rendered in an inspection or preview tool. A positive timeLeft turns the border to
 * activeBorderColor and lays a band over the bottom of the avatar, holding a cooldown label and a
 * DigitsCountdown fed with timeLeft. Zero or a negative value hides the band and keeps
 * borderColor. A tap anywhere on the circle calls onClick.
 */
package com.app.swipe.account.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.ui.compose.theme.ThemeColors

private val PREVIEW_AVATAR_SIZE = 144.dp

@Composable
fun AccountAvatar(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    borderColor: Color,
    activeBorderColor: Color,
    backgroundColor: Color,
    timeLeft: Long = 0,
    borderWidth: Dp = 2.dp,
    onClick: () -> Unit = { }
) {
    // Only strictly positive values count as a cooldown, so the default 0 and any negative value
    // both mean no countdown. This one flag drives both the border colour and whether the overlay
    // band is composed.
    val isCountingDown = timeLeft > 0
    val context = LocalContext.current
    // Local placeholder while in inspection mode
    val painter = if (LocalInspectionMode.current) {
        painterResource(R.drawable.img_account_avatar_preview)
    } else {
        // Outside inspection mode a new ImageRequest is built from imageUrl on each composition
        // and handed to rememberAsyncImagePainter, which loads it asynchronously. The nullable
        // imageUrl is passed straight through unchanged.
        rememberAsyncImagePainter(
            model = ImageRequest.Builder(context)
                .data(imageUrl)
                .build()
        )
    }

    // aspectRatio(1f) keeps width equal to height so CircleShape gives a circle rather than an
    // oval. clip comes before background, border and clickable so the grey fill and the touch
    // feedback stay inside the circle. The grey fill shows wherever the image has not been drawn.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clip(CircleShape)
            .background(Color.LightGray)
            .border(borderWidth, if (isCountingDown) activeBorderColor else borderColor, CircleShape)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Image
        Image(
            painter = painter,
            contentDescription = "Account Thumbnail",
            modifier = Modifier.fillMaxSize().clip(CircleShape),
            contentScale = ContentScale.Crop
        )

        // Countdown Texts
        if (isCountingDown) {
            // The band is aligned to the Box's bottom edge and spans its full width. It is filled
            // with backgroundColor so the label and digits stand apart from the photo, and the
            // circular clip on the Box trims its corners.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(backgroundColor)
                    .fillMaxWidth()
                    .padding(top = 4.dp, bottom = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                    Text(
                        text = stringResource(R.string.text_on_cooldown),
                        maxLines = 1,
                        style = TextStyle(
                            color = ThemeColors.textPrimary,
                            fontSize = SwipeThemeV1Locals.fontSize.small,
                            fontWeight = FontWeight.Normal,
                            fontFamily = SwipeThemeV1Locals.fontFamily.value,
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )


                // The threshold picks the digit size by remaining value, for example a timeLeft of
                // 3599999 gets the large font while 3600000 or more gets the medium one. Larger
                // values therefore show smaller digits.
                val countdownFontSize = if (timeLeft < 3600000) SwipeThemeV1Locals.fontSize.large
                else SwipeThemeV1Locals.fontSize.medium

                // Both texts share the theme colour, the font family and disabled font padding,
                // which keeps the two lines tight inside the band. The countdown differs only in
                // bold weight and the size chosen above.
                DigitsCountdown(
                    timeLeft = timeLeft,
                    style = TextStyle(
                        color = ThemeColors.textPrimary,
                        fontSize = countdownFontSize,
                        fontWeight = FontWeight.Bold,
                        fontFamily = SwipeThemeV1Locals.fontFamily.value,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }
        }
    }
}
