/*
 * Shows a full-height modal bottom sheet with a warning image, a title, a primary continue button
 * and a clickable leave text. Each of the two actions gives haptic feedback, starts the sheet's
 * hide animation, and calls the caller's callback once that hide job completes. A swipe-down or
 * scrim tap skips this path and calls onDismiss straight from ModalBottomSheet. The sheet state
 * and coroutine scope are remembered in DimensionsExitSheet and passed to hideSheetSafely, which
 * is the only place they are used to hide the sheet.
 */
package com.aa.swipe.v3.dimensions.presentation.flow

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryString
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DimensionsExitSheet(
    onCompleteClick: () -> Unit,
    onLeaveClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // With skipPartiallyExpanded set, the sheet has no half-open stop, so it opens fully and
    // hide() moves it straight to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope belongs to the composition, so a running hide job is cancelled if the sheet
    // leaves composition; the completion handler still runs the callback in that case.
    val scope = rememberCoroutineScope()
    // The haptic handle is read here during composition because the click lambdas below run
    // outside composition and cannot read composition locals.
    val haptic = LocalHapticFeedback.current

    // The content window insets are set to zero, so the sheet itself adds no system-bar padding;
    // the content column adds navigation-bar padding on its own instead.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = DesignTokens.BorderRadius.Sheet.top.radius,
        containerColor = DesignTokens.Color.Sheet.bg.color,
        scrimColor = BottomSheetDefaults.ScrimColor,
        dragHandle = {
            BottomSheetDefaults.DragHandle(
                modifier = Modifier.padding(vertical = HandlePadding),
                width = HandleWidth,
                height = HandleHeight,
            )
        },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // The continue action uses LongPress feedback and the leave action uses TextHandleMove, so
        // the two taps feel different.
        val onComplete = {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            hideSheetSafely(scope, sheetState, onCompleteClick)
        }
        val onLeave = {
            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            hideSheetSafely(scope, sheetState, onLeaveClick)
        }
        // The content gets only the wrapped lambdas, so every tap goes through haptics and hiding
        // before the caller's callback runs.
        DimensionsExitSheetContent(
            onCompleteClick = onComplete,
            onLeaveClick = onLeave,
        )
    }
}

/**
 * Hides the sheet and calls [onHidden] once the hide job has finished, also when it was cancelled.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun hideSheetSafely(
    scope: CoroutineScope,
    sheetState: SheetState,
    onHidden: () -> Unit,
) {
    // Chaining onto the launched job's completion means the caller's callback runs only after the
    // hide animation has ended, not while the sheet is still visible.
    scope.launch { sheetState.hide() }.invokeOnCompletion { onHidden() }
}

@Composable
private fun DimensionsExitSheetContent(
    onCompleteClick: () -> Unit,
    onLeaveClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This navigation-bar padding makes up for the zero window insets given to the sheet, keeping
    // the actions above the system bar.
    Column(
        modifier = modifier.fillMaxWidth().navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = HeaderHorizontalPadding,
                        vertical = HeaderVerticalPadding,
                    ),
            verticalArrangement = Arrangement.spacedBy(HeaderGap),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image has no content description because the title text next to it carries the
            // message for accessibility.
            Image(
                painter = painterResource(R.drawable.ic_pink_alert),
                contentDescription = null,
                modifier = Modifier.width(WarningSize),
            )
            Text(
                text = stringResource(R.string.dimensions_exit_title),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyHeadingTokens.title,
                textAlign = TextAlign.Center,
            )
        }

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = DesignTokens.Spacing.layoutMarginPage.size,
                        vertical = ActionBarVerticalPadding,
                    ),
            verticalArrangement = Arrangement.spacedBy(ActionBarGap),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The continue button is always enabled and fills the width, making it the most
            // prominent action.
            ButtonStyles.ButtonVariantStyle.PrimaryString(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.dimensions_exit_continue_action),
                enabled = true,
                onClick = onCompleteClick,
            )

            // The leave action is plain clickable text, styled as body copy, so it carries less
            // weight than the button above it.
            Text(
                text = stringResource(R.string.dimensions_exit_leave_action),
                modifier = Modifier.clickable(onClick = onLeaveClick),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.body,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * The handle is 40 by 4 dp with 8 dp above and below it.
 */
private val HandleWidth = 40.dp
private val HandleHeight = 4.dp
private val HandlePadding = 8.dp
/**
 * With 24 dp vertical and 12 dp gap, the image and title sit 12 dp apart inside 24 dp of padding
 * above and below.
 */
private val HeaderVerticalPadding = 24.dp
private val HeaderHorizontalPadding = 40.dp
private val HeaderGap = 12.dp
private val WarningSize = 160.dp
/**
 * The action column has 16 dp of vertical padding and 24 dp between the button and the leave text.
 */
private val ActionBarVerticalPadding = 16.dp
private val ActionBarGap = 24.dp
