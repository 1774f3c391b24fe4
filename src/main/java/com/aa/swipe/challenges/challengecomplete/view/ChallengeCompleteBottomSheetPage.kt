/*
 * Shows a full-screen modal bottom sheet for a completed challenge, with content driven by
 * ChallengeCompleteViewModel state. ChallengeCompleteBottomSheetPage reads each state snapshot,
 * passes its fields into ChallengeCompleteContent, and turns the three taps into view-model
 * actions. ChallengeCompleteLayout stacks an image, a title, a subtitle and buttons that are
 * chosen by the reward's type. TopSpot gets an activate-boost button and a maybe-later text
 * button, while LikePlus and Note get a single got-it button. A one-shot Lottie animation is drawn
 * over the whole card, and the sheet offers no drag, back-press or outside-tap way to close it.
 */
package com.aa.swipe.challenges.challengecomplete.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle as ComposeTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.button.ButtonColors
import app.design.button.ButtonTypeDefaults
import app.design.button.FilledButton
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.aa.swipe.R
import com.aa.swipe.challenges.challengecomplete.model.ChallengeCompleteAction
import com.aa.swipe.challenges.challengecomplete.viewmodel.ChallengeCompleteViewModel
import com.elvodex.mvi.view.RegisterViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.streaks.model.Reward
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import app.design.button.TextButton
import app.design.tokens.DesignTokens
import components.button.ButtonStyle
import com.aa.swipe.network.domains.streaks.model.RewardType
import app.tokens.applyColorToken
import design.tokens.ModeColor

/**
 * Hosts the layout in a modal sheet with a transparent container, so the layout draws its own
 * rounded gradient card. A 60% black scrim dims the screen behind it, and zero window insets let
 * the content reach the screen edges.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChallengeCompleteContent(
    loadingVisibility: Boolean,
    image: String?,
    title: String,
    subtitle: String,
    ctaTxt: String,
    ctaAlternateTxt: String,
    reward: Reward?,
    onCtaClicked: () -> Unit,
    onCtaAlternateClicked: () -> Unit,
    onMaybeLaterClicked: () -> Unit
) {

    // skipPartiallyExpanded removes the half-height stop, so the sheet has only expanded and
    // hidden positions.
    val sheetState= rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { false } // blocks any sheet state change
    )

    // The no-op onDismissRequest, the empty drag handle and shouldDismissOnBackPress = false work
    // with the state's confirmValueChange. Together they keep scrim taps, drags and the back
    // button from closing the sheet.
    ModalBottomSheet(
        modifier = Modifier.wrapContentHeight(),
        onDismissRequest = {},
        sheetState = sheetState,
        containerColor = Color.Transparent,
        scrimColor = Color.Black.copy(alpha = 0.6f),
        dragHandle = {},
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false),
        content = {
            ChallengeCompleteLayout(
               title = title,
                subtitle= subtitle,
                reward = reward,
                ctaTxt = ctaTxt,
                ctaAlternateTxt= ctaAlternateTxt,
                onCtaClicked = onCtaClicked,
                onCtaAlternateClicked = onCtaAlternateClicked,
                onMaybeLaterClicked = onMaybeLaterClicked
            )
        }
    )
}


/**
 * The outer Box fills the sheet, and the caller's modifier applies only to it. The card is aligned
 * to the bottom, and the Lottie is added after it, so the animation draws on top of the card.
 */
@Composable
fun ChallengeCompleteLayout(modifier: Modifier = Modifier,
                            title: String,
                            subtitle: String,
                            reward: Reward?,
                            ctaTxt: String,
                            ctaAlternateTxt: String,
                            onCtaClicked: () -> Unit,
                            onCtaAlternateClicked: () -> Unit,
                            onMaybeLaterClicked: () -> Unit) {

    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // clip comes before applyColorToken, so whatever the token draws is cut to the 28dp
        // rounded top corners.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = 28.dp,
                        topEnd = 28.dp
                    )
                )
                .applyColorToken(ModeColor.challengeGradient)
        ) {

            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // A TopSpot reward shows the top-spot art. Any other type, or a null reward, falls
                // back to the generic reward image.
                Image(
                    painter = painterResource(
                        if (reward?.rewardType == RewardType.TopSpot) R.drawable.img_challenge_complete_top_spot
                        else R.drawable.img_challenge_complete_reward
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .height(200.dp)
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth()
                )

                // A Spacer has no content, so padding(top = 24.dp) makes it a 24dp-tall gap. The
                // same trick sets the 16dp and 24dp gaps below.
                Spacer(modifier = Modifier.padding(top = 24.dp))

                ChallengeTitle(title = title)


                Spacer(modifier = Modifier.padding(top = 16.dp))

                ChallengeSubtitle(subtitle = subtitle, reward = reward)

                Spacer(modifier = Modifier.padding(top = 24.dp))

                // At most one of this button and the next one renders for a given reward type, so
                // no spacer is needed between them. TopSpot shows this button, LikePlus or Note
                // shows the next one, and a null reward shows neither.
                ApplyBoostCtaButton(
                    ctaTxt = ctaTxt,
                    reward = reward,
                    onClick = onCtaClicked

                )

                CtaTxtAlternate(
                    ctaAlternateTxt = ctaAlternateTxt,
                    reward = reward,
                    onClick = onCtaAlternateClicked

                )
                // This 16dp gap is present even when the maybe-later button renders nothing for
                // non-TopSpot rewards.
                Spacer(modifier = Modifier.padding(top = 16.dp))

                ChallengeMaybeLater(
                    reward = reward,
                    onMaybeLater = onMaybeLaterClicked )

                // A bottom-only 55dp padding on an empty Spacer yields 55dp of space below the
                // buttons.
                Spacer(modifier = Modifier.padding(bottom = 55.dp))

            }
        }

        // Fills the same Box as the card and centres the animation over it.
        ChallengeCompleteLottie(
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Loads the raw Lottie resource and drives its progress from the composition state. The animation
 * plays once each time this composable enters composition, then holds its final frame.
 */
@Composable
fun ChallengeCompleteLottie(
    modifier: Modifier = Modifier
) {
    // The composition is loaded asynchronously and stays null until ready, so nothing is drawn at
    // first.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.ai_lottie)
    )

    // iterations = 1 makes progress run from 0 to 1 a single time. isPlaying = true starts it as
    // soon as the composition exists.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = 1
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        LottieAnimation(
            composition = composition,
            progress = { progress }
        )
    }
}

@Composable
fun ChallengeMaybeLater(reward: Reward?, onMaybeLater: () -> Unit) {
    // Only a TopSpot reward offers a maybe-later option. Otherwise this composable emits nothing
    // and adds no height.
    if (reward?.rewardType == RewardType.TopSpot) {
        TextButton(
            text = stringResource(R.string.txt_button_maybe_later),
            type = ButtonTypeDefaults.getType(),
            color = ButtonColors(
                ModeColor.primary,
                ModeColor.secondary,
                ModeColor.OnDarkBackground.primary,
                ModeColor.OnDarkBackground.primary,
                ModeColor.OnDarkBackground.primary
            ),
            onClick =
                {
                    onMaybeLater.invoke()
                }
        )
    }
}

@Composable
fun ChallengeSubtitle(modifier: Modifier = Modifier, subtitle: String, reward: Reward?) {



    Text(
        text =  when (reward?.rewardType) {
            RewardType.TopSpot -> {
                stringResource(R.string.txt_challenge_complete_body)
            }

            RewardType.LikePlus -> {
                stringResource(R.string.txt_challenge_complete_unlock_plus_Body)
            }
            RewardType.Note -> {
                stringResource(R.string.txt_challenge_complete_unlock_plus_Body)
            }
            else -> {
                ""
            }

        },
        modifier = modifier.fillMaxWidth(),
        color = ModeColor.OnDarkBackground.primary.color,
        textAlign = TextAlign.Center,
        style = ComposeTextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            textAlign = TextAlign.Center
        )
    )

}

@Composable
fun ChallengeTitle(modifier: Modifier = Modifier, title: String) {

    // The text comes from a string resource, styled 24sp bold in the app font with a 28sp line height.
    Text(
        text = stringResource(R.string.txt_challenge_complete_title),
        modifier = modifier.fillMaxWidth(),
        color = ModeColor.OnDarkBackground.primary.color,
        style = ComposeTextStyle(
            fontFamily = SwipeThemeV1Locals.fontFamily.value,
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp,
            lineHeight = 28.sp,
            letterSpacing = 0.sp
        ),
        textAlign = TextAlign.Center
    )

}

@Composable
fun CtaTxtAlternate(ctaAlternateTxt: String, reward: Reward?, onClick: () -> Unit) {

    // The safe calls make a null reward fail both checks, so the button is hidden when there is no
    // reward.
    if (reward?.rewardType == RewardType.LikePlus || reward?.rewardType == RewardType.Note) {
        // The label comes from a fixed resource rather than ctaAlternateTxt. The button uses the
        // same 60dp height and the same on-dark/accent style as the boost button.
        FilledButton(
            text = stringResource(R.string.txt_button_cool_got_it),
            type = ButtonTypeDefaults.getType(),
            colors = ButtonStyle(
                primaryColor = DesignTokens.Color.OnDarkBackground.primary,
                onPrimaryColor = DesignTokens.Color.accent,
            ),
            onClick =
            {
                onClick()
            },
            modifier= Modifier.height(60.dp)
        )
    }
}

@Composable
fun ApplyBoostCtaButton(ctaTxt: String, reward: Reward?, onClick: () -> Unit) {
    // Shown only for a TopSpot reward. The label comes from the activate-boost resource, so the
    // text passed in does not appear.
    if (reward?.rewardType == RewardType.TopSpot) {
        FilledButton(
            text = stringResource(R.string.txt_button_activate_boost),
            type = ButtonTypeDefaults.getType(),
            colors = ButtonStyle(
                primaryColor = DesignTokens.Color.OnDarkBackground.primary,
                onPrimaryColor = DesignTokens.Color.accent,
            ),
            onClick =
                {
                    onClick.invoke()
                },
            modifier= Modifier.height(60.dp)
        )
    }

}

/**
 * Connects the view model to the sheet. State snapshots flow down into ChallengeCompleteContent,
 * and taps flow back up as actions. commandHandler receives the view model's commands through
 * RegisterViewModel.
 */
@Composable
fun ChallengeCompleteBottomSheetPage(
    viewModel: ChallengeCompleteViewModel,
    commandHandler: (MviCommand) -> Unit
) {

    // Each tap maps to exactly one action: the boost button sends ApplyBoostTapped, the got-it
    // button sends GotItTapped, and maybe-later sends MaybeLaterTapped.
    val onCtaClicked: () -> Unit = {
        viewModel.dispatchAction(ChallengeCompleteAction.ApplyBoostTapped)
    }

    val onCtaAlternateClicked : () -> Unit = {
        viewModel.dispatchAction(ChallengeCompleteAction.GotItTapped)
    }

    val onMaybeLater : () -> Unit = {
        viewModel.dispatchAction(ChallengeCompleteAction.MaybeLaterTapped)
    }

    // The content lambda reads state.value on each call. The field named rewardType holds the
    // whole Reward that the layout branches on.
    viewModel.RegisterViewModel(onCommand = commandHandler) { state ->

        ChallengeCompleteContent(
            loadingVisibility = state.value.loadingVisibility,
            image = state.value.image,
            title = state.value.title,
            subtitle = state.value.subtitle,
            ctaTxt = state.value.btnCtaText,
            ctaAlternateTxt = state.value.btnCtaAlternateTxt,
            reward = state.value.rewardType,
            onCtaClicked = onCtaClicked,
            onCtaAlternateClicked = onCtaAlternateClicked,
            onMaybeLaterClicked = onMaybeLater,
        )

    }

}
