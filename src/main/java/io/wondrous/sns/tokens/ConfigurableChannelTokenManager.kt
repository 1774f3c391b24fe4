/*
 * Wraps another ChannelTokenManager so that live config decides where token streams come from,
 * while getToken, putToken, removeToken and clear go straight to the delegate with no config
 * check.
 */
package io.wondrous.sns.tokens

import com.meetme.broadcast.data.tokens.ChannelToken
import com.meetme.broadcast.data.tokens.ChannelTokenManager
import com.meetme.broadcast.data.tokens.TokenType
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.LiveConfig
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ConfigurableChannelTokenManager(
    private val delegate: ChannelTokenManager,
    private val config: ConfigRepository
) : ChannelTokenManager {

    override fun observeTokens(channel: String, type: TokenType): Observable<ChannelToken> {
        return config.liveConfig
                .subscribeOn(Schedulers.io())
                .switchMap { config: LiveConfig ->
                    if (config.channelTokensEnabled) {
                        delegate.observeTokens(channel, type)
                    } else {
                        Observable.just(ChannelToken.DISABLED)
                    }
                }
    }

    override fun clear() {
        delegate.clear()
    }

    override fun getToken(channel: String, type: TokenType): ChannelToken? = delegate.getToken(channel, type)

    override fun putToken(channel: String, token: ChannelToken, type: TokenType) {
        delegate.putToken(channel, token, type)
    }

    override fun removeToken(channel: String, type: TokenType): ChannelToken? = delegate.removeToken(channel, type)
}
