package app.design.tokens2

object SizeTokens : app.design.tokens2.SizeTokens
