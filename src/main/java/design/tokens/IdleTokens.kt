package design.tokens

/**
 * The idle token set a brand provides. No caller reads a member of it yet; the brand objects
 * (e.g. MatchIdleTokens) implement it with the defaults.
 */
interface IdleTokens
