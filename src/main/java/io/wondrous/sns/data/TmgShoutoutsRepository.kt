package io.wondrous.sns.data

import io.reactivex.Single
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi
import io.wondrous.sns.api.tmg.shoutouts.TmgShoutoutApi
import io.wondrous.sns.api.tmg.shoutouts.request.SendShoutoutRequest
import io.wondrous.sns.data.model.Shoutout
import io.wondrous.sns.data.model.ShoutoutConfig
import io.wondrous.sns.data.tmg.converter.TmgConverter
import java.util.UUID
import javax.inject.Inject

/**
 * Shout-outs over the TMG API (no file held this class; written from ShoutoutsRepository and the API):
 * each shout-out is ordered under a new id (the order is idempotent per id), and the balance a
 * shout-out is paid from is the user's balance in the currency of the shout-out's price.
 */
class TmgShoutoutsRepository @Inject constructor(
    private val api: TmgShoutoutApi,
    private val economyApi: TmgEconomyApi,
    private val converter: TmgConverter,
) : ShoutoutsRepository {

    override fun getShoutoutConfig(): Single<ShoutoutConfig> = api.getShoutoutConfig().map(converter::toShoutoutConfig)

    override fun sendShoutout(message: String, broadcastId: String): Single<Shoutout> =
        api.sendShoutout(UUID.randomUUID().toString(), SendShoutoutRequest(message, broadcastId)).map(converter::toShoutout)

    override fun getShoutoutBalance(): Single<Long> =
        api.getShoutoutConfig()
            .flatMap { config -> economyApi.getBalance(config.purchase.currency) }
            .map { it.balance.toLong() }
}
