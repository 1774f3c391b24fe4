/*
 * Declares the entry point, installed in ActivityComponent, through which the activity component
 * injects a SelectPromptActivity.
 */
package com.aa.swipe.prompts.selectprompt.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SelectPromptActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface SelectPromptActivity_GeneratedInjector {
    // Hilt_SelectPromptActivity.inject calls this only while its injected flag is false.
    void injectSelectPromptActivity(SelectPromptActivity unsafeCast);
}
