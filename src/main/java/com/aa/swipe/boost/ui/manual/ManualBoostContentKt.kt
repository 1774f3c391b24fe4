/*
 * Shows a modal bottom sheet that offers a boost lasting boostDurationMinutes, with a boost button
 * and a dismiss button. ManualBoostPopup owns the sheet state and a coroutine scope. It wraps
 * every exit path (the boost button, the dismiss button and the sheet's own dismiss request) in
 * hideSheetThen, so the sheet animates closed before the caller's callback runs.
 * ManualBoostPopupContent only lays out the image, the text and the two buttons, and calls
 * whichever wrapped callbacks it is given.
 */
package com.aa.swipe.boost.ui.manual

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.button.BoostString
import com.aa.swipe.v3.design.components.button.Ghost
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyHeadingTokens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.text2.Text
import com.aa.swipe.v3.design.components.button.ButtonStyles

@OptIn(markerClass = [ExperimentalMaterial3Api::class])
@Composable
public fun ManualBoostPopup(boostDurationMinutes: Int, onBoostMeTapped: () -> Unit, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    // With skipPartiallyExpanded set, the sheet has no half-open state: it is either fully
    // expanded or hidden.
    var sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope is tied to the popup's composition, so any hide job still running when the popup
    // leaves composition is cancelled.
    var scope = rememberCoroutineScope()
    // The sheet calls onDismissRequest for scrim taps, back presses and swipe-downs. Zero content
    // insets let the content reach the screen bottom, and the button column adds the navigation
    // bar padding itself.
    ModalBottomSheet(
        onDismissRequest = { hideSheetThen(scope, sheetState, onDismiss) },
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = DesignTokens.BorderRadius.Sheet.top.radius.topStart,
            topEnd = DesignTokens.BorderRadius.Sheet.top.radius.topEnd,
            bottomStart = CornerSize(0.dp),
            bottomEnd = CornerSize(0.dp)
        ),
        containerColor = DesignTokens.Color.Sheet.bg.color,
        scrimColor = Color.Black.copy(alpha = 0.6f),
        dragHandle = { BottomSheetDefaults.DragHandle() },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        // Both callbacks are wrapped so that tapping either button also animates the sheet out
        // before the caller reacts.
        ManualBoostPopupContent(
            boostDurationMinutes = boostDurationMinutes,
            onBoostMeTapped = { hideSheetThen(scope, sheetState, onBoostMeTapped) },
            onDismiss = { hideSheetThen(scope, sheetState, onDismiss) }
        )
    }
}

/** Hides the sheet and runs [then] once it is hidden. */
@OptIn(markerClass = [ExperimentalMaterial3Api::class])
private fun hideSheetThen(scope: CoroutineScope, sheetState: SheetState, then: () -> Unit) {
    // hide() suspends until the hide animation finishes, so then() runs only afterwards. If the
    // coroutine is cancelled during hide(), then() is skipped.
    scope.launch {
        sheetState.hide()
        then()
    }
}

@Composable
private fun ManualBoostPopupContent(boostDurationMinutes: Int, onBoostMeTapped: () -> Unit, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The upper block is centered, with fixed 40dp side margins that are separate from the
        // page margin token used for the buttons.
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(32.dp))
            // With a null content description, accessibility services treat the image as
            // decorative.
            Image(painter = painterResource(R.drawable.boostplay), contentDescription = null, modifier = Modifier.size(80.dp))
            Spacer(modifier = Modifier.height(24.dp))
            Text(text = stringResource(R.string.boost_popup_title), modifier = Modifier.fillMaxWidth(), color = DesignTokens.Color.OnBackground.inverse, style = TypographyHeadingTokens.md, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(16.dp))
            // The minutes are passed as a string format argument, so a value of 30 is inserted as
            // "30".
            Text(text = stringResource(R.string.boost_popup_subtitle, boostDurationMinutes.toString()), modifier = Modifier.fillMaxWidth(), color = DesignTokens.Color.OnBackground.inverse, style = TypographyBodyTokens.md, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(16.dp))
        }
        // navigationBarsPadding comes after the background in the modifier chain, so the sheet
        // colour extends behind the navigation bar while the buttons stay above it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(DesignTokens.Color.Sheet.bg.color)
                .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size, vertical = 16.dp)
                .navigationBarsPadding()
        ) {
            ButtonStyles.ButtonVariantStyle.BoostString(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.boost_popup_boost_cta), enabled = true, onClick = onBoostMeTapped)
            Spacer(modifier = Modifier.height(8.dp))
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The Ghost button only takes its content width, and the full-width Box centers it
                // under the full-width boost button.
                ButtonStyles.ButtonVariantStyle.Ghost(modifier = Modifier.wrapContentWidth(), text = stringResource(R.string.boost_popup_dismiss_cta), enabled = true, onClick = onDismiss)
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
