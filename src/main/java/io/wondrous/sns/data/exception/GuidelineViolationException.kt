package io.wondrous.sns.data.exception

/** A refusal of the live service: guideline violation. */
class GuidelineViolationException : SnsException()
