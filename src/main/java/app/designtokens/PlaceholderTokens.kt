package app.designtokens

/**
 * Token sets that Providers keeps composition locals for. They declare no tokens yet.
 */
interface PlaceholderTokensH

interface PlaceholderTokensI

interface PlaceholderTokensL
