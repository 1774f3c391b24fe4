package theme.upward

/**
 * Has no body, so every member comes from PlaceholderTokensL.
 */
object UpwardTokens : app.designtokens.PlaceholderTokensL
