package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The wrapped UserQuizAnswersPostResponse is nullable, so callers must handle a result without a
 * payload.
 */
interface QuizzesApi {
    /**
     * Сохранение прохождения пользовательских квизов
     *
     * @param userQuizAnswersPostRequest данные для сохранения ответов на квизы
     * @return [Response]<[UserQuizAnswersPostResponse]?>
     */
    @POST("/quizzes")
    @KotlinxSerializationApi
    suspend fun postQuizzes(
        @Body userQuizAnswersPostRequest: UserQuizAnswersPostRequest
    ): Response<UserQuizAnswersPostResponse?>
}
