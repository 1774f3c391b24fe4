package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * The wrapped UserQuizAnswersPostResponse is nullable, so callers must handle a result without a
 * payload.
 */
interface QuizzesApi {
    /**
     * Сохранение прохождения пользовательских квизов
     *
     * @param userQuizAnswersPostRequest данные для сохранения ответов на квизы
     * @return [w_2]<[UserQuizAnswersPostResponse]?>
     */
    @o_2("/quizzes")
    @KotlinxSerializationApi
    suspend fun postQuizzes(
        @a_2 userQuizAnswersPostRequest: UserQuizAnswersPostRequest
    ): w_2<UserQuizAnswersPostResponse?>
}
