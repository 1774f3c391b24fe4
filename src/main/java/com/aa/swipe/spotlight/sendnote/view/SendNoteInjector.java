package com.aa.swipe.spotlight.sendnote.view;

/**
 * Declares the call a component uses to inject a SendNoteActivity.
 */
public interface SendNoteInjector {
    void injectSendNote(SendNoteActivity activity);
}
