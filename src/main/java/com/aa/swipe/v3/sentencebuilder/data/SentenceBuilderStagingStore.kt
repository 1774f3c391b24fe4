package com.aa.swipe.v3.sentencebuilder.data

import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory store of staged launch data, keyed by sentence builder id; each entry is
 * removed when it is read.
 */
class SentenceBuilderStagingStore {

    private val staged = ConcurrentHashMap<Int, SentenceBuilderLaunchData>()

    /**
     * Because reading removes the entry, a second call returns null until the id is staged again.
     */
    fun removeStaged(sentenceBuilderId: Int): SentenceBuilderLaunchData? = staged.remove(sentenceBuilderId)

    fun stage(
        sentenceBuilderId: Int,
        data: SentenceBuilderLaunchData,
    ) {
        // Replaces any entry for this id that has not been read yet.
        staged[sentenceBuilderId] = data
    }
}
