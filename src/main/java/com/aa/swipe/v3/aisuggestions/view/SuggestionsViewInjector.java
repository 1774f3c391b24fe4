/*
 * Contract through which the component injects fields into AiSuggestionsInfoFragment.
 */
package com.aa.swipe.v3.aisuggestions.view;

/**
 * Injector for [AiSuggestionsInfoFragment].
 */
public interface SuggestionsViewInjector {
    void inject(AiSuggestionsInfoFragment fragment);
}
