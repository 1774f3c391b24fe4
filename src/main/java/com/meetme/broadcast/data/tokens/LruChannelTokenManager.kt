package com.meetme.broadcast.data.tokens

import android.util.LruCache

/**
 * A basic in-memory cache that provides an LRU (Least Recently Used) on a per-use-case [TokenType].
 * Tokens that are no longer valid are not returned by [getToken].
 *
 * The default implementation has a maximum size of 1 for broadcasters and a maximum size of 100
 * for viewers, see the parameters of the constructor on how to override this behavior if necessary.
 *
 * @param broadcasterCacheSize The max cache size to be used for [TokenType.BROADCASTER]s.
 * Defaults to 1.
 * @param viewerCacheSize The max cache size to be used for [TokenType.VIEWER]s. Defaults to 100.
 */
public class LruChannelTokenManager @JvmOverloads constructor(
    broadcasterCacheSize: Int = 1,
    viewerCacheSize: Int = 100
) : ChannelTokenManager {

    /**
     * Separate caches keep viewer tokens from ever evicting the broadcaster token. Sizes count
     * entries, one per channel.
     */
    private val broadcasterCache: LruCache<String, ChannelToken> = LruCache(broadcasterCacheSize)
    private val viewerCache: LruCache<String, ChannelToken> = LruCache(viewerCacheSize)

    /**
     * The exhaustive when means a new TokenType will not compile until it is given a cache.
     */
    private fun getCache(tokenType: TokenType): LruCache<String, ChannelToken> {
        return when (tokenType) {
            TokenType.BROADCASTER -> broadcasterCache
            TokenType.VIEWER -> viewerCache
        }
    }

    override fun clear() {
        broadcasterCache.evictAll()
        viewerCache.evictAll()
    }

    /**
     * Expired tokens are hidden here but stay cached and use up capacity. A read also marks the
     * entry as recently used.
     */
    override fun getToken(channel: String, type: TokenType): ChannelToken? {
        return getCache(type).get(channel)?.takeIf { it.isValid }
    }

    /**
     * Replaces any earlier token for the channel. When the cache is full, the least recently used
     * entry is evicted.
     */
    override fun putToken(channel: String, token: ChannelToken, type: TokenType) {
        getCache(type).put(channel, token)
    }

    /**
     * Returns the stored token even if it has expired, unlike getToken.
     */
    override fun removeToken(channel: String, type: TokenType): ChannelToken? = getCache(type).remove(channel)
}
