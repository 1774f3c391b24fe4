package com.aa.swipe.spotlight.notesratecard.view;

/**
 * Declares the call a component uses to inject a NotesRateCardFragment.
 */
public interface NotesRateCardInjector {
    void injectRateCard(NotesRateCardFragment fragment);
}
