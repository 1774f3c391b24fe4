/*
 * Contract the generated component meets to fill a WritePromptAnswerActivity's fields.
 */
package com.aa.swipe.prompts.written.write_prompt_answer.view;

public interface WritePromptAnswerActivityInjector {
    void injectActivity(WritePromptAnswerActivity writePromptAnswerActivity);
}
