package io.wondrous.sns.data.exception.toppicks

import io.wondrous.sns.data.exception.SnsException

/** A refusal of the top picks service: top picks not enough answers. */
class TopPicksNotEnoughAnswersException : SnsException()
