/*
 * Serves sentence builder configs by id, reading first from an in-memory cache and calling the
 * network service only on a miss. Each call logs whether the config came from the cache or was
 * fetched, along with the response code and step count.
 */
package com.aa.swipe.v3.sentencebuilder.data

import com.aa.swipe.network.affinitynetwork.model.SentenceBuilderConfigDto
import com.aa.swipe.network.domains.sentencebuilder.service.SentenceBuilderConfigService
import logging.Logger
import java.util.concurrent.ConcurrentHashMap

class SentenceBuilderRepository(
        private val service: SentenceBuilderConfigService,
    ) : SentenceBuilderConfigSource {
        /**
         * Thread-safe map keyed by sentence builder id; entries are never removed, so a config
         * stays cached for the lifetime of this instance.
         */
        private val cachedConfigs = ConcurrentHashMap<Int, SentenceBuilderConfigDto>()

        override suspend fun fetchConfig(sentenceBuilderId: Int): SentenceBuilderConfigDto? {
            val cached = cachedConfigs[sentenceBuilderId]
            if (cached != null) {
                Logger.log(TAG, "config $sentenceBuilderId served from cache")
                return cached
            }
            val response = service.fetchSentenceBuilderConfig(sentenceBuilderId)
            Logger.log(
                TAG,
                "config $sentenceBuilderId fetched: code=${response.code} steps=${response.data?.steps?.size}",
            )
            val body = response.data
            // A null body is not cached, so the next call for that id fetches again; concurrent
            // misses for one id may each call the service, and the last write wins.
            if (body != null) {
                cachedConfigs[sentenceBuilderId] = body
            }
            return body
        }

        private companion object {
            const val TAG = "SentenceBuilderRepo"
        }
    }
