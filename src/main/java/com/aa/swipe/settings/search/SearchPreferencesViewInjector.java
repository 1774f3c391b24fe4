package com.aa.swipe.settings.search;

/**
 * BaseSearchPreferencesView.inject casts its generated component to this type.
 */
public interface SearchPreferencesViewInjector {
    void inject(SearchPreferencesView searchPreferencesView);
}
