/*
 * Declares poll products keyed by Float diamond amounts, plus calls that create polls, send votes
 * and end polls.
 */
package io.wondrous.sns.data

import io.wondrous.sns.data.model.polls.PollVoteProduct
import java.util.LinkedHashMap
import io.reactivex.Single

interface PollsRepository {

    /**
     * LinkedHashMap keeps the catalog entries in insertion order.
     */
    fun getProductCatalog(): Single<LinkedHashMap<Float, PollVoteProduct>>

    fun getProductByDiamonds(diamonds: Float): Single<PollVoteProduct>

    fun createPoll(broadcastId: String, title: String, options: List<String>, diamonds: Float?): Single<Int>

    fun sendVote(pollId: String, optionIndex: Int, productId: String): Single<Int>

    fun endPoll(pollId: String): Single<Int>

    /**
     * The empty companion lets extension functions be called as members of PollsRepository itself.
     */
    companion object
}
