/*
 * Shows a modal bottom sheet with three actions on a comment: report it, block its user, or
 * cancel. The caller opens it through visible. Each item tap hides the sheet and calls its
 * matching callback, and a sheet closed by gesture calls onCancelTapped. A remembered flag, set
 * once the sheet leaves Hidden and cleared by item taps, makes each close report exactly one
 * callback.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.aa.swipe.R
import design.tokens.SemanticSpacingTokens
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ReportOrBlockCommentBottomSheet(
        visible: Boolean,
        onReportCommentTapped: () -> Unit,
        onBlockTapped: () -> Unit,
        onCancelTapped: () -> Unit
) {
    val scope = rememberCoroutineScope()
    // With skipHalfExpanded the sheet moves only between Hidden and Expanded, with no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // True while the sheet is open and no item has been tapped; kept across recompositions.
    val cancelOnHide = remember { mutableStateOf(false) }

    // Keyed on visible, so this reruns only when visible changes; a change to true shows the
    // sheet, while a change to false does nothing here.
    LaunchedEffect(visible) {
        if (visible) {
            sheetState.show()
        }
    }

    // When a shown sheet ends up hidden by a swipe or a scrim tap, it is reported as a cancel.
    LaunchedEffect(sheetState.currentValue) {
        // Item taps clear the flag first, so their own hide is not reported again.
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            if (cancelOnHide.value) {
                cancelOnHide.value = false
                onCancelTapped.invoke()
            }
        } else {
            // Any non-Hidden value arms the flag. For example, after show the state is Expanded
            // and the flag is true; a swipe then gives Hidden, the flag is cleared, and
            // onCancelTapped runs once.
            cancelOnHide.value = true
        }
    }

    // The empty content means the layout draws only the sheet and its scrim, with nothing behind
    // them.
    ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetContent = {
                Column(
                        modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = SemanticSpacingTokens.small.padding)
                ) {
                    ListItem(
                            modifier = Modifier.clickable {
                                // The callback below runs at once, without waiting for the hide
                                // animation started in scope.
                                cancelOnHide.value = false
                                scope.launch { sheetState.hide() }
                                onReportCommentTapped.invoke()
                            },
                            text = { Text(text = stringResource(id = R.string.feed_report_comment)) }
                    )

                    Divider()

                    ListItem(
                            modifier = Modifier.clickable {
                                cancelOnHide.value = false
                                scope.launch { sheetState.hide() }
                                onBlockTapped.invoke()
                            },
                            text = { Text(text = stringResource(id = R.string.feed_block_user)) }
                    )

                    Divider()

                    ListItem(
                            modifier = Modifier.clickable {
                                cancelOnHide.value = false
                                scope.launch { sheetState.hide() }
                                // The flag was just cleared, so this direct call is the only
                                // cancel reported for this tap.
                                onCancelTapped.invoke()
                            },
                            text = { Text(text = stringResource(id = R.string.feed_report_cancel)) }
                    )
                }
            },
            content = {})
}
