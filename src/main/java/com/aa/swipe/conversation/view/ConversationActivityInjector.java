/*
 * One-method contract that ConversationActivityBase casts its component to before injecting.
 */
package com.aa.swipe.conversation.view;

public interface ConversationActivityInjector {
    void inject(ConversationActivity conversationActivity);
}
