/*
 * Contract the generated component meets to fill a SelectPromptActivity's fields.
 */
package com.aa.swipe.prompts.selectprompt.view;

public interface SelectPromptActivityInjector {
    void injectActivity(SelectPromptActivity selectPromptActivity);
}
