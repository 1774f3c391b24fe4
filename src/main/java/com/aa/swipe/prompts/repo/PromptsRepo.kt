/*
 * Fetches the selectable written prompts and saves a voice prompt answer through SwipeApi. Each
 * request runs inside getResult, so callers get a RetrofitResult instead of a raw response.
 */
package com.aa.swipe.prompts.repo

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.prompts.selectprompt.model.SelectPromptResponse
import com.aa.swipe.prompts.voice.record_prompt_answer.model.SaveVoicePromptRequest
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService
import com.squareup.moshi.Moshi

class PromptsRepo(private val swipeApi: SwipeApi, private val moshi: Moshi) : RetrofitService<SwipeApi>(swipeApi) {

    companion object {
        /**
         * Attribute id sent to getSelectWrittenPrompt so that it returns the written prompt list.
         */
        const val WRITTEN_PROMPTS_ATTRIBUTE_ID = 25
    }

    /**
     * Returns the injected API that both request methods call.
     */
    fun getApi(): SwipeApi {
        return swipeApi
    }

    suspend fun getWrittenPrompts(): RetrofitResult<SelectPromptResponse> = getResult {
        getApi().getSelectWrittenPrompt(WRITTEN_PROMPTS_ATTRIBUTE_ID)
    }

    /** The body type is Void, so callers judge success by the result's status. */
    suspend fun saveVoicePromptAnswer(request: SaveVoicePromptRequest): RetrofitResult<Void> = getResult(true) {
        getApi().saveVoicePromptAnswer(request)
    }
}
