/*
 * Declares the data operations for top picks: reading questions, answers with or without an id,
 * picks and matching answers, and changing data by liking an answer, replacing answers or deleting
 * them. Reads return a Single result, and writes return a Completable that carries no value.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.data.model.toppicks.TopPicksAnswers
import io.wondrous.sns.data.model.toppicks.TopPicksMatches
import io.wondrous.sns.data.model.toppicks.TopPicksNewAnswer
import io.wondrous.sns.data.model.toppicks.TopPicksQuestions

interface TopPicksRepository {
    fun getQuestions(): Single<TopPicksQuestions>

    fun getAnswers(): Single<TopPicksAnswers>

    fun getAnswers(id: String): Single<TopPicksAnswers>

    fun getPicks(): Single<TopPicksMatches>

    fun getMatchingAnswers(id: String): Single<TopPicksAnswers>

    fun likeAnswer(answerId: String, userId: String, comment: String?, source: String?): Completable

    fun updateAnswers(answers: List<TopPicksNewAnswer>): Completable

    fun deleteAnswers(): Completable

}
