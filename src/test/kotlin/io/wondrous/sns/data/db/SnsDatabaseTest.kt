/*
 * Each test gets a new in-memory SnsDatabase, closed afterwards, so no rows carry over between
 * tests. The tests cover three paths: the events data store over eventsDao, the shared-chat local
 * storage read back through sharedChatDao (including a paged source), and InboxBoundaryCallback
 * refreshing through a proxy API that fails. Every reactive call is awaited on the test thread
 * before the next step, so the steps run strictly in order.
 */
package io.wondrous.sns.data.db

import androidx.paging.PagedList
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonPrimitive
import io.reactivex.Single
import io.wondrous.sns.api.tmg.profile.model.TmgLocation
import io.wondrous.sns.api.tmg.sharedchat.TmgSharedChatApi
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedMessageType
import io.wondrous.sns.data.common.TmgMemberPartial
import io.wondrous.sns.data.events.model.SnsEventInboxRequestView
import io.wondrous.sns.data.events.store.SnsClientEventEntity
import io.wondrous.sns.data.events.store.TmgEventsDbDataStore
import io.wondrous.sns.data.inbox.store.InboxBoundaryCallback
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.sharedchat.store.TmgDbSharedChatMessage
import io.wondrous.sns.data.sharedchat.store.TmgSharedChatConversation
import io.wondrous.sns.data.sharedchat.store.TmgSharedChatLocalStorage
import io.wondrous.sns.data.sharedchat.store.TmgSharedChatUserRef
import io.wondrous.sns.data.tmgConverter
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Proxy
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executor

/** The live module's database through its hand-written DAOs: rows go in and come back out. */
@RunWith(RobolectricTestRunner::class)
class SnsDatabaseTest {

    /**
     * Room rejects queries on the main thread unless this flag is set, and the blocking calls here
     * run on the Robolectric main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SnsDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun tearDown() = db.close()

    @Test
    fun eventsAreStoredHeldWhileOngoingAndRemoved() {
        val store = TmgEventsDbDataStore(db.eventsDao())
        // Both events belong to user u1; the second is marked ongoing, so it is held back from
        // reads until it is flushed.
        val sent = SnsClientEventEntity("u1", SnsEventInboxRequestView("requests", 3))
        val ongoing = SnsClientEventEntity("u1", SnsEventInboxRequestView("requests", 4), isOngoing = true)
        store.addOrUpdateEvent(sent).test().await().assertComplete()
        store.addOrUpdateEvent(ongoing).test().await().assertComplete()
        // the same uuid again updates the row instead of failing on the primary key
        store.addOrUpdateEvent(sent.copy(body = SnsEventInboxRequestView("requests", 5))).test().await()

        // Only the non-ongoing event comes back, and its single row carries the updated body.
        val first = store.getEvents("u1", 10).blockingFirst()
        assertEquals(listOf(sent.uuid.toString()), first.map { it.uuid })
        // The stored body is the replacement: 5 requests, not the original 3.
        assertEquals(5, first[0].body.asJsonObject["total_requests"].asInt)
        assertEquals("s_tmg_inbox_open", first[0].eventName)

        // Flushing releases the one ongoing event and reports a count of 1; after that both events
        // are readable.
        store.flushOngoingEvents("u1").test().await().assertValue(1)
        assertEquals(2, store.getEvents("u1", 10).blockingFirst().size)
        // Both uuids exist, so 2 rows are deleted, and the clear below finds 0 left.
        store.removeEvents(listOf(sent.uuid.toString(), ongoing.uuid.toString())).test().await().assertValue(2)
        store.clearEventsForUser("u1").test().await().assertValue(0)
    }

    @Test
    fun sharedChatRequestsComeBackWithLastMessageAndParticipants() {
        // Gender, languages and location are set so that their stored forms are checked to
        // round-trip.
        val member = TmgMemberPartial(
            "meetme:1", "meetme", "Ann", null, 30, Gender.FEMALE, null, TmgLocation(country = "US"),
            null, null, listOf(Locale.FRENCH), 1000L
        )
        val message = TmgDbSharedChatMessage("m1", "c1", "meetme:1", TmgSharedMessageType.TEXT, Date(5000), JsonPrimitive("hi"))
        // Conversation c1 names m1 as its last message, which is what the lookup joins on.
        val conversation = TmgSharedChatConversation("c1", null, "m1", Date(6000), true, false, Date(0), Date(0), 1)
        // The user ref ties meetme:1 to c1, and that link is what makes the member a participant
        // of c1.
        TmgSharedChatLocalStorage(db).saveSharedChatData(
            listOf(conversation), listOf(member), listOf(message), listOf(TmgSharedChatUserRef("c1", "meetme:1"))
        )

        val dao = db.sharedChatDao()
        val found = dao.getConversationsForSender("meetme:1").blockingGet()
        assertEquals(conversation, found.convo)
        assertEquals(message, found.lastMessage)
        assertEquals(Gender.FEMALE, found.participants.single().gender)
        assertEquals(listOf(Locale.FRENCH), found.participants.single().languages)
        assertEquals("US", found.participants.single().location?.country)

        // A same-thread executor makes the PagedList load its first page while it is built, so its
        // contents can be asserted at once.
        val direct = Executor { it.run() }
        val page = PagedList.Builder(dao.getRequestConversations().create(), 10)
            .setNotifyExecutor(direct).setFetchExecutor(direct).build()
        assertEquals(listOf("c1"), page.map { it.convo.id })

        // Marks as read every conversation whose sender is meetme:1; the read state of c1 is then
        // 1.
        dao.markConversationsReadBySenderIds(listOf("meetme:1")).test().await().assertComplete()
        dao.getReadState("c1").test().await().assertValue(1)
        // deleting the last message cascades to its conversation
        dao.deleteAllMessages().test().await().assertComplete()
        // Once c1 is gone, the count query completes without emitting any value.
        dao.getMessageCount("c1").test().await().assertNoValues().assertComplete()
    }

    @Test
    fun aFailedInboxRefreshKeepsTheStoredRequests() {
        // Only the id, the network and the name are set; every other field is null.
        val member = TmgMemberPartial("meetme:1", "meetme", "Ann", null, null, null, null, null, null, null, null, null)
        val message = TmgDbSharedChatMessage("m1", "c1", "meetme:1", TmgSharedMessageType.TEXT, Date(5000), JsonPrimitive("hi"))
        val conversation = TmgSharedChatConversation("c1", null, "m1", Date(6000), true, false, Date(0), Date(0), 1)
        val storage = TmgSharedChatLocalStorage(db)
        // No user refs are saved, so c1 has no participants here.
        storage.saveSharedChatData(listOf(conversation), listOf(member), listOf(message), emptyList())
        // the server answers the requests page with a 500
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TmgSharedChatApi::class.java)) { _, m, _ ->
            if (m.name == "getInboxRequests") Single.error<Any>(HttpException(Response.error<Any>(500, "".toResponseBody())))
            else throw UnsupportedOperationException(m.name)
        } as TmgSharedChatApi

        // The 500 reaches the caller as an HttpException, and the message stored before the
        // refresh is still there.
        InboxBoundaryCallback(api, storage, tmgConverter()).refreshRequests().test().await().assertError(HttpException::class.java)
        db.sharedChatDao().getMessageCount("c1").test().await().assertValue(1)
    }
}
