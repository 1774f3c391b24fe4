/*
 * Supplies two fixed sheet bodies as parameterless composable lambdas on one object. filterContent
 * hands a twelve-item chip list, fixed texts and no-op callbacks to showChipSelectorContent.
 * previewContent draws one small rounded bar in a design-token color. Neither keeps state.
 */
package com.elvodex.v3.design.components.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import app.design.tokens.DesignTokens

object SheetActionChipSelectorSingletons {
    val filterContent: @Composable () -> Unit =
        @Composable {
            // The list is built inside the lambda without remember, so each recomposition creates
            // a new one; three entries pass true as their third argument.
            val starSigns =
                persistentListOf(
                    SheetActionItem("aquarius", "Aquarius", true),
                    SheetActionItem("aries", "Aries", false),
                    SheetActionItem("cancer", "Cancer", false),
                    SheetActionItem("capricorn", "Capricorn", false),
                    SheetActionItem("gemini", "Gemini", true),
                    SheetActionItem("leo", "Leo", false),
                    SheetActionItem("libra", "Libra", false),
                    SheetActionItem("pisces", "Pisces", false),
                    SheetActionItem("sagittarius", "Sagittarius", true),
                    SheetActionItem("scorpio", "Scorpio", false),
                    SheetActionItem("taurus", "Taurus", false),
                    SheetActionItem("virgo", "Virgo", false),
                )
            // The checkbox value is a constant false and every callback is empty, so what is shown
            // never changes from user input.
            showChipSelectorContent(
                title = "Astrological Sign",
                description = "Select all who you're open to meeting",
                chips = starSigns,
                onChipSelected = {},
                checkboxLabel = "This is a dealbreaker",
                checkboxChecked = false,
                onCheckboxChanged = {},
                primaryActionLabel = "Apply filter",
                primaryActionEnabled = true,
                onPrimaryAction = {},
            )
        }

    val previewContent: @Composable () -> Unit =
        @Composable {
            // Padding comes first, so the 8 dp lies outside the 32 by 4 dp bar. Clip comes before
            // background, so the fill follows the 2 dp corners, which are half the 4 dp height and
            // give fully round ends.
            Box(
                modifier =
                    Modifier
                        .padding(top = 8.0.dp)
                        .width(32.dp)
                        .height(4.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(DesignTokens.Color.OnBackground.Primary.color),
            )
        }
}
