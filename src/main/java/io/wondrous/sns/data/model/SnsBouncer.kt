package io.wondrous.sns.data.model

/**
 * A bouncer a broadcaster named (the module's SNSBouncer record; no file held this class, written
 * from BouncerRepository and the Parse model): its id and the record's not-deleted flag.
 */
data class SnsBouncer(val objectId: String, val isNotDeleted: Boolean)
