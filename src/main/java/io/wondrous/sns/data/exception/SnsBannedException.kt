package io.wondrous.sns.data.exception

/** A refusal of the live service: sns banned. */
class SnsBannedException : SnsException()
