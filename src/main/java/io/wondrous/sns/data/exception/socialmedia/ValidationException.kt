package io.wondrous.sns.data.exception.socialmedia

import io.wondrous.sns.data.exception.SnsException

/** A refusal of the social media service: validation. */
class ValidationException : SnsException()
