package com.aa.swipe.model.game

/**
 * Reported (not thrown) when a game carries a rule that is not among KnownGameRules.
 */
class UnknownGameRuleException(message: String) : Exception(message)
