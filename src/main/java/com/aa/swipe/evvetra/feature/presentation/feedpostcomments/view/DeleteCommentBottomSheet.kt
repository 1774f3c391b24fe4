/*
 * Shows a modal bottom sheet offering to delete a comment or cancel, opened when the caller's
 * visible flag turns true. One effect opens the sheet and another watches the sheet's settled
 * value, sharing the remembered cancelOnHide flag to tell a button-driven close from any other
 * close. Each button clears that flag, launches an animated hide in a coroutine and then calls its
 * callback at once. The callback therefore runs while the sheet is still animating closed.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import design.tokens.SemanticSpacingTokens
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun DeleteCommentBottomSheet(
    visible: Boolean,
    onDeleteCommentTapped: () -> Unit,
    onCancelTapped: () -> Unit
) {
    // The click handlers cannot suspend, so this composition-bound scope is what lets them call
    // the suspending hide().
    val coroutineScope = rememberCoroutineScope()
    // With skipHalfExpanded set, show() opens the sheet fully instead of stopping half way.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Remembered so the flag survives recompositions, since it must carry over from the effect run
    // that saw the sheet open to the later run that sees it hidden.
    val cancelOnHide = remember { mutableStateOf(false) }

    // Only a true value acts here: switching visible back to false does not hide the sheet, so
    // closing goes through the buttons or user gestures.
    LaunchedEffect(visible) {
        if (visible) {
            sheetState.show()
        }
    }
    // Report a cancel when a shown sheet ends up hidden by a swipe or a scrim tap
    LaunchedEffect(sheetState.currentValue) {
        // Button taps clear the flag first, so their own hide is not reported again.
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            if (cancelOnHide.value) {
                // Reset before calling back so one hide is reported at most once.
                cancelOnHide.value = false
                onCancelTapped()
            }
        } else {
            // Marks the sheet as shown, so a later move to Hidden counts as a cancel unless a
            // button clears this first.
            cancelOnHide.value = true
        }
    }

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = SemanticSpacingTokens.small.padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ListItem(
                    modifier = Modifier
                        .clickable(
                            onClick = {
                                cancelOnHide.value = false
                                coroutineScope.launch {
                                    // hide() suspends until the animation ends, while
                                    // onDeleteCommentTapped below is called without waiting for
                                    // it.
                                    sheetState.hide()
                                }
                                onDeleteCommentTapped()
                            }
                        ),
                    text = {
                        Text(
                            text = "Delete comment",
                            color = ColorTwo,
                            style = MaterialTheme.typography.subtitle1,
                            textAlign = TextAlign.Start
                        )
                    }
                )
                Divider()
                ListItem(
                    modifier = Modifier
                        .clickable(
                            onClick = {
                                cancelOnHide.value = false
                                coroutineScope.launch {
                                    // Same order as the delete button, so onCancelTapped is called
                                    // here once and the effect above does not repeat it.
                                    sheetState.hide()
                                }
                                onCancelTapped()
                            }
                        ),
                    text = {
                        Text(
                            text = "Cancel",
                            color = ColorFive,
                            style = MaterialTheme.typography.subtitle1,
                            textAlign = TextAlign.Start
                        )
                    }
                )
            }
        },
        content = {}
    )
}
