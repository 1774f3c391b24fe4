/*
 * Declares the shoutout operations: reading the shoutout config, sending a message to a broadcast
 * and reading the balance.
 */
package io.wondrous.sns.data

import io.reactivex.Single
import io.wondrous.sns.data.model.Shoutout
import io.wondrous.sns.data.model.ShoutoutConfig

interface ShoutoutsRepository {

    fun getShoutoutConfig(): Single<ShoutoutConfig>

    fun sendShoutout(message: String, broadcastId: String): Single<Shoutout>

    fun getShoutoutBalance(): Single<Long>
}
