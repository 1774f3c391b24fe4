/*
 * Creates and ends broadcast goals through the goals API and streams a user's goal updates from
 * the realtime API. Both write calls pass failures through mapException, so subscribers see domain
 * exceptions instead of HTTP errors. The update stream parses each realtime event with Gson and
 * keeps only those whose application is "goals". It then splits them by message type and turns
 * only the four goal types into GoalUpdateMessage.
 */
package io.wondrous.sns.data

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.flowables.GroupedFlowable
import io.wondrous.sns.api.tmg.goals.TmgGoalsApi
import io.wondrous.sns.api.tmg.goals.model.TmgGoalTarget
import io.wondrous.sns.api.tmg.goals.request.CreateGoalRequest
import io.wondrous.sns.api.tmg.realtime.RealtimeApi
import io.wondrous.sns.api.tmg.realtime.TopicEvent
import io.wondrous.sns.data.exception.ApiNotFoundException
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.data.exception.goals.GoalsModerationException
import io.wondrous.sns.data.messages.TmgGoalUpdateMessage
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.model.goals.GoalUpdateMessage
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.tmg.converter.TmgConverter
import retrofit2.HttpException
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgGoalsRepository @Inject constructor(
    var converter: TmgConverter,
    private var goalsApi: TmgGoalsApi,
    private val realtimeApi: RealtimeApi,
    private val gson: Gson
) : GoalsRepository {

    /**
     * Each call builds its own chain, and share lets every subscriber of the returned Flowable use
     * one upstream subscription to the topic events.
     */
    private fun mapGoalUpdates(source: Flowable<TopicEvent>) =
        source
            .map { gson.fromJson(it.message, TmgRealtimeMessage::class.java) }
            .filter { it.application == "goals" }
            .groupBy { it.type }
            .flatMap { group: GroupedFlowable<MessageType, TmgRealtimeMessage> ->
                when (group.key) {
                    // Groups of any other type go through ignoreElements, so they emit nothing but
                    // still pass completion or errors into the merged stream.
                    MessageType.GOAL_CANCELED,
                    MessageType.GOAL_CREATED,
                    MessageType.GOAL_SUCCESSFUL,
                    MessageType.GOAL_UPDATED -> group.map { converter.toGoalUpdateMessage(it as TmgGoalUpdateMessage) }
                    else -> group.ignoreElements().toFlowable<GoalUpdateMessage>()
                }
            }
            .share()


    /**
     * A new random UUID string is generated for each call and sent as the first argument of the
     * request.
     */
    override fun createGoal(broadcastId: String, title: String, type: String, amount: Int): Completable =
        goalsApi.createGoal(
            UUID.randomUUID().toString(),
            CreateGoalRequest(broadcastId, title, TmgGoalTarget(type, amount))
        )
            .onErrorResumeNext { Completable.error(mapException(it)) }

    /**
     * Only HttpException codes 400, 403, 404, 409, 422 and 503 are replaced. For example, a 409
     * becomes an SnsException saying a goal is already running, while a 500 or any non-HTTP error
     * is returned unchanged.
     */
    private fun mapException(throwable: Throwable?): Throwable? {
        var result = throwable
        if (throwable is HttpException) {
            val httpException = throwable as HttpException
            when (httpException.code()) {
                400 -> return SnsException("Request failed with " + httpException.message())
                403 -> return SnsException("Caller is not the streamer")
                404 -> return ApiNotFoundException("API does not exist")
                409 -> return SnsException("There is already a running goal")
                422 -> return GoalsModerationException()
                503 -> return TemporarilyUnavailableException("Goals does not exist")
            }
        }

        return result
    }

    override fun endGoal(goalsId: String): Completable =
        goalsApi.endGoal(goalsId)
            .onErrorResumeNext { Completable.error(mapException(it)) }

    /**
     * The topic is built from the user id, so user "42" listens on "/general/user/42".
     */
    override fun getUserEvents(userId: String): Flowable<GoalUpdateMessage> {
        val topic = "/general/user/$userId"
        return mapGoalUpdates(realtimeApi.events(topic))
    }
}
