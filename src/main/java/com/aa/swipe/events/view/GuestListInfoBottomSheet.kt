/*
 * Shows guest list information in a modal bottom sheet with 24 dp rounded top corners and the
 * design background color. The sheet's drag handle and body come from
 * GuestListInfoBottomSheetSingletons, and any dismiss request is forwarded to the caller's
 * onDismiss. GuestListInfoBottomSheetContent lays out four info strings in a column, and
 * GuestListInfoBottomSheetContentEntry passes its modifier straight through to it.
 */
package com.aa.swipe.events.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

/** Bottom sheet for guest list info. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GuestListInfoBottomSheet(onDismiss: () -> Unit) {
    // skipPartiallyExpanded set to true makes the sheet open fully and skip the half-expanded
    // state.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        containerColor = DesignTokens.Color.background.color,
        dragHandle = `GuestListInfoBottomSheetSingletons`.infoSheetContent,
        content = `GuestListInfoBottomSheetSingletons`.modalSheetContent,
    )
}

@Composable
fun GuestListInfoBottomSheetContent(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, so the fill and the 24 dp horizontal and 32 dp
    // vertical insets are added after anything the caller sets.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Strings render top to bottom in list order with no extra gap between them, so a new
        // entry only needs its resource id added here.
        listOf(
            R.string.guest_list_info_1,
            R.string.guest_list_info_2,
            R.string.guest_list_info_3,
            R.string.guest_list_info_4,
        ).forEach { resId ->
            Text(
                text = stringResource(resId),
                style = TypographyBodyTokens.md,
                color = DesignTokens.Color.OnBackground.primary,
            )
        }
    }
}

/**
 * Forwards the modifier unchanged to GuestListInfoBottomSheetContent.
 */
@Composable
fun GuestListInfoBottomSheetContentEntry(modifier: Modifier = Modifier) {
    GuestListInfoBottomSheetContent(modifier)
}
