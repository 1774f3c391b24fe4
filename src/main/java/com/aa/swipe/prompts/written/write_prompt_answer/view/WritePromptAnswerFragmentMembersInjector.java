package com.aa.swipe.prompts.written.write_prompt_answer.view;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.elvodex.network.id.SessionStore;

import vt.g_2;

public final class WritePromptAnswerFragmentMembersInjector {
    private final g_2<EventTrackingManager> eventTrackingManagerProvider;
    private final g_2<SessionStore> userIdProvider;

    /**
     * Takes the session store first, the reverse of the field declaration order.
     */
    private WritePromptAnswerFragmentMembersInjector(g_2<SessionStore> userIdProvider, g_2<EventTrackingManager> eventTrackingManagerProvider) {
        this.userIdProvider = userIdProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    }

    /**
     * A direct field write: eventTrackingManager must stay non-private, and null is stored as
     * given.
     */
    public static void injectEventTrackingManager(CaptureWrittenPromptsFragment instance, EventTrackingManager eventTrackingManager) {
        instance.eventTrackingManager = eventTrackingManager;
    }
}
