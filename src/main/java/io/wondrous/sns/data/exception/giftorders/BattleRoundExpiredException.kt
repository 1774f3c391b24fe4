package io.wondrous.sns.data.exception.giftorders

/** A refusal of a gift order: battle round expired. */
class BattleRoundExpiredException : GiftOrderException()
