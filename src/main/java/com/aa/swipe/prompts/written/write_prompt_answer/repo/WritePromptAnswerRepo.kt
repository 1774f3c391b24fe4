/*
 * Sends a written prompt answer to the backend by running the SwipeApi call through getResult, the
 * helper this repo inherits from RetrofitService.
 */
package com.aa.swipe.prompts.written.write_prompt_answer.repo

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.prompts.written.write_prompt_answer.model.SavePromptRequest
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService
import com.squareup.moshi.Moshi

class WritePromptAnswerRepo(
    val swipeApi: SwipeApi,
    private val moshi: Moshi
) : RetrofitService<SwipeApi>(swipeApi) {
    /**
     * The body type is Void, so the result carries only the outcome of the call and no payload.
     */
    suspend fun savePromptsAnswer(savePromptRequest: SavePromptRequest): RetrofitResult<Void> =
        getResult { swipeApi.savePromptsAnswer(savePromptRequest) }
}
