package io.wondrous.sns.data.exception.toppicks

import io.wondrous.sns.data.exception.SnsException

/** A refusal of the top picks service: top picks not ready but has answers. */
class TopPicksNotReadyButHasAnswersException : SnsException()
