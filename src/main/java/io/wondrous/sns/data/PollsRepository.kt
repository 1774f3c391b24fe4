package io.wondrous.sns.data

import io.wondrous.sns.data.model.polls.PollVoteProduct
import java.util.LinkedHashMap
import nj.h_2

interface PollsRepository {

    /**
     * LinkedHashMap keeps insertion order. Keys are diamond amounts as Float, the same key type
     * that getProductByDiamonds takes.
     */
    fun getProductCatalog(): h_2<LinkedHashMap<Float, PollVoteProduct>>

    fun getProductByDiamonds(diamonds: Float): h_2<PollVoteProduct>

    fun createPoll(broadcastId: String, title: String, options: List<String>, diamonds: Float?): h_2<Int>

    fun sendVote(pollId: String, optionIndex: Int, productId: String): h_2<Int>

    fun endPoll(pollId: String): h_2<Int>

    /**
     * The empty companion object lets code declare extensions on PollsRepository.Companion.
     */
    companion object
}
