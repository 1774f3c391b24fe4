/*
 * Contract for tracking a vote count and the current vote, deciding whether to show for a given
 * count, and reporting open and complete states or clearing them.
 */
package com.aa.swipe.piertopier.domain

interface VoteTracker {
    fun shouldShow(voteCount: Int): Boolean
    fun setVoteCount(voteCount: Int)
    fun setCurrentVote(currentVote: Int)
    fun clear()
    fun isVotingOpen(): Boolean
    fun isComplete(): Boolean
}
