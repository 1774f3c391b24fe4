/*
 * Holds two ready-made composable lambdas for a core values sheet: a drag handle bar and a sheet
 * body built from a fixed list of core values. Both are object-level values, so each lambda is
 * created once and the same instance is reused wherever it is read. The body builds its list when
 * it runs and passes it, with fixed flags and empty callbacks, to showCoreValuesContent.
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
import app.corevalues.selection.CoreValueModel
import app.design.tokens.DesignTokens
import kotlinx.collections.immutable.persistentListOf

object SheetCoreValuesSingletons {

    /**
     * Draws a 32 by 4 dp bar, 8 dp below the top; clip comes before background so the fill takes
     * the 2 dp rounded corners, and swapping the two would paint square corners.
     */
    val dragHandle: @Composable () -> Unit = {

        // Drag handle
        Box(
            modifier = Modifier.padding(top = 8.dp)
                .width(32.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(DesignTokens.Color.OnBackground.quaternary.toColor())
        )
    }

    /**
     * Each CoreValueModel after name is built from positional arguments, so their meaning depends
     * on that class's parameter order; the fourth argument is true only for ids 1, 7 and 15. Every
     * callback is empty, and onTakeQuizClick ignores its single argument.
     */
    private val coreValuesSheet: @Composable () -> Unit = {

        // Core values sheet
        val mockCoreValues = persistentListOf(
            CoreValueModel(id = 1, name = "Freedom", null, true, false, null),
            CoreValueModel(id = 2, name = "Family", null, false, false, null),
            CoreValueModel(id = 3, name = "Integrity", null, false, false, null),
            CoreValueModel(id = 4, name = "Friendship", null, false, false, null),
            CoreValueModel(id = 5, name = "Adventure", null, false, false, null),
            CoreValueModel(id = 6, name = "Growth", null, false, false, null),
            CoreValueModel(id = 7, name = "Honesty", null, true, false, null),
            CoreValueModel(id = 8, name = "Kindness", null, false, false, null),
            CoreValueModel(id = 9, name = "Creativity", null, false, false, null),
            CoreValueModel(id = 10, name = "Hard Work", null, false, false, null),
            CoreValueModel(id = 11, name = "Fun", null, false, false, null),
            CoreValueModel(id = 12, name = "Community", null, false, false, null),
            CoreValueModel(id = 13, name = "Cool", null, false, false, null),
            CoreValueModel(id = 14, name = "Nice", null, false, false, null),
            CoreValueModel(id = 15, name = "Amazing", null, true, false, null)
        )

        showCoreValuesContent(
            coreValues = mockCoreValues,
            isSwiped = false,
            onCoreValuesClick = {},
            isMe = true,
            onSendQuizInviteClick = {},
            onTakeQuizClick = { _ -> }
        )
    }

}
