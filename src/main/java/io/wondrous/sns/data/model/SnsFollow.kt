package io.wondrous.sns.data.model

/**
 * A follow the user made (the module's SNSFollow record; no file held this class, written from
 * FollowRepository.followUser and the Parse model): its id and its type, null when the record has none.
 */
data class SnsFollow(val objectId: String, val type: String?)
