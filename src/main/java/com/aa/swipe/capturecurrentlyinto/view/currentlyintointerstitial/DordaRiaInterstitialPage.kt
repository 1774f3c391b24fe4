/*
 * Draws a full-screen, top-aligned interstitial with an image, three lines of text, a primary
 * button and a secondary text link. DordaRiaInterstitialPage ties it to the view model: each tap
 * becomes an action sent to the view model, and the view model is registered with the caller's
 * commandHandler so the commands it emits go back to the caller. DordaRiaInterstitialContent holds
 * no state and reads only theme locals. It receives just the two callbacks, so the same inputs
 * always give the same layout.
 */
package com.aa.swipe.capturecurrentlyinto.view.currentlyintointerstitial

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.aa.swipe.R
import com.app.swipe.ui.compose.asString
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.ui.compose.theme.SwipeThemeV1
import com.aa.swipe.capturecurrentlyinto.model.interstitial.DordaRiaInterstitialAction
import com.aa.swipe.capturecurrentlyinto.model.interstitial.DordaRiaInterstitialState
import com.aa.swipe.capturecurrentlyinto.vm.interstitial.DordaRiaInterstitialViewModel
import com.elvodex.mvi.view.RegisterViewModel
import com.aa.swipe.mvi.vm.MviCommand
import java.util.Locale

/**
 * Entry point for the screen. The screen never calls navigation or profile code directly; it only
 * dispatches one of two actions, and any reaction has to come from the view model through
 * commandHandler.
 */
@Composable
fun DordaRiaInterstitialPage(viewModel: DordaRiaInterstitialViewModel, commandHandler: (MviCommand) -> Unit) {
    // Each callback only sends one action to the view model. The content composable never sees the
    // view model.
    val onAddToProfileTapped = { viewModel.dispatchAction(DordaRiaInterstitialAction.AddToProfileTapped) }
    val onMaybeLater = { viewModel.dispatchAction(DordaRiaInterstitialAction.MaybeLaterTapped) }
    // The trailing lambda ignores its parameter, so the view model's state does not change what is
    // drawn here.
    viewModel.RegisterViewModel(onCommand = commandHandler) { _ ->
        SwipeThemeV1 {
            DordaRiaInterstitialContent(
                onAddToProfileTapped = onAddToProfileTapped,
                onMaybeLater = onMaybeLater
            )
        }
    }
}

/**
 * Stateless layout, so it can be composed without a view model by passing any two callbacks.
 */
@Composable
fun DordaRiaInterstitialContent(onAddToProfileTapped: () -> Unit, onMaybeLater: () -> Unit) {
    Surface(modifier = Modifier.fillMaxSize()) {
        // Surface lays out its child with propagated minimum constraints, so this Box fills the
        // screen. The gradient runs from stop A at the top to stop B at the bottom.
        Box(
            modifier = Modifier.background(
                brush = Brush.verticalGradient(listOf(SwipeThemeV1Locals.colorScheme.gradientStopModalDordariaBgPrimaryA, SwipeThemeV1Locals.colorScheme.gradientStopModalDordariaBgPrimaryB))
            )
        ) {
            // The padding applies to the column only, so the gradient still draws behind the
            // status and navigation bars while the content stays clear of them.
            Column(
                modifier = Modifier.systemBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // FillWidth scales the image to the full column width, and its height follows the
                // image's aspect ratio.
                Image(
                    painter = painterResource(R.drawable.add_your_current_obsession_2021),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(alignment = Alignment.CenterHorizontally),
                    contentScale = ContentScale.FillWidth
                )
                // Uppercasing with Locale.ROOT makes the result the same whatever the device
                // language, because case mapping for some locales, such as Turkish dotted and
                // dotless i, differs from the root rules.
                Text(
                    text = asString(R.string.add_your_current_obsession).uppercase(Locale.ROOT),
                    style = TextStyle(
                        color = SwipeThemeV1Locals.colorScheme.modalDordariaTextPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = SwipeThemeV1Locals.fontFamily.value,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(horizontal = 0.dp)
                        .wrapContentSize())
                // Headline at 28sp with 16dp below it, which separates it from the body text.
                Text(
                    text = asString(R.string.currently_into).uppercase(Locale.ROOT),
                    style = TextStyle(
                        color = SwipeThemeV1Locals.colorScheme.modalDordariaTextPrimary,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.ExtraBold,
                        fontStyle = FontStyle.Normal,
                        fontFamily = SwipeThemeV1Locals.fontFamily.value,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .wrapContentSize())
                // The 36dp side insets narrow the body text, and the 50dp bottom padding sets the
                // gap above the button.
                Text(
                    text = asString(R.string.create_a_customized_category),
                    style = TextStyle(
                        color = SwipeThemeV1Locals.colorScheme.modalDordariaTextPrimary,
                        fontSize = SwipeThemeV1Locals.fontSize.medium,
                        fontWeight = FontWeight.Normal,
                        fontFamily = SwipeThemeV1Locals.fontFamily.value,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(start = 36.dp, end = 36.dp, bottom = 50.dp)
                        .wrapContentSize())
                // Padding comes before height in the chain, so the 24dp bottom gap lies outside
                // the fixed 56dp height. The button stays 56dp tall and the whole element takes
                // 80dp vertically.
                Button(
                    onClick = { onAddToProfileTapped() },
                    modifier = Modifier
                        .clip(RoundedCornerShape(28.dp))
                        .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                        .height(56.dp)
                        .fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = SwipeThemeV1Locals.colorScheme.modalDordariaBackgroundButton)) {
                    // The label has no explicit style, so it takes the Material button's default
                    // text style and the container's content color rather than the theme values
                    // used elsewhere.
                    Text(text = asString(R.string.add_to_profile))
                }
                // clickable comes after the padding and wrapContentSize, so taps register only on
                // the text itself, not on the 32dp space below it.
                Text(
                    text = asString(R.string.maybe_later_cta),
                    style = TextStyle(
                        color = SwipeThemeV1Locals.colorScheme.textLink,
                        fontSize = SwipeThemeV1Locals.fontSize.medium,
                        fontWeight = FontWeight.Bold,
                        fontFamily = SwipeThemeV1Locals.fontFamily.value,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(bottom = 32.dp)
                        .wrapContentSize()
                        .clickable { onMaybeLater() })

            }
        }
    }
}
