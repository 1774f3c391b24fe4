/*
 * Groups the base sheet tokens: a top-level corner radius plus nested size, spacing and typography
 * objects for the grabber, header and description. Each property is a @Composable getter with no
 * stored value. It re-reads its TokenAccessors entry on every access and compiles only in
 * composable contexts.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken
import app.tokens.SizingToken
import app.tokens.SpacingToken

object SheetTokens {
    val borderRadius: BorderRadiusToken @Composable get() = TokenAccessors.borderRadiusTokens.sheetBorderRadius

    /**
     * Grabber height and width are separate tokens, so changing one leaves the other untouched.
     */
    object SheetSize {
        val grabberHeight: SizingToken @Composable get() = TokenAccessors.sizingTokens.sheetGrabberHeight
        val grabberWidth: SizingToken @Composable get() = TokenAccessors.sizingTokens.sheetGrabberWidth
    }

    object SheetSpacing {
        val grabberVerticalPadding: SpacingToken @Composable get() = TokenAccessors.spacingTokens.sheetGrabberVerticalPadding
        val headerVerticalPadding: SpacingToken @Composable get() = TokenAccessors.spacingTokens.sheetHeaderVerticalPadding
        val descriptionHorizontalPadding: SpacingToken @Composable get() = TokenAccessors.spacingTokens.sheetDescriptionHorizontalPadding
        val descriptionVerticalPadding: SpacingToken @Composable get() = TokenAccessors.spacingTokens.sheetDescriptionVerticalPadding
    }

    object SheetTypography {
        val title: TextStyleToken @Composable get() = TokenAccessors.typographyTokens.sheetTitle
        val description: TextStyleToken @Composable get() = TokenAccessors.typographyTokens.sheetDescription
    }
}
