package io.wondrous.sns.data.model

/**
 * A broadcast's diamonds as they change (the module's SNSDiamond record; no file held this class,
 * written from BroadcastRepository and the Parse model): the broadcast's total, the broadcaster's
 * lifetime total and whose they are.
 */
data class SnsDiamond(val totalDiamonds: Int, val broadcasterLifetimeDiamonds: Int, val recipientNetworkUserId: String?)
