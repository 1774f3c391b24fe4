/*
 * Lays out the header of a consumable rate card: an optional countdown, then an icon slot supplied
 * by the caller, a title and a subtitle, stacked and centered in one full-width column.
 * ConsumableIcon draws a local drawable. ConsumableUser draws a circular profile photo with a
 * badge. NetworkImage loads a remote picture. None of them share state; apart from their
 * parameters, they read only theme and composition locals and the app behavior flag.
 */
package com.aa.swipe.ratecard.ui.consumables

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.aa.swipe.alcdiscounts.interstitial.view.compose.AlcDiscountsCountdown
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.ratecard.ui.base.RateCardSubText
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import tracking.TrackedAsyncImage
import tracking.PhotoType
import java.util.Date

@Composable
@Suppress("LongParameterList")
fun ConsumableHeader(
    icon: @Composable () -> Unit,
    isSelected: Boolean,
    timeRemaining: Long?,
    title: String,
    subTitle: String
) {
    // Turns the deadline into milliseconds left from now; a deadline 90,000 ms after now gives
    // 90,000, and null stays null. Because remember has no keys, this runs once on first
    // composition, and a later change to the parameter is not picked up.
    val timeRemaining = remember {
        timeRemaining?.minus(Date().time)
    }

    Column(
        Modifier
            .padding(
                top = 15.dp,
                bottom = 2.dp
            )
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The countdown and the 40 dp gap below it appear only when a deadline was given;
        // otherwise the icon sits right under the top padding.
        timeRemaining?.let {
            AlcDiscountsCountdown(
                initialMillis = timeRemaining,
                borderColor = SwipeThemeV1Locals.colorScheme.textPrimary,
                textColor = SwipeThemeV1Locals.colorScheme.textPrimary
            )

            // space below the countdown
            Spacer(Modifier.height(40.dp))
        }

        icon()

        // When isSelected is true, the title uses the xLarge font instead of large and its top
        // padding shrinks from 8 dp to 2 dp, so a selected card shows a bigger title closer to the
        // icon. Long titles stop at two lines with an ellipsis.
        Text(
            text = title,
            modifier = Modifier.padding(
                start = 20.dp,
                top = if (isSelected) 2.dp else 8.dp,
                end = 20.dp
            ),
            style = TextStyle(
                fontSize = if (isSelected) {
                    SwipeThemeV1Locals.fontSize.xLarge
                } else {
                    SwipeThemeV1Locals.fontSize.large
                },
                color = SwipeThemeV1Locals.colorScheme.textPrimary,
                fontWeight = FontWeight.SemiBold,
                fontFamily = SwipeThemeV1Locals.fontFamily.value,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        RateCardSubText(
            modifier = Modifier.padding(
                start = 20.dp,
                top = 4.dp,
                end = 20.dp,
                bottom = 8.dp
            ),
            subTitle = subTitle
        )
    }
}

/**
 * Draws the given drawable in a fixed 108 dp square; Fit scales the whole image inside without
 * cropping.
 */
@Composable
fun ConsumableIcon(iconResId: Int) {
    Image(
        painter = painterResource(id = iconResId),
        contentDescription = "Logo of the rate card page.",
        modifier = Modifier.size(108.dp),
        contentScale = ContentScale.Fit,
        colorFilter = if (!AppBehaviorAccessor.appBehavior.useOriginalIconColors) {
            ColorFilter.tint(LocalRateCardResources.current.iconBrand())
        } else {
            null
        }
    )
}

@Composable
fun ConsumableUser(profileUri: String, iconResId: Int) {
    // The Box takes its size from the 112 dp photo, so the 40 dp badge aligned to BottomEnd
    // overlaps the photo's lower right corner.
    Box(
        modifier = Modifier.padding(top = 10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The same iconResId is used as both placeholder and error image, so the icon shows while
        // the photo loads and stays if loading fails. A loaded photo crossfades in over 300 ms.
        // Crop fills the circle, and the border uses the same CircleShape as the clip, giving a 5
        // dp ring.
        TrackedAsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(profileUri)
                .crossfade(300)
                .placeholder(iconResId)
                .error(iconResId)
                .build(),
            contentDescription = "Rate card profile photo.",
            modifier = Modifier
                .size(112.dp)
                .border(5.dp, LocalRateCardResources.current.borderBrand(), CircleShape)
                .clip(CircleShape),
            photoType = PhotoType.FACE_PHOTO,
            contentScale = ContentScale.Crop
        )
        Image(
            // super like badge drawable
            painter = painterResource(id = 2131231174),
            contentDescription = "Rate card profile super like icon.",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(40.dp),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun NetworkImage(url: String) {
    // Only the width is fixed; Fit scales the loaded image to 96 dp wide and keeps its aspect
    // ratio.
    val imageModifier = Modifier.width(96.dp)

    AsyncImage(
        model = url,
        modifier = imageModifier,
        contentScale = ContentScale.Fit,
        contentDescription = "Remote image"
    )
}
