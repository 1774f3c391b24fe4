/*
 * Supplies preset bottom-sheet bodies for a row selector as fixed @Composable lambdas, each stored
 * once in a private val and handed out through a getter property. Each sheet object calls
 * RowSelectorContentWrapper with a title, a header lambda taken from one of the public getters, a
 * fixed list of SheetActionItem rows and button labels. This ties the header objects and the sheet
 * objects together at composition time. Lambda bodies run only when composed, so a sheet can read
 * a getter declared earlier or later in the object without an initialization-order problem.
 */
package com.elvodex.v3.design.components.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

/**
 * Holds the shared @Composable lambdas of the sheet action row selector.
 *
 * Each lambda returns the same instance every time, so Compose keys them stably.
 */
object SheetActionRowSelectorSingletons {

    private val sortDescriptionLambda: @Composable () -> Unit = { SortDescriptionContent.Content() }
    /**
     * Backing the getter with a val is what gives repeated reads one identity. A lambda literal
     * written directly inside get() would be created anew on every access.
     */
    val sortDescriptionContent: @Composable () -> Unit get() = sortDescriptionLambda

    private val meetingDescriptionLambda: @Composable () -> Unit = { MeetingDescriptionContent.Content() }
    val meetingDescriptionContent: @Composable () -> Unit get() = meetingDescriptionLambda

    private val orderDescriptionLambda: @Composable () -> Unit = { OrderDescriptionContent.Content() }
    val orderDescriptionContent: @Composable () -> Unit get() = orderDescriptionLambda

    private val orderHintLambda: @Composable () -> Unit = { OrderHintContent.Content() }
    val orderHintContent: @Composable () -> Unit get() = orderHintLambda

    private val rowSpacerLambda: @Composable () -> Unit = { RowSpacerContent.Content() }
    val rowSpacerContent: @Composable () -> Unit get() = rowSpacerLambda

    /**
     * These four sheet lambdas follow the same pattern but have no public getter, so only code
     * inside this object can reach them.
     */
    private val sortSheetWithCancelLambda: @Composable () -> Unit = { SortSheetWithCancelContent.Content() }
    private val sortSheetNoCancelLambda: @Composable () -> Unit = { SortSheetNoCancelContent.Content() }
    private val sortSheetWithoutCancelLambda: @Composable () -> Unit = { SortSheetWithoutCancelContent.Content() }
    private val interestsSheetLambda: @Composable () -> Unit = { InterestsSheetContent.Content() }

    /**
     * Centered, full-width body text used as a sheet header. OrderDescriptionContent and
     * OrderHintContent repeat the same wording and styling, so a text change must be made in all
     * three.
     */
    object SortDescriptionContent {
        @Composable
        fun Content() {
            Text(
                text = "You'll see all the Likes you've gotten, this just changes the order.",
                modifier = Modifier.fillMaxWidth(),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.body,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Draws a small rounded bar, 40 by 4 dp, below 8 dp of top padding.
     */
    object RowSpacerContent {
        @Composable
        fun Content() {
            // Clip comes before background so the fill takes the rounded shape. A 2 dp radius on a
            // 4 dp-tall bar gives fully rounded ends. With the order swapped, the bar would paint
            // as a sharp rectangle.
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .width(40.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(DesignTokens.Color.OnBackground.quaternary.color),
            )
        }
    }

    /**
     * Header for the multi-select interests sheet, with the same styling as the sort headers but
     * different wording.
     */
    object MeetingDescriptionContent {
        @Composable
        fun Content() {
            Text(
                text = "Select all who you're open to meeting",
                modifier = Modifier.fillMaxWidth(),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.body,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Header passed to SortSheetWithoutCancelContent.
     */
    object OrderDescriptionContent {
        @Composable
        fun Content() {
            Text(
                text = "You'll see all the Likes you've gotten, this just changes the order.",
                modifier = Modifier.fillMaxWidth(),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.body,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Header passed to SortSheetWithCancelContent, which is the only sheet here that shows it.
     */
    object OrderHintContent {
        @Composable
        fun Content() {
            Text(
                text = "You'll see all the Likes you've gotten, this just changes the order.",
                modifier = Modifier.fillMaxWidth(),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.body,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Four-row single-select sort sheet with the distance row preselected. The event handlers are
     * private functions with empty bodies, passed in as method references, so selections and taps
     * change nothing here.
     */
    object SortSheetWithCancelContent {
        private fun onSelectionChange(selection: String) {}
        private fun onConfirm() {}
        private fun onDismiss() {}
        private fun onClear() {}

        @Composable
        fun Content() {
            // Setting primaryText to null with primaryEnabled false, while giving a non-null
            // tertiaryText of Cancel, is the combination that sets this variant apart from the
            // other two sort sheets.
            RowSelectorContentWrapper(
                title = "Sort your Likes",
                headerContent = orderHintContent,
                items = persistentListOf(
                    SheetActionItem("recent", "Text", isSelected = false),
                    SheetActionItem("distance", "Text", isSelected = true),
                    SheetActionItem("height", "Text", isSelected = false),
                    SheetActionItem("age", "Text", isSelected = false),
                ),
                selectionMode = SelectionMode.SINGLE,
                onSingleItemSelected = ::onSelectionChange,
                primaryText = null,
                primaryEnabled = false,
                onPrimaryClick = ::onConfirm,
                secondaryText = "Text",
                secondaryEnabled = true,
                onSecondaryClick = ::onDismiss,
                tertiaryText = "Cancel",
                onTertiaryClick = ::onClear,
            )
        }
    }

    /**
     * Differs from the cancel variant in four ways: it adds a fifth interest row, shows an enabled
     * primary Label button, sets tertiaryText to null, and takes the sort description as its
     * header.
     */
    object SortSheetNoCancelContent {
        private fun onSelectionChange(selection: String) {}
        private fun onConfirm() {}
        private fun onDismiss() {}
        private fun onClear() {}

        @Composable
        fun Content() {
            RowSelectorContentWrapper(
                title = "Sort your Likes",
                headerContent = sortDescriptionContent,
                items = persistentListOf(
                    SheetActionItem("recent", "Text", isSelected = false),
                    SheetActionItem("distance", "Text", isSelected = true),
                    SheetActionItem("height", "Text", isSelected = false),
                    SheetActionItem("age", "Text", isSelected = false),
                    SheetActionItem("interest", "Text", isSelected = false),
                ),
                selectionMode = SelectionMode.SINGLE,
                onSingleItemSelected = ::onSelectionChange,
                primaryText = "Label",
                primaryEnabled = true,
                onPrimaryClick = ::onConfirm,
                secondaryText = "Text",
                secondaryEnabled = true,
                onSecondaryClick = ::onDismiss,
                tertiaryText = null,
                onTertiaryClick = ::onClear,
            )
        }
    }

    /**
     * Uses the same four rows as SortSheetWithCancelContent but sets both primaryText and
     * tertiaryText to null, leaving only the secondary label, with the order description as
     * header.
     */
    object SortSheetWithoutCancelContent {
        private fun onSelectionChange(selection: String) {}
        private fun onConfirm() {}
        private fun onDismiss() {}
        private fun onClear() {}

        @Composable
        fun Content() {
            RowSelectorContentWrapper(
                title = "Sort your Likes",
                headerContent = orderDescriptionContent,
                items = persistentListOf(
                    SheetActionItem("recent", "Text", isSelected = false),
                    SheetActionItem("distance", "Text", isSelected = true),
                    SheetActionItem("height", "Text", isSelected = false),
                    SheetActionItem("age", "Text", isSelected = false),
                ),
                selectionMode = SelectionMode.SINGLE,
                onSingleItemSelected = ::onSelectionChange,
                primaryText = null,
                primaryEnabled = false,
                onPrimaryClick = ::onConfirm,
                secondaryText = "Text",
                secondaryEnabled = true,
                onSecondaryClick = ::onDismiss,
                tertiaryText = null,
                onTertiaryClick = ::onClear,
            )
        }
    }

    /**
     * Multi-select interests sheet with six rows, of which hiking, reading and music start
     * selected.
     */
    object InterestsSheetContent {
        private fun onSelectionChange(selection: String) {}
        private fun onConfirm() {}
        private fun onDismiss() {}
        private fun onClear() {}

        @Composable
        fun Content() {
            // SelectionMode.MULTI is passed with three rows preselected, yet onSingleItemSelected
            // is the only selection callback supplied. The primary dealbreaker label is set but
            // disabled, while Apply filter is enabled.
            RowSelectorContentWrapper(
                title = "Interests",
                headerContent = meetingDescriptionContent,
                items = persistentListOf(
                    SheetActionItem("hiking", "Hiking", isSelected = true),
                    SheetActionItem("cooking", "Cooking", isSelected = false),
                    SheetActionItem("reading", "Reading", isSelected = true),
                    SheetActionItem("gaming", "Gaming", isSelected = false),
                    SheetActionItem("music", "Music", isSelected = true),
                    SheetActionItem("sports", "Sports", isSelected = false),
                ),
                selectionMode = SelectionMode.MULTI,
                onSingleItemSelected = ::onSelectionChange,
                primaryText = "This is a dealbreaker",
                primaryEnabled = false,
                onPrimaryClick = ::onConfirm,
                secondaryText = "Apply filter",
                secondaryEnabled = true,
                onSecondaryClick = ::onDismiss,
                tertiaryText = null,
                onTertiaryClick = ::onClear,
            )
        }
    }
}
