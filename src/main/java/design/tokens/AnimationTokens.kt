package design.tokens

/**
 * The animation token set a brand provides. No caller reads a member of it yet; the brand objects
 * (e.g. MatchAnimationTokens) implement it with the defaults.
 */
interface AnimationTokens
