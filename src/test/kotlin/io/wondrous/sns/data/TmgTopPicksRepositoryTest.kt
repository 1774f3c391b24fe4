/*
 * Drives one signed-in user through the whole top-picks flow against a fresh stub server, with
 * every repository call going over HTTP to that server. The server holds the state: seeded members
 * and their answers, the answers this user posts, the picks matched from them, and the likes. The
 * calls must run in the order shown, because getPicks fails in a different way before any answer,
 * after one and after two, and only then returns matches.
 */
package io.wondrous.sns.data

import com.google.gson.JsonParser
import io.wondrous.sns.api.tmg.toppicks.TmgTopPicksApi
import io.wondrous.sns.data.exception.toppicks.TopPicksNotEnoughAnswersException
import io.wondrous.sns.data.exception.toppicks.TopPicksNotReadyButHasAnswersException
import io.wondrous.sns.data.model.toppicks.TopPicksNewAnswer
import io.wondrous.sns.data.tmg.converter.TmgConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import stubs.live.LiveStubServer

/** Top picks through TmgConverter against the live stub backend: the quiz, the picks it yields, likes. */
class TmgTopPicksRepositoryTest {

    /**
     * Every request the repository makes acts as this user, and each test instance starts its own
     * server, which tearDown stops.
     */
    private val backend = LiveStubServer(signedInUser = "meetme:user:1").start()
    private val repository = TmgTopPicksRepository(
        tmgApiRetrofit(backend)
            .create(TmgTopPicksApi::class.java),
        tmgConverter(),
        JsonParser()
    )

    @After
    fun tearDown() = backend.stop()

    @Test
    fun answeringTheQuizYieldsPicksOfMembersWithTheSameAnswers() {
        // With the user answering q1a and q2a, Ann shares 2 answers, Bob shares 1 (q2a) and Cid
        // shares none, so Cid is missing from the picks.
        backend.addMember("meetme:user:2", "Ann", mapOf("q1" to "q1a", "q2" to "q2a"))
        backend.addMember("meetme:user:3", "Bob", mapOf("q1" to "q1b", "q2" to "q2a"))
        backend.addMember("meetme:user:4", "Cid", mapOf("q1" to "q1b", "q2" to "q2b"))

        val questions = repository.getQuestions().blockingGet()
        // The minimum is 2, so a single answer still leaves the user short.
        assertEquals(2, questions.minimumAnswers)
        assertEquals(3, questions.questions.size)

        // With no answers at all the error is the not-enough-answers kind, unlike the error after
        // one answer.
        repository.getPicks().test().await().assertError(TopPicksNotEnoughAnswersException::class.java)
        repository.updateAnswers(listOf(TopPicksNewAnswer("q1", "q1a"))).test().await().assertComplete()
        // some answers but not enough: the 419's body says so
        repository.getPicks().test().await().assertError(TopPicksNotReadyButHasAnswersException::class.java)
        // Posting q2 on its own adds to the earlier q1 answer rather than replacing it, as the
        // selection check below shows.
        repository.updateAnswers(listOf(TopPicksNewAnswer("q2", "q2a"))).test().await().assertComplete()

        val picks = repository.getPicks().blockingGet().matches
        // The expected order puts the member with more shared answers first: Ann (2), then Bob
        // (1).
        assertEquals(listOf("Ann" to 2, "Bob" to 1), picks.map { it.userDetails.firstName to it.matchedAnswers })
        assertEquals(mapOf("q1" to "q1a", "q2" to "q2a"), repository.getQuestions().blockingGet().selection)

        // Likes Bob's q2a answer; both trailing arguments are left null.
        repository.likeAnswer("q2a", "meetme:user:3", null, null).test().await().assertComplete()
        // The only pick with one shared answer is Bob, whose pick now records the like.
        assertEquals(true, repository.getPicks().blockingGet().matches.single { it.matchedAnswers == 1 }.hasHadAnswerLiked)
        // Bob's answers come in question order: q1b is not liked and q2a is liked.
        assertEquals(listOf(false, true), repository.getAnswers("meetme:user:3").blockingGet().answers.map { it.liked })
        // an answer the member never gave can't be liked
        repository.likeAnswer("q1a", "meetme:user:4", null, null).test().await().assertError(HttpException::class.java)
    }
}
