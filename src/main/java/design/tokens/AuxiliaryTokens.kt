package design.tokens

/**
 * The auxiliary token set a brand provides. No caller reads a member of it yet; the brand objects
 * (e.g. MatchAuxiliaryTokens) implement it with the defaults.
 */
interface AuxiliaryTokens
