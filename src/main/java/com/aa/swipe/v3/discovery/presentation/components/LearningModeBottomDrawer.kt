package com.aa.swipe.v3.discovery.presentation.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryString
import discovery.deck.LearningModeDrawerModel
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import components.AppText

/**
 * Modal bottom sheet for learning mode; reports how it was dismissed through [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LearningModeBottomDrawer(
    model: LearningModeDrawerModel,
    // Called once with the dismissal reason: "slide_down", "tap_outside" or "back_button".
    onDismiss: (reason: String) -> Unit,
    onCtaClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With no partial state the sheet is only Expanded or Hidden, so the settled check below needs
    // to look only at Expanded.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // Ensures onDismiss is reported only once.
    var hasDismissed by remember { mutableStateOf(false) }
    // Set when the user presses on the sheet; cleared once the sheet settles fully expanded or a
    // press ends without moving the sheet.
    var userTouchedSheet by remember { mutableStateOf(false) }

    // Keyed on both values so this reruns whenever the sheet starts or stops moving; a drag that
    // springs back to Expanded clears the flag, and a later scrim tap is then reported as
    // "tap_outside".
    LaunchedEffect(sheetState.currentValue, sheetState.targetValue) {
        // Clear the touch flag once the sheet has settled fully open.
        if (sheetState.currentValue == SheetValue.Expanded &&
            sheetState.targetValue == SheetValue.Expanded
        ) {
            userTouchedSheet = false
        }
    }

    // Reports a dismissal once, with the given reason.
    fun dismiss(reason: String) {
        // onDismissRequest and BackHandler can both fire for one close, and only the first reason
        // is kept.
        if (!hasDismissed) {
            hasDismissed = true
            onDismiss(reason)
        }
    }

    // Observes pointer events on the Final pass and marks the sheet as touched
    // whenever an unconsumed press is seen.
    val trackTouchModifier = Modifier.pointerInput(Unit) {
        // The loop has no exit of its own and ends only when the pointer input is cancelled; the
        // Unit key means it is never restarted on recomposition.
        awaitPointerEventScope {
            var offsetAtPress = Float.NaN
            while (true) {
                // On the Final pass inner handlers have already run, so a press they consumed
                // (such as one taken by the button) is not counted as touching the sheet.
                val event = awaitPointerEvent(PointerEventPass.Final)
                if (event.changes.any { it.pressed && !it.previousPressed }) {
                    offsetAtPress = sheetState.requireOffset()
                }
                if (event.changes.any { it.pressed && !it.isConsumed }) {
                    userTouchedSheet = true
                } else if (event.changes.none { it.pressed } && sheetState.requireOffset() == offsetAtPress) {
                    // A press that ends without moving the sheet was a tap, not a drag.
                    userTouchedSheet = false
                }
            }
        }
    }

    // Scrim taps never reach trackTouchModifier, so the flag stays false for them; a drag that
    // hides the sheet has set it, giving "slide_down".
    ModalBottomSheet(
        onDismissRequest = {
            dismiss(if (userTouchedSheet) "slide_down" else "tap_outside")
        },
        modifier = modifier.fillMaxWidth(),
        sheetState = sheetState,
        containerColor = DesignTokens.Color.Sheet.bg.color,
        scrimColor = Color.Black.copy(alpha = 0.6f),
        dragHandle = {
            // Touches on the drag handle also mark the sheet as touched.
            Spacer(
                modifier =
                    Modifier
                        .padding(top = 12.dp)
                        .size(width = 40.dp, height = 4.dp)
                        .background(DesignTokens.Color.OnBackground.quaternary.color, RoundedCornerShape(100.dp))
                        .then(trackTouchModifier),
            )
        },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        // Back presses are handled below so they can be reported with their own reason.
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false),
    ) {
        // Registered inside the sheet content, so it exists only while the sheet is composed.
        BackHandler { dismiss("back_button") }
        LearningModeDrawerContent(
            model = model,
            onCtaClick = { onCtaClick() },
            // Touches on the content also count as touching the sheet.
            modifier = trackTouchModifier,
        )
    }
}

@Composable
private fun LearningModeDrawerContent(
    model: LearningModeDrawerModel,
    onCtaClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Passed as the format argument of the description string.
    val appName = stringResource(R.string.app_name)
    val horizontalPadding = DesignTokens.Spacing.layoutMarginPage.size
    // The sheet's window insets are zeroed, so the bottom inset is applied here to keep the button
    // above the navigation bar.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding)
                .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // A null description leaves the image out of screen reader output.
        Image(
            painter = painterResource(model.illustrationRes),
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(220.dp),
        )

        Spacer(modifier = Modifier.height(24.dp))

        AppText(
            text = stringResource(R.string.learning_mode_title),
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyHeadingTokens.sm,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(12.dp))

        AppText(
            text = stringResource(R.string.learning_mode_description, appName),
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.md,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(32.dp))

        ButtonStyles.ButtonVariantStyle.PrimaryString(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.learning_mode_cta_label),
            enabled = true,
            onClick = onCtaClick,
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}
