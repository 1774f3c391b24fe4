package io.wondrous.sns.api.tmg.exception.giftorders

/** A gift order refused with 402: the balance does not cover the product. */
class TmgInsufficientBalanceException : Exception()
