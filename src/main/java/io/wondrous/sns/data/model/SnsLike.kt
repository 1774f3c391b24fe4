package io.wondrous.sns.data.model

/**
 * A broadcast's likes as they change (the module's SNSLike record; no file held this class, written
 * from BroadcastRepository and the Parse model).
 */
data class SnsLike(val totalLikes: Int)
