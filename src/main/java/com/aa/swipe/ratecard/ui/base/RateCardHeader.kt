/*
 * Builds the header pieces of the rate card screen as Compose functions: a padded logo, two title
 * styles, an elite divider that flanks a logo with drawn rules, and a discount header with a
 * countdown. The tier-two header stacks a letter-spaced title over the elite divider, so both
 * share one divider layout. Colors and text styles are read from LocalRateCardResources and
 * SwipeThemeV1Locals when each function composes. The discount header writes its measured pixel
 * height into a MutableIntState owned by the caller.
 */
package com.aa.swipe.ratecard.ui.base

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.aa.swipe.alcdiscounts.interstitial.view.compose.AlcDiscountsCountdown
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/**
 * A padding argument replaces the default 30dp top inset entirely rather than adding to it, so a
 * caller that wants extra sides must restate the top value.
 */
@Composable
internal fun RateCardHeaderLogo(
    @DrawableRes
    logo: Int,
    padding: PaddingValues = PaddingValues(top = 30.dp)
) {
    Image(
        painter = painterResource(id = logo),
        contentDescription = "Rate card header logo.",
        modifier = Modifier
            .padding(padding),
    )
}

@Composable
internal fun RateCardHeaderEliteDivider(
    @DrawableRes
    logo: Int
) {
    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height; the empty line
    // boxes report none, so the 28dp logo sets the height and fillMaxHeight then stretches the
    // lines to match instead of leaving them zero-high.
    Row(
        modifier = Modifier
            .padding(top = 10.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
    ) {
        // Both lines take weight 1f, so they split whatever width the 150dp logo leaves equally,
        // which keeps the logo centered.
        RateCardHeaderEliteDividerLine(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 4.dp)
        )
        // The size fixes a 150x28dp layout slot, and unbounded wrapContentSize lets the image
        // measure at its own preferred size, centered in that slot, so a larger drawable can
        // overflow it without changing the row's layout.
        Image(
            modifier = Modifier
                .size(150.dp, 28.dp)
                .wrapContentSize(unbounded = true),
            contentDescription = "Elite header logo.",
            contentScale = ContentScale.Fit,
            painter = painterResource(id = logo)
        )
        RateCardHeaderEliteDividerLine(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 4.dp)
        )
    }
}

@Composable
internal fun RateCardHeaderEliteDividerLine(
    modifier: Modifier
) {
    // The color is read during composition and captured by the draw lambda below, since
    // CompositionLocals cannot be read inside the draw phase.
    val greyColor = LocalRateCardResources.current.backgroundBrand()
    Box(
        modifier = modifier
            .then(
                Modifier
                    .fillMaxHeight()
                    .drawWithCache {
                        // For a 28dp-high row the rule's top edge sits at 11.2dp and it is 1dp
                        // thick, spanning the box's full width; it draws behind any content of the
                        // Box.
                        onDrawBehind {
                            // Thin line placed at 40% of the available height
                            drawRect(
                                color = greyColor,
                                topLeft = Offset(0f, size.height * .4f),
                                size = Size(size.width, 1.dp.toPx())
                            )
                        }
                    }
            )
    )
}

@Composable
internal fun RateCardHeaderTitle(
    header: String,
    color: Color = Color.White
) {
    // Without a fill width modifier the Text is only as wide as its content, so center alignment
    // shows only when the header wraps onto several lines.
    Text(
        modifier = Modifier.padding(start = 15.dp, top = 30.dp, end = 15.dp, bottom = 4.dp),
        text = header,
        textAlign = TextAlign.Center,
        style = TextStyle(
            color = color,
            fontSize = SwipeThemeV1Locals.fontSize.xLargeLevel2,
            fontWeight = FontWeight.Bold,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
    )
}

@Composable
internal fun RateCardHeaderTitleLogo(
    header: String,
    Logo: Int,
    color: Color = Color.White
) {
    Column(
        modifier = Modifier
            .padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 4.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title and logo are centered by the Column's horizontal alignment; textAlign matters
        // only for wrapped lines.
        Text(
            text = header,
            letterSpacing = 4.sp,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = color,
                fontSize = SwipeThemeV1Locals.fontSize.xLarge,
                fontWeight = FontWeight.Bold,
                fontFamily = SwipeThemeV1Locals.fontFamily.value,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
        )
        // Uses the same 150x28dp slot with unbounded wrap as the elite divider logo, so the two
        // header styles reserve equal space for their logos.
        Image(
            modifier = Modifier
                .padding(top = 10.dp)
                .size(150.dp, 28.dp)
                .wrapContentSize(unbounded = true),
            contentDescription = "Rate Card header logo.",
            contentScale = ContentScale.Fit,
            painter = painterResource(id = Logo)
        )
    }
}

@Composable
internal fun RateCardHeaderTierTwo(
    header: String,
    @DrawableRes
    logo: Int,
    color: Color = Color.White
) {
    Column(
        modifier = Modifier
            .padding(start = 15.dp, top = 30.dp, end = 15.dp, bottom = 4.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = header,
            letterSpacing = 4.sp,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = color,
                fontSize = SwipeThemeV1Locals.fontSize.xLarge,
                fontWeight = FontWeight.Bold,
                fontFamily = SwipeThemeV1Locals.fontFamily.value,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
        )
        // The divider adds its own 10dp top padding, so the gap below the title comes from there
        // rather than from this Column.
        RateCardHeaderEliteDivider(logo)
    }
}

@Composable
internal fun RateCardDiscountHeader(
    text: String,
    discount: Long,
    height: MutableIntState,
) {
    // onSizeChanged reports the whole Column's height in pixels, including the 30dp and 12dp
    // spacers, and fires only after layout and whenever that size changes, so the state keeps the
    // caller's initial value until the first layout.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged {
                height.intValue = it.height
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(30.dp))
        // The discount value is passed as the countdown's starting milliseconds; border and text
        // colors come from the rate card resources.
        AlcDiscountsCountdown(
            initialMillis = discount,
            borderColor = LocalRateCardResources.current.discountTimerBorderColor(),
            textColor = LocalRateCardResources.current.discountTimerTextColor(),
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = LocalRateCardResources.current.webListDiscountTitleTextStyle(),
        )
    }
}
