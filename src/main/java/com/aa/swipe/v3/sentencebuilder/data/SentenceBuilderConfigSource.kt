package com.aa.swipe.v3.sentencebuilder.data

import com.aa.swipe.network.affinitynetwork.model.SentenceBuilderConfigDto

/**
 * SentenceBuilderRepository implements this and caches non-null results per id.
 */
interface SentenceBuilderConfigSource {
        /** Returns the sentence builder config for [sentenceBuilderId], or null if there is none. */
        suspend fun fetchConfig(sentenceBuilderId: Int): SentenceBuilderConfigDto?
    }
