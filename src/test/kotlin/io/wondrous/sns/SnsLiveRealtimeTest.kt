/*
 * Seeds the stub with a broadcast, a poll vote product and coins, starts the module through the
 * shared rule, then runs a poll through the data component while a metadata subscription listens
 * on the stub's realtime socket. The subscription opens first, and the test waits for the stub to
 * count a subscriber on the broadcast's channel, so the poll's creation reaches someone. The final
 * assertion pairs each message's type with every option's score, in order.
 */
package io.wondrous.sns

import com.aa.swipe.core.BlkApplication
import launcher.ShadowProviderInstaller
import launcher.ShadowAdvertisingIdClient
import android.app.Application
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.model.polls.PollUpdateMessage
import io.wondrous.sns.data.realtime.MessageType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner

/**
 * The started live module (as SnsLiveStartTest starts it) on the stub backend's realtime socket: a subscriber of a
 * broadcast's metadata is told of the poll created on it and of a vote, with the votes the stub counted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlkApplication::class, shadows = [ShadowProviderInstaller::class, ShadowAdvertisingIdClient::class])
class SnsLiveRealtimeTest {

    @get:Rule val live = LiveModuleStarter()
    private val backend = live.backend

    @Test
    fun aBroadcastsSubscriberIsToldOfItsPollAndItsVotes() {
        val broadcastId = backend.broadcasts.start("meetme:user:1", "Quiz")
        backend.addPollVoteProduct("v10", 10f, "coins", 10f)
        backend.grantCoins(30)
        val data = live.start().getSnsLive().getDataComponent()

        val updates = data.metadata().broadcastMetadata(broadcastId).subscribeOn(Schedulers.io()).test()
        // Checks up to 500 times, 10ms apart (about five seconds at most), for a subscriber on the
        // broadcast's channel; once one is counted, the remaining rounds pass without sleeping.
        // This loop never fails by itself: a missing subscriber shows up later in awaitCount or
        // the assertion.
        repeat(500) { if (backend.realtimeSubscribers("/general/broadcast/$broadcastId") == 0) Thread.sleep(10) }
        data.polls().createPoll(broadcastId, "Coffee or tea?", listOf("Coffee", "Tea"), 10f).subscribeOn(Schedulers.io()).blockingGet()
        // The pair's first value is the poll's id; the !! fails the test if createPoll left no
        // open poll on the stub.
        val pollId = backend.openPoll(broadcastId)!!.first
        // Takes the product the stub offers for 10 diamonds and votes with it for option index 1,
        // the second option.
        data.polls().getProductByDiamonds(10f).flatMap { data.polls().sendVote(pollId, 1, it.productId) }.subscribeOn(Schedulers.io()).blockingGet()

        // Two messages are expected: scores [0, 0] after creation, then [0, 1], so the single vote
        // counts on the second option only.
        updates.awaitCount(2)
        assertEquals(listOf(MessageType.POLL_CREATED to listOf(0, 0), MessageType.POLL_VOTED to listOf(0, 1)),
            updates.values().map { (it as PollUpdateMessage).type to it.poll.options.map { option -> option.score } })
        updates.dispose()
    }
}
