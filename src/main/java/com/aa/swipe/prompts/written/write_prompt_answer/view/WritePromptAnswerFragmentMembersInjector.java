/*
 * Stores providers for a session store and event tracking, and offers a static setter that writes
 * the tracking manager into a CaptureWrittenPromptsFragment.
 */
package com.aa.swipe.prompts.written.write_prompt_answer.view;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.elvodex.network.id.SessionStore;

import dagger.internal.Provider;

public final class WritePromptAnswerFragmentMembersInjector {
    private final Provider<EventTrackingManager> eventTrackingManagerProvider;
    private final Provider<SessionStore> userIdProvider;

    private WritePromptAnswerFragmentMembersInjector(Provider<SessionStore> userIdProvider, Provider<EventTrackingManager> eventTrackingManagerProvider) {
        this.userIdProvider = userIdProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    }

    /**
     * Assigns the given manager directly, overwriting any earlier one; no provider is consulted
     * and null is stored as is.
     */
    public static void injectEventTrackingManager(CaptureWrittenPromptsFragment instance, EventTrackingManager eventTrackingManager) {
        instance.eventTrackingManager = eventTrackingManager;
    }
}
