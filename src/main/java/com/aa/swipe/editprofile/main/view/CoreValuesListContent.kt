/*
 * Wraps the core values edit section in SwipeTheme so its Compose content picks up the app theme.
 * Calling invoke composes render, which builds an EditCoreValuesContent from the same four
 * constructor values and composes it straight away inside the theme block.
 */
package com.aa.swipe.editprofile.main.view

import androidx.compose.runtime.Composable
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.corevalues.presentation.swipe.CoreValueDisplay
import kotlinx.collections.immutable.ImmutableList

class CoreValuesListContent(
    private val values: ImmutableList<CoreValueDisplay>,
    private val explanation: String,
    private val coreValuesStatementMaxCharacters: Int,
    private val activity: EditUserActivity
) {

    @Suppress("FunctionName")
    @Composable
    fun invoke() {
        render()
    }

    @Composable
    private fun render() {
        // The themed content is the core values section itself
        SwipeTheme {
            // A new EditCoreValuesContent is built on each recomposition, which is cheap because
            // it only holds the passed values
            EditCoreValuesContent(
                values = values,
                explanation = explanation,
                activity = activity,
                coreValuesStatementMaxCharacters = coreValuesStatementMaxCharacters,
            ).invoke()
        }
    }

}
