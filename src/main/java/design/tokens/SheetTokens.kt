package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken
import app.tokens.SizingToken
import app.tokens.SpacingToken
import app.tokens.TextStyle

object SheetTokens {
    val borderRadius: BorderRadiusToken @Composable get() = TokenAccessors.borderRadiusOf(TokenAccessors).sheetBorderRadius

    /**
     * Nested objects group tokens by kind, so callers write SheetTokens.SheetSize.grabberWidth.
     */
    object SheetSize {
        val grabberHeight: SizingToken @Composable get() = TokenAccessors.sizingOf(TokenAccessors).sheetGrabberHeight
        val grabberWidth: SizingToken @Composable get() = TokenAccessors.sizingOf(TokenAccessors).sheetGrabberWidth
    }

    object SheetSpacing {
        val grabberVerticalPadding: SpacingToken @Composable get() = TokenAccessors.spacingOf(TokenAccessors).sheetGrabberVerticalPadding
        val headerVerticalPadding: SpacingToken @Composable get() = TokenAccessors.spacingOf(TokenAccessors).sheetHeaderVerticalPadding
        val descriptionHorizontalPadding: SpacingToken @Composable get() = TokenAccessors.spacingOf(TokenAccessors).sheetDescriptionHorizontalPadding
        val descriptionVerticalPadding: SpacingToken @Composable get() = TokenAccessors.spacingOf(TokenAccessors).sheetDescriptionVerticalPadding
    }

    object SheetTypography {
        val title: TextStyle @Composable get() = TokenAccessors.typographyOf(TokenAccessors).sheetTitle
        val description: TextStyle @Composable get() = TokenAccessors.typographyOf(TokenAccessors).sheetDescription
    }
}
