/*
 * Reads Top Picks questions, answers and picks from TmgTopPicksApi through TmgConverter, and sends
 * likes and answer updates that the converter builds. getPicks turns an HTTP 419 response into a
 * domain exception. It reads the error body with JsonParser to tell a user with no answers from
 * one whose answers exist but whose picks are not ready.
 */
package io.wondrous.sns.data

import com.google.gson.JsonParser
import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.toppicks.TmgTopPicksApi
import io.wondrous.sns.data.exception.toppicks.TopPicksNotEnoughAnswersException
import io.wondrous.sns.data.exception.toppicks.TopPicksNotReadyButHasAnswersException
import io.wondrous.sns.data.model.toppicks.TopPicksAnswers
import io.wondrous.sns.data.model.toppicks.TopPicksMatches
import io.wondrous.sns.data.model.toppicks.TopPicksNewAnswer
import io.wondrous.sns.data.model.toppicks.TopPicksQuestions
import io.wondrous.sns.data.tmg.converter.TmgConverter
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import retrofit2.HttpException

@Singleton
class TmgTopPicksRepository @Inject constructor(
    private val topPicksApi: TmgTopPicksApi,
    private val tmgConverter: TmgConverter,
    private val parser: JsonParser
) : TopPicksRepository {

    companion object {
        private const val KEY_TOTAL_ANSWERS = "totalAnswers"
        /**
         * getPicks reads this HTTP status as the user not having answered enough questions.
         */
        private const val STATUS_CODE_NOT_ENOUGH_ANSWERS = 419
    }

    override fun getQuestions(): Single<TopPicksQuestions> =
        topPicksApi.getQuestions().map(tmgConverter::convertTopPicksQuestions)

    /**
     * Forwards to the id overload with an empty id.
     */
    override fun getAnswers() = getAnswers("")

    override fun getAnswers(id: String): Single<TopPicksAnswers> =
        topPicksApi.getAnswers(id).map(tmgConverter::convertTopPicksAnswers)

    override fun getMatchingAnswers(id: String): Single<TopPicksAnswers> =
        topPicksApi.getMatchingAnswers(id).map(tmgConverter::convertTopPicksAnswers)
            .onErrorResumeNext { throwable -> Single.error(throwable) }

    override fun getPicks(): Single<TopPicksMatches> = topPicksApi.getPicks()
        .map { tmgConverter.convertTopPicksMatches(it) }
        .onErrorResumeNext {
            // Only an HttpException with status 419 is replaced; every other error passes through
            // unchanged.
            val error = when {
                it is HttpException && it.code() == STATUS_CODE_NOT_ENOUGH_ANSWERS ->
                    resolveErrorBody(it.response()?.errorBody(), TopPicksNotEnoughAnswersException())
                else -> it
            }
            Single.error(error)
        }

    // Returns a more specific error when the body reports that answers already exist.
    private fun resolveErrorBody(errorBody: ResponseBody?, error: Throwable): Throwable {
        // A missing error body yields null, which falls back to the passed error below.
        val errorBodyRaw = errorBody?.string()
        return when {
            errorBodyRaw.isNullOrEmpty() -> error
            else -> runCatching {
                // Invalid JSON, a non-object body or a non-integer count throws inside
                // runCatching, and getOrDefault then returns the passed error. For example,
                // {"totalAnswers":3} gives the has-answers exception, while {"totalAnswers":0}
                // keeps the not-enough-answers error.
                val json = parser.parse(errorBodyRaw).asJsonObject
                if (json.has(KEY_TOTAL_ANSWERS)) {
                    val totalAnswers = json.get(KEY_TOTAL_ANSWERS).asInt
                    if (totalAnswers > 0) {
                        // runCatching is inline, so this return leaves resolveErrorBody directly
                        // with the more specific exception.
                        return TopPicksNotReadyButHasAnswersException()
                    }
                }
                error
            }.getOrDefault(error)
        }
    }

    /**
     * defer runs the converter at subscription time, so a conversion exception arrives as an error
     * signal rather than being thrown by this call.
     */
    override fun likeAnswer(answerId: String, userId: String, matchId: String?, matchType: String?): Completable =
        Single.defer { Single.just(tmgConverter.toTopPicksLikePost(answerId, userId, matchId, matchType)) }
            .flatMapCompletable(topPicksApi::likeAnswer)

    override fun deleteAnswers(): Completable = topPicksApi.deleteAnswers()

    /**
     * The request body is built lazily for the same reason as in likeAnswer, so conversion
     * failures arrive through the Completable.
     */
    override fun updateAnswers(answers: List<TopPicksNewAnswer>): Completable =
        Single.defer { Single.just(tmgConverter.toTopPicksQuizPost(answers)) }
            .flatMapCompletable(topPicksApi::updateAnswers)
}
