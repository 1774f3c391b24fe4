/*
 * Contract the generated component meets to fill a RecordPromptAnswerActivity's fields.
 */
package com.aa.swipe.prompts.voice.record_prompt_answer.view;

public interface RecordPromptAnswerActivityInjector {
    void injectActivity(RecordPromptAnswerActivity recordPromptAnswerActivity);
}
