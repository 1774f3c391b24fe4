/*
 * Draws a screen with a heading, optional subtext, three prompt cards, a continue button and an
 * optional skip link, and turns each tap into a view-model action. CaptureWrittenPromptsPage gets
 * EditProfileWrittenPromptsState from RegisterViewModel, unpacks its fields into
 * CaptureWrittenPromptsContent, and passes in one callback per tap target.
 * CaptureWrittenPromptsContent holds no state of its own: it draws only what it is given and calls
 * back on taps, so anything that changes on screen comes from a new state value. Each private
 * on... helper dispatches exactly one EditProfileWrittenPromptsAction, so the view model alone
 * decides what a tap leads to.
 */
package com.aa.swipe.prompts.written.capturewrittenprompts.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.aa.swipe.R
import com.elvodex.mvi.view.RegisterViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.onboarding.ui.compose.OnboardingButtonPrimary
import com.aa.swipe.prompts.written.capturewrittenprompts.viewmodel.CaptureWrittenPromptsViewModel
import com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsAction
import com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsState
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt
import com.app.swipe.ui.compose.asString
import com.aa.swipe.ui.compose.theme.ColorToken
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.ui.compose.theme.SwipeThemeV1
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.ui.compose.theme.background

/**
 * Stateless body of the screen, taking every value and callback as a parameter. A null prompt is
 * drawn as an unfilled card with placeholder text. The three cards share one layout and one rule:
 * a card counts as filled only when promptResponse is neither null nor empty. That rule switches
 * the card background, swaps the trailing icon for the corner replace button, and sets the
 * response text colour. Title, subtext and skip text come in as nullable resource ids and are
 * resolved here, each with its own fallback.
 */
@Composable
public fun CaptureWrittenPromptsContent(
    promptOneState: EditUserPrompt?,
    promptTwoState: EditUserPrompt?,
    promptThreeState: EditUserPrompt?,
    continueEnabled: Boolean,
    titleTextRes: Int?,
    subtextRes: Int?,
    subtextCount: Int?,
    skipTextRes: Int?,
    skipVisible: Boolean,
    continueTapped: Function0<Unit>,
    skipTapped: Function0<Unit>,
    selectPromptOneTapped: Function0<Unit>,
    selectPromptTwoTapped: Function0<Unit>,
    selectPromptThreeTapped: Function0<Unit>,
    replacePromptOneTapped: Function0<Unit>,
    replacePromptTwoTapped: Function0<Unit>,
    replacePromptThreeTapped: Function0<Unit>
) {
    // The Surface fills the screen, and the Box inside paints the theme's primary background
    // colour over it, wrapped in a ColorToken, so the whole page keeps one colour behind the
    // columns.
    Surface(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.background(ColorToken(SwipeThemeV1Locals.colorScheme.backgroundPrimary))) {
            // The outer column stacks four blocks in order: header, cards, then button and skip.
            // There is no scroll modifier, so anything taller than the screen height is clipped
            // instead of scrolled.
            Column(
                modifier = Modifier.fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header block carries its own 6dp side padding, and each Text adds 16dp start
                // and 20dp end on top of it. The text therefore starts 22dp from the edge, while
                // the cards below start 16dp from it.
                Column(
                    modifier = Modifier.padding(start = 6.dp, top = 16.dp, end = 6.dp, bottom = 16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null title id yields an empty Text. That Text still takes its top
                    // spacing_line padding, so the header keeps its height even with no title.
                    val title = if (titleTextRes != null) stringResource(titleTextRes) else ""
                    Text(
                        text = title,
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = dimensionResource(R.dimen.spacing_line),
                                end = 20.dp
                            )
                            .wrapContentSize(),
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            color = SwipeThemeV1Locals.colorScheme.textPrimary,
                            fontSize = SwipeTheme.textSizes.heading,
                            fontWeight = FontWeight.Bold,
                            fontFamily = SwipeTheme.fonts.primary,
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                    // The subtext resolves in three ways. With no resource id it stays empty. With
                    // an id and a count, the count fills the format argument: subtextCount 2 with
                    // a "%d" style string gives that string with 2 in place. With an id and no
                    // count, the plain string is used.
                    var subtext = ""
                    if (subtextRes != null) {
                        subtext = if (subtextCount != null) {
                            stringResource(subtextRes, subtextCount)
                        } else {
                            stringResource(subtextRes)
                        }
                    }
                    // The subtext Text is drawn even when empty, so its 16dp top and 12dp bottom
                    // padding still set the gap between the title and the first card.
                    Text(
                        text = subtext,
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 20.dp, bottom = 12.dp)
                            .wrapContentSize(),
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            color = SwipeThemeV1Locals.colorScheme.textPrimary,
                            fontSize = SwipeTheme.textSizes.body,
                            fontWeight = FontWeight.Normal,
                            fontFamily = SwipeTheme.fonts.primary,
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                }
                // The card column fills the width, minus 16dp on each side. Each card has a fixed
                // 92dp height, so a long title or response is cut to its maxLines with an ellipsis
                // and never grows the card.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Background depends on whether the prompt has a response
                    Box(
                        modifier = Modifier
                            .height(92.dp)
                            .fillMaxWidth()
                            .paint(painterResource(if (!promptOneState?.promptResponse.isNullOrEmpty()) 2131231644 else 2131231643))
                            .clickable { selectPromptOneTapped() }
                    ) {
                        // An unfilled card shows a trailing icon centred on the end edge. This
                        // check and the one below are exact opposites, so each card shows exactly
                        // one of the two icons.
                        if (promptOneState?.promptResponse.isNullOrEmpty()) {
                            Image(
                                painter = painterResource(R.drawable.ic_swipe_x),
                                contentDescription = "",
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .wrapContentSize()
                                    .padding(end = 20.dp),
                                contentScale = ContentScale.Crop
                            )
                        }
                        // On a filled card, the corner image has its own clickable. Compose gives
                        // the tap to this inner handler first, which consumes it, so tapping the
                        // corner fires replacePromptOneTapped and not the card's
                        // selectPromptOneTapped. Tapping anywhere else on the card still selects
                        // it.
                        if (!promptOneState?.promptResponse.isNullOrEmpty()) {
                            Image(
                                painter = painterResource(R.drawable.edit_prompt_photo),
                                contentDescription = "",
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .shadow(1.dp, CircleShape)
                                    .clickable { replacePromptOneTapped() },
                                contentScale = ContentScale.Crop
                            )
                        }
                        // Title and response sit in a column at the start edge and are centred
                        // vertically in the 92dp card. When the prompt or its title is null, a
                        // fixed string from asString stands in for the title.
                        Column(modifier = Modifier.align(Alignment.CenterStart)) {
                            Text(
                                text = promptOneState?.promptTitle ?: asString(2131953676),
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(start = 20.dp, end = 20.dp),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyle(
                                    color = SwipeThemeV1Locals.colorScheme.textPrimary,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = SwipeTheme.fonts.primary,
                                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                                )
                            )
                            // A real response uses the secondary text colour and the fallback uses
                            // the placeholder colour. Keep this test in line with the background
                            // and icon checks above it.
                            val responseColor = if (!promptOneState?.promptResponse.isNullOrEmpty()) {
                                SwipeThemeV1Locals.colorScheme.textSecondary
                            } else {
                                SwipeThemeV1Locals.colorScheme.textPlaceholder
                            }
                            // The elvis operator only replaces null, so an empty non-null response
                            // is drawn as blank text in the placeholder colour. The fallback
                            // string appears only when the prompt or its response is null.
                            Text(
                                text = promptOneState?.promptResponse ?: asString(2131951857),
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(start = 20.dp, top = 8.dp, end = 20.dp),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = TextStyle(
                                    color = responseColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = SwipeTheme.fonts.primary,
                                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                                )
                            )
                        }
                    }
                    // A 10dp spacer separates the cards. Because the cards have a fixed height,
                    // the card stack always comes to 3 × 92 + 2 × 10 = 296dp, plus 24dp of bottom
                    // padding.
                    Spacer(modifier = Modifier.height(10.dp))
                    // The second card copies the first, wired to the two-suffixed prompt and
                    // callbacks. Any change to the filled or unfilled rule has to be made in all
                    // three cards.
                    Box(
                        modifier = Modifier
                            .height(92.dp)
                            .fillMaxWidth()
                            .paint(painterResource(if (!promptTwoState?.promptResponse.isNullOrEmpty()) 2131231644 else 2131231643))
                            .clickable { selectPromptTwoTapped() }
                    ) {
                        // Here the modifier order differs from card one, with wrapContentSize
                        // before align, and no contentScale is set. In a Box, align takes effect
                        // from anywhere in the chain, so the icon still sits at the centre of the
                        // end edge.
                        if (promptTwoState?.promptResponse.isNullOrEmpty()) {
                            Image(
                                painter = painterResource(R.drawable.ic_swipe_x),
                                contentDescription = "",
                                modifier = Modifier
                                    .wrapContentSize()
                                    .align(Alignment.CenterEnd)
                                    .padding(end = 20.dp)
                            )
                        }
                        // As on card one, the inner clickable takes corner taps, so they dispatch
                        // the replace action for prompt two instead of selecting the card.
                        if (!promptTwoState?.promptResponse.isNullOrEmpty()) {
                            Image(
                                painter = painterResource(R.drawable.edit_prompt_photo),
                                contentDescription = "",
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .shadow(1.dp, CircleShape)
                                    .clickable { replacePromptTwoTapped() },
                                contentScale = ContentScale.Crop
                            )
                        }
                        Column(modifier = Modifier.align(Alignment.CenterStart)) {
                            Text(
                                text = promptTwoState?.promptTitle ?: asString(2131953676),
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(start = 20.dp, end = 20.dp),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyle(
                                    color = SwipeThemeV1Locals.colorScheme.textPrimary,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = SwipeTheme.fonts.primary,
                                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                                )
                            )
                            // The colour choice matches card one: secondary for a non-empty
                            // response, placeholder otherwise.
                            val responseColor = if (!promptTwoState?.promptResponse.isNullOrEmpty()) {
                                SwipeThemeV1Locals.colorScheme.textSecondary
                            } else {
                                SwipeThemeV1Locals.colorScheme.textPlaceholder
                            }
                            // As on card one, only a null prompt or response falls back to the
                            // placeholder string. An empty response is drawn empty.
                            Text(
                                text = promptTwoState?.promptResponse ?: asString(2131951857),
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(start = 20.dp, top = 8.dp, end = 20.dp),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = TextStyle(
                                    color = responseColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = SwipeTheme.fonts.primary,
                                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                                )
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    // The third card follows the same rules and draws from promptThreeState and
                    // the three-suffixed callbacks.
                    Box(
                        modifier = Modifier
                            .height(92.dp)
                            .fillMaxWidth()
                            .paint(painterResource(if (!promptThreeState?.promptResponse.isNullOrEmpty()) 2131231644 else 2131231643))
                            .clickable { selectPromptThreeTapped() }
                    ) {
                        if (promptThreeState?.promptResponse.isNullOrEmpty()) {
                            Image(
                                painter = painterResource(R.drawable.ic_swipe_x),
                                contentDescription = "",
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .wrapContentSize()
                                    .padding(end = 20.dp)
                            )
                        }
                        // Corner taps on a filled third card go to replacePromptThreeTapped
                        // through the inner clickable, not to the card's select handler.
                        if (!promptThreeState?.promptResponse.isNullOrEmpty()) {
                            Image(
                                painter = painterResource(R.drawable.edit_prompt_photo),
                                contentDescription = "",
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .shadow(1.dp, CircleShape)
                                    .clickable { replacePromptThreeTapped() },
                                contentScale = ContentScale.Crop
                            )
                        }
                        Column(modifier = Modifier.align(Alignment.CenterStart)) {
                            Text(
                                text = promptThreeState?.promptTitle ?: asString(2131953676),
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(start = 20.dp, end = 20.dp),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyle(
                                    color = SwipeThemeV1Locals.colorScheme.textPrimary,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = SwipeTheme.fonts.primary,
                                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                                )
                            )
                            // The colour test is the same non-empty check used for this card's
                            // background and icons.
                            val responseColor = if (!promptThreeState?.promptResponse.isNullOrEmpty()) {
                                SwipeThemeV1Locals.colorScheme.textSecondary
                            } else {
                                SwipeThemeV1Locals.colorScheme.textPlaceholder
                            }
                            // The fallback covers only a null prompt or response, as on the other
                            // two cards.
                            Text(
                                text = promptThreeState?.promptResponse ?: asString(2131951857),
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(start = 20.dp, top = 8.dp, end = 20.dp),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = TextStyle(
                                    color = responseColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = SwipeTheme.fonts.primary,
                                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                                )
                            )
                        }
                    }
                }
                // The footer column puts the full-width continue button above the optional skip
                // link. It has no bottom padding, so its distance from the screen bottom depends
                // on the fixed content above it.
                Column(
                    modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The button label comes from a fixed resource id through asString. Its
                    // enabled flag is passed straight from state, so this view never decides when
                    // continuing is allowed, and whether a disabled button ignores taps depends on
                    // OnboardingButtonPrimary.
                    OnboardingButtonPrimary(
                        text = asString(2131952310),
                        onClick = { continueTapped() },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = continueEnabled
                    )
                    // When skipVisible is false, the skip Text is not composed at all, so it
                    // leaves no empty space and cannot be tapped.
                    if (skipVisible) {
                        // With a null skipTextRes, the label falls back to R.string.skip_for_now.
                        // A non-null id always wins over that default.
                        val skipText = skipTextRes ?: R.string.skip_for_now
                        Text(
                            text = asString(skipText),
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(top = 20.dp)
                                .clickable { skipTapped() },
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                color = SwipeThemeV1Locals.colorScheme.textPrimary,
                                fontSize = SwipeTheme.textSizes.body,
                                fontWeight = FontWeight.Normal,
                                fontFamily = SwipeTheme.fonts.primary,
                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Connects the view model to the stateless content. The view model's state flows in through
 * RegisterViewModel, which also receives commandHandler, and taps flow back out as dispatched
 * actions. Each EditProfileWrittenPromptsState field maps by position to a parameter of
 * CaptureWrittenPromptsContent.
 */
@Composable
public fun CaptureWrittenPromptsPage(viewModel: CaptureWrittenPromptsViewModel, commandHandler: Function1<MviCommand, Unit>) {
    // The eight tap lambdas only capture viewModel and are built outside the RegisterViewModel
    // block. The content gets plain callbacks and never holds a reference to the view model.
    val continueTapped = { onContinueTapped(viewModel) }
    val skipTapped = { onSkipTapped(viewModel) }
    val selectPromptOneTapped = { onWrittenPromptOneTapped(viewModel) }
    val selectPromptTwoTapped = { onWrittenPromptTwoTapped(viewModel) }
    val selectPromptThreeTapped = { onWrittenPromptThreeTapped(viewModel) }
    val replacePromptOneTapped = { onReplacePromptOneTapped(viewModel) }
    val replacePromptTwoTapped = { onReplacePromptTwoTapped(viewModel) }
    val replacePromptThreeTapped = { onReplacePromptThreeTapped(viewModel) }
    // The block receives a Compose State. Each state.value read below happens inside composition,
    // so a new state value from the view model recomposes the content with the updated fields.
    RegisterViewModel(viewModel, commandHandler = commandHandler) { state: State<EditProfileWrittenPromptsState> ->
        SwipeThemeV1 {
            // Arguments are positional and must match the parameter order exactly. For example,
            // onboardingContinueEnabled lands on continueEnabled and subTextCount on subtextCount.
            // Swapping two arguments of the same type, such as the Int? resource ids or the
            // callbacks, would still compile but would wire up the wrong value.
            CaptureWrittenPromptsContent(
                state.value.userPromptOne,
                state.value.userPromptTwo,
                state.value.userPromptThree,
                state.value.onboardingContinueEnabled,
                state.value.titleTextRes,
                state.value.subtextRes,
                state.value.subTextCount,
                state.value.skipTextRes,
                state.value.skipVisible,
                continueTapped,
                skipTapped,
                selectPromptOneTapped,
                selectPromptTwoTapped,
                selectPromptThreeTapped,
                replacePromptOneTapped,
                replacePromptTwoTapped,
                replacePromptThreeTapped
            )
        }
    }
}

/**
 * Sends OnContinueTapped. This view does no checking of its own, and only the continueEnabled flag
 * stands in front of this call.
 */
private fun onContinueTapped(viewModel: CaptureWrittenPromptsViewModel) {
    viewModel.dispatchAction(EditProfileWrittenPromptsAction.OnContinueTapped)
}

/**
 * Sends OnSkipTapped. It is reachable only while skipVisible is true, because the skip Text is not
 * composed otherwise.
 */
private fun onSkipTapped(viewModel: CaptureWrittenPromptsViewModel) {
    viewModel.dispatchAction(EditProfileWrittenPromptsAction.OnSkipTapped)
}

/**
 * Sends OnWrittenPromptOneTapped for any tap on the first card outside the corner replace button,
 * whether or not the card is filled.
 */
private fun onWrittenPromptOneTapped(viewModel: CaptureWrittenPromptsViewModel) {
    viewModel.dispatchAction(EditProfileWrittenPromptsAction.OnWrittenPromptOneTapped)
}

/**
 * Sends OnWrittenPromptTwoTapped for taps on the body of the second card.
 */
private fun onWrittenPromptTwoTapped(viewModel: CaptureWrittenPromptsViewModel) {
    viewModel.dispatchAction(EditProfileWrittenPromptsAction.OnWrittenPromptTwoTapped)
}

/**
 * Sends OnWrittenPromptThreeTapped for taps on the body of the third card.
 */
private fun onWrittenPromptThreeTapped(viewModel: CaptureWrittenPromptsViewModel) {
    viewModel.dispatchAction(EditProfileWrittenPromptsAction.OnWrittenPromptThreeTapped)
}

/**
 * Sends OnReplaceOrDeletePromptOne. The button that calls it only exists while prompt one has a
 * non-empty response, so this action never comes from an unfilled card.
 */
private fun onReplacePromptOneTapped(viewModel: CaptureWrittenPromptsViewModel) {
    viewModel.dispatchAction(EditProfileWrittenPromptsAction.OnReplaceOrDeletePromptOne)
}

/**
 * Sends OnReplaceOrDeletePromptTwo, reachable only from the corner button of a filled second card.
 */
private fun onReplacePromptTwoTapped(viewModel: CaptureWrittenPromptsViewModel) {
    viewModel.dispatchAction(EditProfileWrittenPromptsAction.OnReplaceOrDeletePromptTwo)
}

/**
 * Sends OnReplaceOrDeletePromptThree, reachable only from the corner button of a filled third
 * card.
 */
private fun onReplacePromptThreeTapped(viewModel: CaptureWrittenPromptsViewModel) {
    viewModel.dispatchAction(EditProfileWrittenPromptsAction.OnReplaceOrDeletePromptThree)
}
