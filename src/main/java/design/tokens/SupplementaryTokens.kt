package design.tokens

/**
 * The supplementary token set a brand provides. No caller reads a member of it yet; the brand objects
 * (e.g. MatchSupplementaryTokens) implement it with the defaults.
 */
interface SupplementaryTokens
