package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SizingToken
import app.tokens.SpacingToken
import app.tokens.TypographyToken

/**
 * Every getter is composable and has no backing field, so it can only be read during composition
 * and queries TokenAccessors again on each read.
 */
public object ButtonHugCommentTokens {

  public object ButtonHugCommentSpacingTokens {
    public val iconTextGap: SpacingToken
      @Composable
      get() = TokenAccessors.spacingOf().commentIconTextGap()

    public val padding: SpacingToken
      @Composable
      get() = TokenAccessors.spacingOf().commentPadding()

  }

  public object ButtonHugCommentSizeTokens {
    public val icon: SizingToken
      @Composable
      get() = TokenAccessors.sizingOf().commentIcon()

  }

  public val typography: TypographyToken
    @Composable
    get() = TokenAccessors.typographyOf().buttonHugComment()

}
