package io.wondrous.sns.ui;

import dagger.Subcomponent;

/**
 * Injects ChatMessagesFragment with the view models from ChatMessagesModule.
 */
@Subcomponent(modules = ChatMessagesModule.class)
public interface ChatMessagesComponent {
    void inject(ChatMessagesFragment fragment);
}
