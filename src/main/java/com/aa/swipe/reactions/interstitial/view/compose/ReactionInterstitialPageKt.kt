/*
 * Shows a full-screen interstitial announcing reactions, with a looping animation, a badge, a
 * title with an italic subject, a subtitle, a back icon and a call-to-action button.
 * ReactionInterstitialPage creates two remembered callbacks that dispatch actions to the view
 * model. It passes them through ReactionInterstitialContent to the dismiss icon and the CTA
 * button. The content is a painted background Box holding the dismiss icon and a
 * BoxWithConstraints. That inner box holds a scrolling column, with the CTA pinned to its bottom
 * and drawn over the column. Colors and the font family come from the theme locals.
 */
package com.aa.swipe.reactions.interstitial.view.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.paint
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.aa.swipe.R
import com.elvodex.mvi.view.RegisterViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.reactions.interstitial.model.ReactionInterstitialAction
import com.aa.swipe.reactions.interstitial.presentation.ReactionInterstitialViewModel
import com.aa.swipe.ui.compose.theme.LocalSwipeColors
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
private fun Subtitle(modifier: Modifier) {
    // Centered body text whose 24sp line height gives 16sp text one and a half line spacing.
    Text(
        text = stringResource(R.string.reaction_interstitial_notification_subtitle),
        modifier = modifier,
        style = TextStyle(
            color = LocalSwipeColors.current.textPrimary,
            fontSize = 16.sp,
            fontFamily = SwipeThemeV1Locals.typography.fontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
    )
}

/**
 * Formats the subject string into the title template, then italicizes its first occurrence in the
 * result. For example, a 5-character subject found at index 10 gives the span 10 to 15, with the
 * end exclusive.
 */
@Composable
private fun Title(modifier: Modifier) {
    val subject = stringResource(R.string.reaction_interstitial_notification_title_subject)
    val mainText = stringResource(R.string.reaction_interstitial_notification_title_text, subject)
    val subjectStart = mainText.indexOf(subject)
    val subjectEnd = subjectStart + subject.length
    val annotatedString = buildAnnotatedString {
        append(mainText)
        addStyle(
            SpanStyle(
                fontStyle = FontStyle.Italic
            ), subjectStart, subjectEnd
        )
    }
    Text(
        text = annotatedString,
        modifier = modifier,
        style = TextStyle(
            color = LocalSwipeColors.current.textPrimary,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = SwipeThemeV1Locals.typography.fontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 38.sp
        )
    )
}

/**
 * The height and full width are chained after the caller's modifier, so every call gets a 56dp
 * full-width button. The container color comes from the theme's primary button color.
 */
@Composable
private fun CtaButton(
    modifier: Modifier,
    onClick: () -> Unit
) {

    Button(
        onClick = onClick, modifier = modifier
            .height(56.dp)
            .fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = LocalSwipeColors.current.buttonPrimary)
    ) {
        Text(text = stringResource(R.string.reaction_interstitial_notification_CTA))
    }
}

/**
 * Modifier order matters here. The 36dp size includes the 16dp start and 9dp top padding, so the
 * icon is drawn in about 20 by 27dp. Because clickable comes after the padding, only that inner
 * area takes taps. zIndex 2 lifts it above the full-size sibling that follows it in the parent
 * Box.
 */
@Composable
private fun DismissButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Image(
        painter = painterResource(id = R.drawable.ic_back),
        contentDescription = "dismiss",
        modifier = modifier
            .size(36.dp)
            .zIndex(2f)
            .padding(start = 16.dp, top = 9.dp)
            .clickable {
                onClick()
            })
}

/**
 * The border and background share an 80dp rounded shape, which makes a pill. widthIn keeps the
 * pill at least 65dp wide, and the padding applied after the background keeps the text 16dp and
 * 12dp inside it.
 */
@Composable
private fun NewBadge(modifier: Modifier) {
    Text(
        text = stringResource(R.string.reaction_interstitial_notification_badge),
        modifier = modifier
            .border(1.dp, LocalSwipeColors.current.textPrimary, RoundedCornerShape(80.dp))
            .widthIn(min = 65.dp)
            .background(LocalSwipeColors.current.badgeBackground, RoundedCornerShape(80.dp))
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 12.dp
            ),
        style = TextStyle(
            color = LocalSwipeColors.current.badgeText,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = SwipeThemeV1Locals.typography.fontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        )
    )
}

@Composable
private fun ReactionImage(
    modifier: Modifier = Modifier
) {
    // The composition stays null until the raw animation resource has loaded.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.reaction_interstitial_animation)
    )

    // Fades the animation in once its composition has loaded
    val alpha by animateFloatAsState(
        targetValue = if (composition != null) 1f else 0f,
        animationSpec = tween(durationMillis = 500),
        label = "FadeInLottie"
    )
    // Loops without end. Passing progress as a lambda to LottieAnimation lets the frame-by-frame
    // value be read there rather than at this level.
    val lottieProrgress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    LottieAnimation(
        composition = composition,
        progress = { lottieProrgress },
        modifier = modifier
            .fillMaxWidth()
            .alpha(alpha)
    )
}

@Composable
internal fun ReactionInterstitialContent(
    onDismissClicked: () -> Unit,
    onCtaClicked: () -> Unit
) {
    // navigationBarsPadding on the outer Box keeps both the scrolling column and the
    // bottom-aligned CTA above the navigation bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .paint(painterResource(R.drawable.reaction_interstitial_background))
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        DismissButton(
            modifier = Modifier.align(Alignment.TopStart),
            onDismissClicked
        )
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            // Narrow screens get no gap under the animation, and screens 600dp or wider get 24dp.
            // For example, a 411dp-wide phone gets 0dp and an 800dp-wide tablet gets 24dp.
            val xLargeSpacer =
                if (maxWidth < 600.dp) 0.dp else 16.dp + 8.dp
            // Scrolling lets the stacked content fit short screens, while the CTA stays fixed at
            // the bottom outside this column.
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 48.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ReactionImage(
                    Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(xLargeSpacer))
                NewBadge(
                    Modifier.padding(horizontal = 16.dp)
                )
                Spacer(modifier = Modifier.height(16.dp))
                Title(
                    Modifier.padding(
                        horizontal = 16.dp
                    )
                )
                Spacer(modifier = Modifier.height(16.dp))
                Subtitle(
                    Modifier.padding(
                        horizontal = 16.dp,
                    )
                )
                // The 40dp spacer plus the column's 48dp bottom padding leaves 88dp at the end of
                // the scroll. The overlaid CTA's visible button spans 24 to 80dp from the bottom
                // (56dp tall inside 24dp padding), so the last text can scroll clear of it.
                Spacer(modifier = Modifier.height(32.dp + 8.dp))
            }
            // Declared after the column, so it is drawn on top of any scrolled content beneath it.
            CtaButton(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(24.dp),
                onCtaClicked
            )
        }
    }
}

@Composable
fun ReactionInterstitialPage(
    viewModel: ReactionInterstitialViewModel,
    commandHandler: (MviCommand) -> Unit
) {
    // Keyed on viewModel, so the same lambda instance is reused across recompositions and is
    // rebuilt only if a different view model is passed.
    val onCtaClicked = remember(viewModel) { {
        viewModel.dispatch(ReactionInterstitialAction.CtaClicked)
    } }
    val onDismissClicked = remember(viewModel) { {
        viewModel.dispatch(ReactionInterstitialAction.DismissClicked)
    } }
    // The content is emitted inside RegisterViewModel's trailing lambda, with commandHandler
    // handed to it alongside the two null arguments.
    viewModel.RegisterViewModel(null, null, commandHandler) { state ->
        ReactionInterstitialContent(
            onDismissClicked = onDismissClicked,
            onCtaClicked = onCtaClicked
        )
    }
}
