/*
 * Contract through which the component injects fields into AiSuggestionsInfoDialogFragment.
 */
package com.aa.swipe.v3.aisuggestions.view;

/**
 * Injector for [AiSuggestionsInfoDialogFragment].
 */
public interface SuggestionsFragmentInjector {
    void inject(AiSuggestionsInfoDialogFragment fragment);
}
