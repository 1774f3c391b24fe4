/*
 * Subcomponent that injects LiveToolsDialogFragment using SnsToolsModule and is obtained from
 * SnsLiveComponent.toolsComponent().
 */
package io.wondrous.sns.di;

import io.wondrous.sns.livetools.LiveToolsDialogFragment;

import modules.SnsToolsModule;

import dagger.Subcomponent;

@Subcomponent(
        modules = SnsToolsModule.class
)

public interface SnsToolsComponent {

    void inject(LiveToolsDialogFragment dialogFragment);
}
