/*
 * Implements challenge operations against the challenges HTTP API and a realtime topic feed.
 * Create and end calls hand their errors to mapException, which turns known HTTP failures into
 * domain exceptions. The user event stream is read from a per-user topic path and narrowed to
 * challenge update messages that are converted for the app.
 */
package io.wondrous.sns.data

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Flowable
import h.d.a.wd.b.i.t_2
import io.wondrous.sns.api.tmg.challenges.TmgChallengesApi
import io.wondrous.sns.api.tmg.challenges.model.TmgGoal
import io.wondrous.sns.api.tmg.challenges.request.CreateChallengeRequest
import io.wondrous.sns.api.tmg.realtime.TopicEvent
import io.wondrous.sns.data.exception.ApiNotFoundException
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.data.exception.challenges.ChallengesModerationException
import io.wondrous.sns.data.messages.TmgChallengeUpdateMessage
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.model.challenges.ChallengeUpdateMessage
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.tmg.converter.TmgConverter
import java.util.UUID
import retrofit2.HttpException

class TmgChallengesRepository(
        val converter: TmgConverter,
        private val challengesApi: TmgChallengesApi,
        private val realtimeApi: t_2,
        private val gson: Gson
) : ChallengesRepository {

    override fun createChallenge(broadcastId: String, title: String, type: String, amount: Int): Completable {
        // A fresh random UUID string goes first on every call, alongside the broadcast, the title
        // and a goal built from type and amount.
        return challengesApi.createChallenge(
                UUID.randomUUID().toString(),
                CreateChallengeRequest(
                        broadcastId,
                        title,
                        TmgGoal(type, amount)
                )
        ).C {
            Completable.r(mapException(it))
        }
    }

    override fun endChallenge(challengesId: String): Completable {
        // Ending passes its errors through the same mapping as creating.
        return challengesApi.endChallenge(challengesId)
                .C {
                    Completable.r(mapException(it))
                }
    }

    /**
     * Events come from the topic path of the given user, so user 42 reads /general/user/42.
     */
    override fun getUserEvents(userId: String): Flowable<ChallengeUpdateMessage> {
        return realtimeApi.c("/general/user/$userId")
                .toChallengeUpdates()
    }


    /**
     * Parses realtime events, keeps those of the challenges application and
     * converts the challenge messages into [ChallengeUpdateMessage]s; other
     * message types are dropped.
     */
    private fun Flowable<TopicEvent>.toChallengeUpdates() =
            k0 { gson.g(it.b(), TmgRealtimeMessage::class.java) }
                    .Q { it.application == "challenges" }
                    .g0 { it.type }
                    .T {
                        // Only these four types are cast to TmgChallengeUpdateMessage and
                        // converted, so the cast requires that messages of these types were parsed
                        // into that subclass.
                        when (it.m1()) {
                            MessageType.CHALLENGE_SUCCESSFUL,
                            MessageType.CHALLENGE_CREATED,
                            MessageType.CHALLENGE_UPDATED,
                            MessageType.CHALLENGE_CANCELED -> it.k0 { msg -> converter.z(msg as TmgChallengeUpdateMessage) }
                            else -> it.i0().L()
                        }
                    }
                    .J0()


    /**
     * Known HTTP failures become domain exceptions keyed by the numbers below; for example, 409
     * gives the running-challenge SnsException. Any other HTTP failure and any non-HTTP throwable
     * are returned unchanged.
     */
    private fun mapException(throwable: Throwable) = when {
        throwable is HttpException -> when (throwable.a()) {
            400 -> SnsException("Request failed with ${throwable.d()}")
            403 -> SnsException("Caller is not the streamer")
            404 -> ApiNotFoundException("API does not exist")
            409 -> SnsException("There is already a running challenge")
            422 -> ChallengesModerationException()
            503 -> TemporarilyUnavailableException("Challenges does not exist")
            else -> throwable
        }
        else -> throwable
    }
}
