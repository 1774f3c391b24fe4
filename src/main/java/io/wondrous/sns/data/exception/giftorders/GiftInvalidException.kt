package io.wondrous.sns.data.exception.giftorders

/** A refusal of a gift order: gift invalid. */
class GiftInvalidException : GiftOrderException()
