/*
 * Points the Parse SDK at the stub server's Parse endpoint, builds the chat repository on
 * ParseChatApi, and runs a single chat through creation, a text, paged participants and a lookup
 * by id. Parse must be initialized before the repository is built, which is why setUp assigns it
 * instead of a field initializer.
 */
package io.wondrous.sns.data.parse

import androidx.test.core.app.ApplicationProvider
import com.parse.Parse
import io.wondrous.sns.api.parse.ParseChatApi
import io.wondrous.sns.api.parse.ParseClient
import io.wondrous.sns.data.ChatRepository
import io.wondrous.sns.data.parse.converters.ParseConverter
import io.wondrous.sns.logger.CompositeSnsLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import setup.StaticSetup
import stubs.live.LiveBackendConfig
import stubs.live.LiveStubServer

/** A private chat through the module's chat repository against the live stub backend: texts, participants in pages, a participant read by its id. */
@RunWith(RobolectricTestRunner::class)
class ParseChatRepositoryTest {

    private val backend = LiveStubServer(signedInUser = "meetme:user:1").start()
    /**
     * Assigned in setUp, after Parse has been configured.
     */
    private lateinit var repository: ChatRepository

    @Before
    fun setUp() {
        // Every Parse call made afterwards goes to this test's stub server.
        Parse.initialize(Parse.Configuration.Builder(ApplicationProvider.getApplicationContext())
            .server(LiveBackendConfig(backend.baseUrl).parseServerUrl).build())
        StaticSetup.run()
        repository = ParseChatRepository(ParseConverter(),
            ParseChatApi(ParseClient(), ApplicationProvider.getApplicationContext(), CompositeSnsLogger(emptyList())))
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aPrivateChatCarriesTextsAndItsParticipants() {
        backend.addMember("meetme:user:2", "Ann")
        // The chat name is the key that every later call uses to reach this chat.
        val chat = repository.createChat("ann-and-me", listOf("meetme:user:2")).blockingGet()
        assertEquals("ann-and-me" to true, chat.name to chat.isPrivate)
        val sent = repository.sendText("ann-and-me", "Hi Ann").blockingGet()
        // The sender comes back as the signed-in user, whom the stub names Me.
        assertEquals("Me", sent.participant?.firstName)
        assertEquals(listOf("Hi Ann"), repository.getChatMessages("ann-and-me").blockingGet().map { it.text })

        // Pages of one participant each: the first page starts at cursor "0" and returns "1", and
        // the second page returns "0".
        val first = repository.getParticipants("ann-and-me", "0", 1).blockingGet()
        val second = repository.getParticipants("ann-and-me", first.cursor!!, 1).blockingGet()
        // The signed-in creator comes first, followed by the invited member.
        assertEquals(listOf("meetme:user:1", "meetme:user:2"), (first.items + second.items).map { it.userId })
        assertEquals("1" to "0", first.cursor to second.cursor)

        // a participant known by its id alone is read from the server
        val ann = repository.getParticipant(second.items[0].objectId, "ann-and-me").blockingGet()
        // The participant fetched by objectId carries both the member's name and the chat it
        // belongs to.
        assertEquals("Ann" to "ann-and-me", ann?.firstName to ann?.chatName)
    }
}
