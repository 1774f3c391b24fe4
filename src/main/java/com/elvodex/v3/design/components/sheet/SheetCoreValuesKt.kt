/*
 * Shows a modal bottom sheet where the user picks core values from a grid, ticks a sharing
 * checkbox and saves. CoreValues sets up the sheet: it opens fully expanded, its height is capped
 * at 90% of the screen, and it clears the sheet's default window insets. It also wraps the save
 * callback so the sheet hides first. CoreValuesContent stacks a footer over the grid. The footer's
 * measured height is kept in state and fed back as the grid's bottom padding, so the last tiles
 * can scroll clear of the footer.
 */
package com.elvodex.v3.design.components.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.corevalues.selection.CoreValueModel
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import com.aa.swipe.R
import com.aa.swipe.v3.corevalues.presentation.selection.components.CoreValuesGrid
import com.aa.swipe.v3.design.components.CheckboxComponents
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryString
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import app.ui.text2.Text

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetActionStyles.CoreValues(
    values: ImmutableList<CoreValueModel>,
    isCheckboxChecked: Boolean,
    onCheckboxToggled: () -> Unit,
    buttonEnabled: Boolean,
    onButtonClick: () -> Unit,
    onTileClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    scrimColor: Color = DesignTokens.Color.ModalFocusedProfile.overlay.color,
    onDismiss: () -> Unit,
) {
    // With the partially expanded state skipped, the sheet is only ever fully shown or hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // A coroutine scope is needed because hiding the sheet is a suspending call, and the click
    // handler is not a suspending context.
    val scope = rememberCoroutineScope()
    // The density turns the screen height into whole pixels and back. For an 800 dp screen at
    // density 2.0, the cap is 1600 px × 0.9 = 1440 px, which is 720 dp.
    val density = LocalDensity.current
    // 90% of the window height
    val maxSheetHeight = density.run { (LocalConfiguration.current.screenHeightDp.dp.roundToPx() * 0.9f).toDp() }
    // The insets are set to zero here because CoreValuesContent applies navigation bar padding
    // itself.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier.wrapContentHeight(),
        sheetState = sheetState,
        containerColor = DesignTokens.Color.Sheet.bg.color,
        scrimColor = scrimColor,
        dragHandle = { SheetDragHandle() },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        CoreValuesContent(
            values = values,
            isCheckboxChecked = isCheckboxChecked,
            onCheckboxToggled = onCheckboxToggled,
            buttonEnabled = buttonEnabled,
            onButtonClick = {
                scope.launch {
                    // hide() suspends until the hide animation ends, so onButtonClick runs only
                    // after the sheet is gone. If the scope is cancelled during the hide, the
                    // callback never runs.
                    sheetState.hide()
                    onButtonClick()
                }
            },
            onTileClick = onTileClick,
            modifier = Modifier.heightIn(max = maxSheetHeight),
        )
    }
}

/**
 * Lays out the title, the scrollable grid and a footer pinned to the bottom edge. The button click
 * arrives already wrapped by CoreValues.
 */
@Composable
private fun CoreValuesContent(
    values: ImmutableList<CoreValueModel>,
    isCheckboxChecked: Boolean,
    onCheckboxToggled: () -> Unit,
    buttonEnabled: Boolean,
    onButtonClick: () -> Unit,
    onTileClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    // The height starts at 0 dp, so the grid has no bottom padding until the footer's first
    // measurement. That measurement triggers a recomposition with the real value.
    var footerHeightDp by remember { mutableStateOf(0.dp) }

    // The Box draws the footer on top of the column, and navigation bar padding keeps both above
    // the system bar.
    Box(
        modifier = modifier.navigationBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The grid's weight gives it whatever height is left after the title, within the sheet's
        // maximum height.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.core_values_sheet_title),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.body,
                textAlign = TextAlign.Center,
            )
            // The footer overlays the grid, so its measured height pads the grid's bottom.
            CoreValuesGrid(
                values = values,
                isEditMode = true,
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    end = 16.dp,
                    top = 16.dp,
                    bottom = footerHeightDp,
                ),
                onTileClick = onTileClick,
            )
        }

        // onSizeChanged reports the footer's height in pixels, which is stored in dp. For example,
        // 300 px at density 2.0 is stored as 150 dp. The spacers and the button's bottom padding
        // are inside the footer, so they are part of that height.
        val footerModifier =
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .onSizeChanged { footerHeightDp = density.run { it.height.toDp() } }
                .background(SheetActionStyles.footerBackground)
                .padding(horizontal = 24.dp)

        Column(
            modifier = footerModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 24 dp top gap, 16 dp middle gap and 24 dp bottom padding add to the footer
            // height that pads the grid.
            Spacer(Modifier.height(24.dp))
            CheckboxComponents.RoundedWithLabel(
                checked = isCheckboxChecked,
                onCheckedChange = onCheckboxToggled,
                label = stringResource(R.string.core_values_allow_sharing_label),
            )
            Spacer(Modifier.height(16.dp))
            // When buttonEnabled is false the button does nothing. When it is enabled, the click
            // hides the sheet before the caller's callback runs.
            ButtonStyles.ButtonVariantStyle.PrimaryString(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp),
                text = stringResource(R.string.common_save),
                enabled = buttonEnabled,
                onClick = onButtonClick,
            )
        }
    }
}
