/*
 * Holds Compose lambdas that render the options bottom sheet in fixed states, all sharing one
 * headline, the same options list and empty callbacks; each lambda is created once, when the
 * object is first accessed, and reused after that.
 */
package com.aa.swipe.v3.sentencebuilder.presentation

import androidx.compose.runtime.Composable
import p0.g_2

/**
 * Composable lambdas kept as singletons for the sentence builder options bottom sheet.
 */
internal object SentenceBuilderOptionsSingletons {
    val dividerContent: @Composable () -> Unit = {
        g_2.a.a()
    }

    /**
     * Leaves selectedOptionIndex out, so the default of OptionsBottomSheetContent applies.
     */
    val familyTraditionPickerDefault: @Composable () -> Unit = {
        OptionsBottomSheetContent(
            headline = "Pick your future family tradition",
            options = options,
            onSelectIndex = {},
            onDismiss = {},
        )
    }

    /**
     * Same as the default variant, but marks index 1 as selected.
     */
    val familyTraditionPickerSelected: @Composable () -> Unit = {
        OptionsBottomSheetContent(
            headline = "Pick your future family tradition",
            options = options,
            selectedOptionIndex = 1,
            onSelectIndex = {},
            onDismiss = {},
        )
    }

    /**
     * Uses OptionsBottomSheet instead of the bare content and adds onConfirm; since every callback
     * is empty, taps change nothing.
     */
    val familyTraditionPickerThreeOptions: @Composable () -> Unit = {
        OptionsBottomSheet(
            headline = "Pick your future family tradition",
            options = options,
            selectedOptionIndex = 1,
            onSelectIndex = {},
            onDismiss = {},
            onConfirm = {},
        )
    }
}
