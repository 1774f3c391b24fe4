package io.wondrous.sns.api.tmg.exception.giftorders.battles

/** A battle vote refused with 409: the round is over. */
class TmgBattleRoundExpiredException : Exception()
