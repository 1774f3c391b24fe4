/*
 * Exposes the comment-size hug button's spacing, icon size and typography, grouped into nested
 * objects by token kind.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable
import app.tokens.SizingToken
import app.tokens.SpacingToken

/**
 * No value is stored here: each getter forwards to TokenAccessors on every read, so callers must
 * read these inside composition.
 */
public object ButtonHugCommentTokens {

  public object ButtonHugCommentSpacingTokens {
    public val iconTextGap: SpacingToken
      @Composable
      get() = TokenAccessors.spacingTokens.commentIconTextGap

    public val padding: SpacingToken
      @Composable
      get() = TokenAccessors.spacingTokens.commentPadding

  }

  public object ButtonHugCommentSizeTokens {
    public val icon: SizingToken
      @Composable
      get() = TokenAccessors.sizingTokens.commentIcon

  }

  public val typography: TextStyleToken
    @Composable
    get() = TokenAccessors.typographyTokens.buttonHugComment

}
