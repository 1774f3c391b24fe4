/*
 * Declares the entry point, installed in ActivityComponent, that lets the activity component fill
 * the injected members of a WritePromptAnswerActivity.
 */
package com.aa.swipe.prompts.written.write_prompt_answer.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = WritePromptAnswerActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface WritePromptAnswerActivity_GeneratedInjector {
    // Hilt_WritePromptAnswerActivity.inject reaches this only while its injected flag is false.
    void injectWritePromptAnswerActivity(WritePromptAnswerActivity unsafeCast);
}
