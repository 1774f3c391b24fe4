/*
 * Declares the call a component uses to inject a NotesIntroInterstitialActivity.
 */
package com.aa.swipe.spotlight.notesintro.view;

public interface NotesIntroInterstitialInjector {
    void injectInterstitial(NotesIntroInterstitialActivity activity);
}
