package com.aa.swipe.v3.sentencebuilder.domain.usecase

/**
 * The `{N}` fill-in token in a Sentence Builder blank line; group 1 is the step's `profileAttributeId`.
 */
val BLANK_TOKEN_REGEX = Regex("""\{(\d+)\}""")
