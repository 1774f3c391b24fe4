/*
 * Contract the generated fragment component meets to fill a CaptureWrittenPromptsFragment's
 * fields.
 */
package com.aa.swipe.prompts.written.write_prompt_answer.view;

public interface WritePromptAnswerFragmentComponent {
    void injectFragment(CaptureWrittenPromptsFragment captureWrittenPromptsFragment);
}
