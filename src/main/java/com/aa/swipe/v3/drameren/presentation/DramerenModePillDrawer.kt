/*
 * Renders a modal bottom sheet that explains drameren mode: the match's round photo with a badge,
 * a title, a subtitle, three numbered steps and a footer. DramerenModePillDrawer hosts the sheet
 * and, inside its content, builds a DramerenModePillDrawerModel from the variant and name. The
 * content lays that model out and picks the footer from likeCtaLabel: a like button when it is
 * set, a message bar otherwise. The message bar keeps its own text state and hands the typed text
 * to onSendMessage, while the like button calls onSendLike. A second, full-screen sheet plays a
 * Lottie animation once and calls onFinished when it ends.
 */
package com.aa.swipe.v3.drameren.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryString
import com.aa.swipe.v3.design.components.textinput.CharacterLimitInputTransformation
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.drameren.DramerenGender
import app.drameren.DramerenModePillDrawerModel
import app.drameren.DramerenModePillDrawerStepModel
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import app.designtokens2.tokenBackground
import image.RemoteImage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.ui.text2.Text

/**
 * Size of the drag handle pill and the padding above and below it at the sheet's top edge.
 */
private val DragHandleWidth = 40.dp
private val DragHandleHeight = 4.dp
private val DragHandleTopPadding = 12.dp
private val DragHandleBottomPadding = 8.dp

/**
 * Spacing of the content column from top to bottom; StepSpacing goes only between steps, never
 * before the first one.
 */
private val ContentHorizontalPadding = 32.dp
private val ContentVerticalPadding = 16.dp
private val AvatarToTitleSpacing = 32.dp
private val TitleToSubtitleSpacing = 8.dp
private val SubtitleToStepsSpacing = 24.dp
private val StepSpacing = 16.dp
private val StepsToFooterSpacing = 36.dp

/**
 * The badge is centred on the avatar's bottom edge, so half of RoseBadgeSize (14dp) hangs below
 * the avatar.
 */
private val AvatarSize = 120.dp
private val RoseBadgeSize = 28.dp
private val RoseIconSize = 16.dp

private val StepNumberSize = 24.dp
private val StepNumberToTextSpacing = 12.dp
private val StepTitleToBodySpacing = 2.dp

/**
 * The message field grows to at most this many lines, then scrolls its text instead of growing
 * further.
 */
private const val MessageBarMaxVisibleLines = 2
private val MessageBarBorderWidth = 1.dp
private val MessageBarHorizontalPadding = 20.dp
private val MessageBarVerticalPadding = 16.dp
private val MessageBarTextToSendSpacing = 12.dp
private val SendIconSize = 20.dp

private const val PreviewName = "Alexander"
/**
 * Alpha applied to the send icon tint while the message is blank, so the icon reads as disabled.
 */
private const val DisabledSendIconAlpha = 0.5f

/**
 * Draws the photo cropped to a 120dp circle over a neutral surface fill, with a rose badge across
 * its bottom edge.
 */
@Composable
private fun MatchAvatar(
    name: String,
    avatarUrl: String?,
    modifier: Modifier = Modifier,
) {
    // offset moves the badge after layout without enlarging this Box, so the 14dp overhang lies
    // outside its bounds and needs the spacer below the avatar for room.
    Box(modifier = modifier.wrapContentSize()) {
        // Round crop of the match's photo.
        RemoteImage(
            model = avatarUrl,
            contentDescription = stringResource(2131952182, name),
            modifier = Modifier
                .size(AvatarSize)
                .clip(CircleShape)
                .background(DesignTokens.ColorTokens.Neutral.surface.color, CircleShape),
            contentScale = ContentScale.Crop,
        )
        // Rose badge overlapping the bottom edge of the avatar.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .offset(y = RoseBadgeSize / 2)
                .size(RoseBadgeSize)
                .background(DesignTokens.ColorTokens.accentGradient.brush, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The rose is decorative and has no content description; the photo above carries the
            // accessible label with the name.
            Icon(
                painter = painterResource(2131231373),
                contentDescription = null,
                modifier = Modifier.size(RoseIconSize),
                tint = DesignTokens.ColorTokens.Inverse.primary.color,
            )
        }
    }
}

/**
 * Shows one step: a small circular chip with the number and, beside it, the step title over its
 * body text. index is printed as given, so callers pass the 1-based position.
 */
@Composable
private fun OrderStepRow(
    index: Int,
    step: DramerenModePillDrawerStepModel,
    modifier: Modifier = Modifier,
) {
    // Top alignment keeps the number chip level with the title when the body wraps onto several
    // lines.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(StepNumberToTextSpacing),
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier
                .size(StepNumberSize)
                .tokenBackground(DesignTokens.ColorTokens.accentSubtle, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = index.toString(),
                color = DesignTokens.ColorTokens.onAccentSubtle,
                style = TypographyBodyTokens.numeral,
            )
        }
        Column(horizontalAlignment = Alignment.Start) {
            Text(
                text = step.title,
                color = DesignTokens.ColorTokens.Neutral.primary,
                style = TypographyBodyTokens.strong,
            )
            Spacer(Modifier.height(StepTitleToBodySpacing))
            Text(
                text = step.body,
                color = DesignTokens.ColorTokens.Neutral.secondary,
                style = TypographyBodyTokens.default,
            )
        }
    }
}

/**
 * Sheet shape: the top corners of the design token shape, square bottom corners.
 */
@Composable
private fun drawerShape(): RoundedCornerShape = RoundedCornerShape(
    topStart = DesignTokens.Shapes.Corner.large.shape.topStart,
    topEnd = DesignTokens.Shapes.Corner.large.shape.topEnd,
    bottomEnd = CornerSize(0.dp),
    bottomStart = CornerSize(0.dp),
)

/**
 * Bottom sheet explaining drameren mode for the given variant, ending either in a
 * like button or in a bar to start the conversation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DramerenModePillDrawer(
    dramerenModePillDrawerVariant: DramerenGender,
    name: String,
    photoUrl: String?,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onDismiss: () -> Unit = { },
    onSendMessage: (String) -> Unit = { _ -> },
    onSendLike: () -> Unit = { },
) {
    // Sheet window insets are zeroed here because the content applies navigation bar and keyboard
    // padding itself, which lifts the footer above the keyboard. The default sheet state skips the
    // half-expanded stop, so the sheet opens fully.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier.wrapContentSize(),
        sheetState = sheetState,
        shape = drawerShape(),
        containerColor = DesignTokens.ColorTokens.sheetBackground.color,
        dragHandle = {
            Box(
                modifier = Modifier
                    .padding(top = DragHandleTopPadding, bottom = DragHandleBottomPadding)
                    .size(width = DragHandleWidth, height = DragHandleHeight)
                    .background(DesignTokens.ColorTokens.Neutral.border.color, CircleShape),
            )
        },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // The model is built inside the sheet content from the variant and name, so a change to
        // either builds it again.
        val model = rememberDramerenModePillDrawerModel(dramerenModePillDrawerVariant, name)
        // The union takes the larger inset on each side, so the bottom padding is the keyboard
        // height while it is open and the navigation bar height otherwise.
        DramerenModePillDrawerContent(
            model = model,
            name = name,
            photoUrl = photoUrl,
            modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars.union(WindowInsets.ime)),
            onSendMessage = onSendMessage,
            onSendLike = onSendLike,
        )
    }
}

/**
 * Lays out the model in one centred column. Keyboard visibility decides whether the steps are
 * shown, and likeCtaLabel decides the footer.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun DramerenModePillDrawerContent(
    model: DramerenModePillDrawerModel,
    name: String,
    photoUrl: String?,
    modifier: Modifier = Modifier,
    onSendMessage: (String) -> Unit = { _ -> },
    onSendLike: () -> Unit = { },
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = ContentHorizontalPadding,
                vertical = ContentVerticalPadding,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // ----- avatar -----
        MatchAvatar(name = name, avatarUrl = photoUrl)
        // This 32dp gap also absorbs the badge's 14dp overhang, leaving 18dp between the badge and
        // the title.
        Spacer(Modifier.height(AvatarToTitleSpacing))

        // ----- title -----
        Text(
            text = stringResource(2131952121),
            color = DesignTokens.ColorTokens.Neutral.primary,
            style = TypographyHeadingTokens.title,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(TitleToSubtitleSpacing))
        Text(
            text = model.subtitle,
            color = DesignTokens.ColorTokens.Neutral.secondary,
            style = TypographyBodyTokens.default,
            textAlign = TextAlign.Center,
        )
        // The steps are hidden while the keyboard is open.
        if (!WindowInsets.isImeVisible) {
            // Spacing while steps are shown is 24dp before the list, 16dp between steps and 36dp
            // before the footer, so three steps add two 16dp gaps.
            Spacer(Modifier.height(SubtitleToStepsSpacing))
            model.steps.forEachIndexed { index, step ->
                if (index > 0) {
                    Spacer(Modifier.height(StepSpacing))
                }
                // forEachIndexed counts from zero, so adding one numbers the chips 1, 2 and 3.
                OrderStepRow(index = index + 1, step = step)
            }
            Spacer(Modifier.height(StepsToFooterSpacing))
        } else {
            // With the keyboard open, one 24dp gap replaces the steps and the 36dp footer gap,
            // keeping the message bar close under the subtitle.
            Spacer(Modifier.height(SubtitleToStepsSpacing))
        }

        // Copying the property into a local lets the null check smart-cast it to a non-null String
        // for the button text.
        val cta = model.likeCtaLabel
        if (cta != null) {
            PrimaryString(
                text = cta,
                enabled = true,
                onClick = onSendLike,
                style = ButtonStyles.Primary.ButtonVariantStyle,
                modifier = Modifier.fillMaxWidth(),
            )
        } else {
            // Without a like label the footer is the message bar, and sending from it reports the
            // text through onSendMessage.
            StartConversationBar(onSendMessage = onSendMessage)
        }
    }
}

/**
 * Maps a variant to its model. Every variant shares one subtitle string and gets three steps from
 * orderSteps, and only HeterosexualFemale passes a third argument, a string formatted with the
 * name. Nothing here is wrapped in remember, so the strings are read again on each composition of
 * the caller.
 */
@Composable
private fun rememberDramerenModePillDrawerModel(
    variant: DramerenGender,
    name: String,
): DramerenModePillDrawerModel {
    val subtitle = stringResource(2131952201)
    // The when is an expression, so it must cover every DramerenGender value. A new variant will
    // not compile until it gets a branch here.
    return when (variant) {
        // HeterosexualMale, HomosexualMale and HomosexualFemale share the same first title and the
        // same third title/body pair. HomosexualFemale takes its first body from HomosexualMale
        // and its second pair from HeterosexualMale.
        DramerenGender.HeterosexualMale -> DramerenModePillDrawerModel(
            subtitle,
            orderSteps(2131952197, 2131952189, 2131952198, 2131952199, 2131952196, 2131952200),
        )
        // Every string id in this branch differs from the other branches, and the extra argument
        // formats the match's name into its string.
        DramerenGender.HeterosexualFemale -> DramerenModePillDrawerModel(
            subtitle,
            orderSteps(2131952184, 2131952183, 2131952188, 2131952187, 2131952186, 2131952185),
            stringResource(2131952195, name),
        )
        DramerenGender.HomosexualMale -> DramerenModePillDrawerModel(
            subtitle,
            orderSteps(2131952197, 2131952192, 2131952191, 2131952190, 2131952196, 2131952200),
        )
        DramerenGender.HomosexualFemale -> DramerenModePillDrawerModel(
            subtitle,
            orderSteps(2131952197, 2131952192, 2131952198, 2131952199, 2131952196, 2131952200),
        )
    }
}

/**
 * Builds the three numbered steps from title/body string resource pairs.
 */
@Composable
private fun orderSteps(
    firstTitle: Int,
    firstBody: Int,
    secondTitle: Int,
    secondBody: Int,
    thirdTitle: Int,
    thirdBody: Int,
): ImmutableList<DramerenModePillDrawerStepModel> = persistentListOf(
    DramerenModePillDrawerStepModel(stringResource(firstTitle), stringResource(firstBody)),
    DramerenModePillDrawerStepModel(stringResource(secondTitle), stringResource(secondBody)),
    DramerenModePillDrawerStepModel(stringResource(thirdTitle), stringResource(thirdBody)),
)

/**
 * Full-screen sheet playing the "message sent" animation; [onFinished] is called
 * once the animation has reached its end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DramerenModePillDrawerMessageSentAnimation(onFinished: () -> Unit) {
    // The composition loads asynchronously, and composition.value stays null until it is ready.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.tuffy_compose_anim))
    // With default settings the animation plays once, so progress runs from 0 to 1 and then stays
    // at 1.
    val progress by animateLottieCompositionAsState(composition.value)
    // Keyed on Unit, the effect starts once and watches progress for as long as this composable
    // stays in composition.
    LaunchedEffect(Unit) {
        // snapshotFlow emits only when progress changes, so once it settles at 1 onFinished is
        // called a single time. Removing this composable cancels the collection.
        snapshotFlow { progress }.collect { p ->
            if (p >= 1f) onFinished()
        }
    }
    // Dismiss requests get an empty callback, leaving onFinished as the caller's signal to remove
    // the sheet. There is no drag handle, and the scrim dims what lies behind.
    ModalBottomSheet(
        onDismissRequest = { },
        modifier = Modifier.fillMaxSize(),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = DesignTokens.ColorTokens.overlaySurface.color,
        contentColor = DesignTokens.ColorTokens.overlaySurface.color,
        scrimColor = DesignTokens.ColorTokens.scrim.color,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // The same progress value that drives onFinished drives the frames, so the callback fires
        // on the last frame.
        LottieAnimation(
            composition = composition.value,
            progress = { progress },
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Pill-shaped message field with a placeholder and a send icon. The icon is active only for
 * non-blank text, passes the text on unchanged and does not clear the field.
 */
@Composable
private fun StartConversationBar(
    modifier: Modifier = Modifier,
    onSendMessage: (String) -> Unit = { _ -> },
) {
    // The field's text lives in this state, which survives recomposition but stays local to the
    // bar; the caller sees the text only when send is tapped.
    val textFieldState = rememberTextFieldState()
    val focus = remember { FocusRequester() }
    // Reading text here makes the bar recompose on each edit, which updates the placeholder and
    // the send icon's state.
    val text = textFieldState.text
    // Bottom alignment keeps the send icon on the last line when the field grows to two lines. The
    // click handler has no indication, so focusing the field shows no ripple.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(MessageBarBorderWidth, DesignTokens.ColorTokens.Neutral.border.color, CircleShape)
            // Tapping anywhere on the bar focuses the text field.
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { focus.requestFocus() },
            )
            .padding(horizontal = MessageBarHorizontalPadding, vertical = MessageBarVerticalPadding),
        verticalAlignment = Alignment.Bottom,
    ) {
        // weight(1f) gives the field all the width left after the spacer and the send icon.
        Box(modifier = Modifier.weight(1f)) {
            // The placeholder is drawn under the field in the same Box and only while the text is
            // empty, so a single space already hides it.
            if (text.isEmpty()) {
                Text(
                    text = stringResource(2131952193),
                    color = DesignTokens.ColorTokens.Neutral.secondary,
                    style = TypographyBodyTokens.input,
                )
            }
            // Input goes through CharacterLimitInputTransformation with 2000, and the field is
            // tied to the focus requester that the bar's click handler uses.
            BasicTextField(
                state = textFieldState,
                modifier = Modifier.fillMaxWidth().focusRequester(focus),
                inputTransformation = CharacterLimitInputTransformation(2000),
                textStyle = TypographyBodyTokens.input.textStyle.copy(
                    color = DesignTokens.ColorTokens.Neutral.primary.color,
                ),
                lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = MessageBarMaxVisibleLines),
            )
        }
        Spacer(Modifier.width(MessageBarTextToSendSpacing))
        // Blank means empty or whitespace only. "   " leaves the icon disabled at 0.5 alpha, while
        // " hi " enables it and is sent as " hi ", spaces included.
        val isBlank = text.isBlank()
        Icon(
            painter = painterResource(2131231120),
            contentDescription = stringResource(2131952194),
            modifier = Modifier
                .size(SendIconSize)
                .clickable(enabled = !isBlank, onClick = { onSendMessage(text.toString()) }),
            tint = DesignTokens.ColorTokens.Brand.primary.color.copy(
                alpha = if (isBlank) DisabledSendIconAlpha else 1f,
            ),
        )
    }
}
