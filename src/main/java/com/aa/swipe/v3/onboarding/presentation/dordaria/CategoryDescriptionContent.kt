/*
 * Draws a category's description as body-styled text in the primary on-background color, as the
 * content of one lazy grid item. The top padding follows the search query in the interests state:
 * 24 dp while the query has non-blank text and 4 dp otherwise, with 8 dp below in both cases. When
 * Compose reports nothing changed and the composer allows skipping, the item is skipped.
 */
package com.aa.swipe.v3.onboarding.presentation.dordaria

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.aa.swipe.network.domains.dordaria.model.DordaRiaCategories
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import app.profile.onboarding.OnboardingState
import app.designtokens2.ColorToken
import app.designtokens2.TextStyle
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import androidx.compose.ui.unit.Dp

/** Description text of a category, with more top spacing while a search text is entered. */
class CategoryDescriptionContent(
    private val category: DordaRiaCategories,
    private val state: OnboardingState.InterestsState
) : (LazyGridItemScope, Composer, Int) -> Unit {

    override fun invoke(item: LazyGridItemScope, composer: Composer, changed: Int) {
        // Bit 0 clear and bit 4 set means nothing forces a rerun, so a skipping composer jumps
        // past this group. Example: changed = 16 gives 16 and 17 = 16 and skips, while changed =
        // 17 runs the body.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Trace sections open only while a trace is recording and close at the end; the early
        // return above comes before the start, so it needs no end.
        if (isTraceInProgress()) {
            traceEventStart(-1523323443, changed, -1, "com.aa.swipe.v3.onboarding.presentation.dordaria.FutureBoardingInterestSelectionContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DordaRiaScreen.kt:566)")
        }
        val description = category.description
        val textStyle = TypographyBodyTokens.INSTANCE.getTextStyle(composer, TypographyBodyTokens.STABLE)
        val primary = DesignTokens.Color.OnBackground.INSTANCE.getPrimary(composer, DesignTokens.Color.OnBackground.STABLE)
        val companion: Modifier.Companion = Modifier
        val searchText = state.searchQuery
        // Example: a searchQuery of null or "  " counts as blank and gives 4 dp of top padding,
        // while "ab" gives 24 dp.
        Text(
            description,
            companion.padding(top = Dp(if (!searchText.isNullOrBlank()) 24f else 4f), bottom = Dp(8f)),
            primary,
            textStyle,
            null, null, null, 0, false, 0, 0, null,
            composer,
            (ColorToken.STABLE shl 6) or (TextStyle.STABLE shl 9),
            0,
            4080
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
