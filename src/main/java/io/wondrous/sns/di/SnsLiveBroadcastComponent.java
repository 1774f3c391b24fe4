/*
 * Subcomponent with no modules of its own. Its builder takes no inputs, and it exposes only the
 * chat component.
 */
package io.wondrous.sns.di;

import io.wondrous.sns.chat.di.SnsChatComponent;

import dagger.Subcomponent;

@Subcomponent
public interface SnsLiveBroadcastComponent {

    SnsChatComponent chatComponent();

    @Subcomponent.Builder
    interface Builder {

        SnsLiveBroadcastComponent build();
    }
}
