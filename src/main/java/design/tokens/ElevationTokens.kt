package design.tokens

/**
 * The elevation token set a brand provides. No caller reads a member of it yet; the brand objects
 * (e.g. MatchElevationTokens) implement it with the defaults.
 */
interface ElevationTokens
