/*
 * Dagger subcomponent, built with the SnsIds module, that injects dependencies into the chat input
 * fragment.
 */
package io.wondrous.sns.chat.di;

import io.wondrous.sns.chat.input.ChatInputFragment;

import dagger.Subcomponent;

import modules.SnsIds;

@Subcomponent(modules = SnsIds.class)
public interface SnsChatComponent {

    void inject(ChatInputFragment fragment);
}
