package io.wondrous.sns.api.tmg.exception.giftorders

/** A gift order refused with 503. */
class TmgServiceUnavailableException : Exception()
